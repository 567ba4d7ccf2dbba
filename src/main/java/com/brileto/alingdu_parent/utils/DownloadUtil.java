package com.brileto.alingdu_parent.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.ui.feature.downloadebook.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 电子书下载: 把文件下载到外部存储根目录下的同名文件(热推图书页据此判断已下载, 再点即阅读),
 * 先写到 .tmp 文件, 下载完整后才改名; 进度和结果交给 DownloadListener, 在主线程提示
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
        final DownloadListener listener = new DownloadListener() {
            @Override
            public void onProgress(int progress) {
                LogUtils.loge("电子书下载进度 " + progress + "%");
            }

            @Override
            public void onSuccess() {
                ToastUtil.showShort("电子书下载完成");
            }

            @Override
            public void onFailed() {
                ToastUtil.showShort("电子书下载失败");
            }

            @Override
            public void onPaused() {
                //没有暂停下载的入口
            }

            @Override
            public void onCanceled() {
                //没有取消下载的入口
            }
        };
        ToastUtil.showShort("开始下载电子书");
        new Thread(new Runnable() {
            @Override
            public void run() {
                report(listener, download(url, file, listener));
            }
        }).start();
    }

    private boolean download(String url, File file, final DownloadListener listener) {
        File tmp = new File(file.getPath() + ".tmp");
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                return false;
            }
            long total = response.body().contentLength();
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        final int progress = (int) (done * 100 / total);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                response.close();
            }
            return tmp.renameTo(file);
        } catch (Exception e) {
            LogUtils.loge("电子书下载失败 " + e);
            tmp.delete();
            return false;
        }
    }

    private void report(final DownloadListener listener, final boolean success) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFailed();
                }
            }
        });
    }
}
