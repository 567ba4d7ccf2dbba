package com.brileto.alingdu_parent.utils;

import android.content.Context;

/**
 * OSS 上传配置 (学生端存储桶): 家长端的页面不往这个存储桶上传, 只保留配置入口
 */
public class OssManager {
    private static final OssManager instance = new OssManager();

    public static OssManager getInstance() {
        return instance;
    }

    public OssManager init(Context context, String endpoint, String bucketName, String accessKeyId, String accessKeySecret) {
        return this;
    }
}
