package com.brileto.alingdu_parent.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.jaydenxiao.common.commonutils.LogUtils;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 电子书下载: 把文件下载到外部存储根目录下的同名文件(热推图书页据此判断已下载, 再点即阅读),
 * 先写到 .tmp 文件, 下载完整后才改名; 结果在主线程提示
 */
public class DownloadUtil {
    private static DownloadUtil instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void startDownload(final String url) {
        final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + url.substring(url.lastIndexOf("/")));
        ToastUtil.showShort("开始下载电子书");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean success = download(url, file);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(success ? "电子书下载完成" : "电子书下载失败");
                    }
                });
            }
        }).start();
    }

    private boolean download(String url, File file) {
        File tmp = new File(file.getPath() + ".tmp");
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    return false;
                }
                BufferedSink sink = Okio.buffer(Okio.sink(tmp));
                try {
                    sink.writeAll(response.body().source());
                } finally {
                    sink.close();
                }
            } finally {
                response.close();
            }
            return tmp.renameTo(file);
        } catch (Exception e) {
            LogUtils.loge("电子书下载失败 " + e);
            tmp.delete();
            return false;
        }
    }
}
