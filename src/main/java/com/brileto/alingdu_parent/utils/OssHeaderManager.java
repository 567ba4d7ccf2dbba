package com.brileto.alingdu_parent.utils;

import android.content.Context;

import com.jaydenxiao.common.commonutils.LogUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OSS 上传头像: 把本地文件 PUT 到 {endpoint}/{bucket}/{objectKey}, 后台上传 (存储服务由设置 oss_endpoint 指向本机的替代服务器, 不需要密钥)
 */
public class OssHeaderManager {
    private static final OssHeaderManager instance = new OssHeaderManager();
    private final OkHttpClient mClient = new OkHttpClient();
    private String mEndpoint;
    private String mBucketName;

    public static OssHeaderManager getInstance() {
        return instance;
    }

    public OssHeaderManager init(Context context, String endpoint, String bucketName, String accessKeyId, String accessKeySecret) {
        mEndpoint = endpoint;
        mBucketName = bucketName;
        return this;
    }

    /**
     * 上传头像
     *
     * @param objectKey 存储的文件名, 如 header/2001/2001/{手机号}.png
     * @param localPath 本地文件路径
     */
    public void upload(final String objectKey, String localPath) {
        Request request = new Request.Builder()
                .url(mEndpoint + "/" + mBucketName + "/" + objectKey)
                .put(RequestBody.create(MediaType.parse("image/png"), new File(localPath)))
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.loge("头像上传失败 " + objectKey + ": " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.loge("头像上传结果 " + objectKey + ": " + response.code());
                response.close();
            }
        });
    }
}
