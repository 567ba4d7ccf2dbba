package com.brileto.alingdu_parent.utils;

import android.content.Context;

/**
 * OSS 上传头像
 */
public class OssHeaderManager {
    private static final OssHeaderManager instance = new OssHeaderManager();
    private Context mContext;
    private String mEndpoint;
    private String mBucketName;
    private String mAccessKeyId;
    private String mAccessKeySecret;

    public static OssHeaderManager getInstance() {
        return instance;
    }

    public OssHeaderManager init(Context context, String endpoint, String bucketName, String accessKeyId, String accessKeySecret) {
        mContext = context;
        mEndpoint = endpoint;
        mBucketName = bucketName;
        mAccessKeyId = accessKeyId;
        mAccessKeySecret = accessKeySecret;
        return this;
    }
}
