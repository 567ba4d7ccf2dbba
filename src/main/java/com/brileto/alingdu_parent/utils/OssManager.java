package com.brileto.alingdu_parent.utils;

import android.content.Context;

/**
 * OSS 上传配置 (学生端存储桶)
 */
public class OssManager {
    private static final OssManager instance = new OssManager();
    private Context mContext;
    private String mEndpoint;
    private String mBucketName;
    private String mAccessKeyId;
    private String mAccessKeySecret;

    public static OssManager getInstance() {
        return instance;
    }

    public OssManager init(Context context, String endpoint, String bucketName, String accessKeyId, String accessKeySecret) {
        mContext = context;
        mEndpoint = endpoint;
        mBucketName = bucketName;
        mAccessKeyId = accessKeyId;
        mAccessKeySecret = accessKeySecret;
        return this;
    }
}
