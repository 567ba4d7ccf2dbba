/*
 * Uploads a recorded video and its cover image through FileUploadMgr from a single shared
 * instance, sending the cover first and starting the video only after the cover finishes. upload
 * posts to a worker thread, which builds an UploadFileInfo for each path and keeps them in
 * mVideoInfo and mCoverInfo so cancelUpload can remove them. Each addTask is then hopped back onto
 * the main looper. Upload callbacks are forwarded to an IUploadListener, mostly by posting to the
 * main handler. destroy cancels both tasks, quits the worker thread and clears mUIHandler. After
 * that, upload returns at once and the posting callbacks skip their forwarding.
 */
package com.im.av.logic.manage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.im.Config;
import com.im.av.common.IUploadListener;
import com.taobao.av.common.TBAVThread;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * 视频上传类
 *
 */
public class IMSTAVMtopUploadManager implements Handler.Callback{
    private static final String TAG = "UploadManager";
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile IMSTAVMtopUploadManager mInstance;
    /**
     * 视频
     */
    public static final int VIDEO_TYPE = 0;
    /**
     * 图片
     */
    public static final int IMAGE_TYPE = 1;
    /**
     * 上传视频
     */
    public static final int UPLOAD_VIDEO = 100;
    /**
     * 上传照片
     */
    public static final int UPLOAD_IMAGE = 101;
    /**
     * mtop图片bizcode
     */
    public static final String MTOP_IMAGE_BIZ_CODE = "wantu_wangwang";

    /**
     * mtop视频bizcode
     */
    public static final String MTOP_VIDEO_BIZ_CODE = "wantu_wangwang";

    private boolean mCanceled;
    private Handler mUIHandler;
    /**
     * Video and cover tasks of the latest upload call, kept only so cancelUpload can pass them to
     * removeTask. A later upload overwrites both.
     */
    private UploadFileInfo mVideoInfo;
    private UploadFileInfo mCoverInfo;


    /**
     * Worker thread whose handler receives the work posted by upload and uploadFile; it is given
     * this class as its callback.
     */
    private TBAVThread mHanderThread;

    /**
     * Private so that instances come only from getInstance. The handler is bound to the main
     * looper, so callbacks posted to it run on the UI thread whichever thread first asks for the
     * singleton.
     */
    private IMSTAVMtopUploadManager() {
        mUIHandler = new Handler(Looper.getMainLooper());
        mHanderThread = new TBAVThread("imstavrecorder", this);

    }

    /**
     * Always returns false, so no message is treated as handled here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Queues fileInfo on FileUploadMgr in two hops: the worker thread posts to the main handler,
     * and the task is added from the main thread. If the worker thread or the main handler is
     * null, the request is dropped with only a debug log.
     */
    private void uploadFile(final UploadFileInfo fileInfo, final FileUploadBaseListener listener) {
        if(mHanderThread==null){
            if (Config.isDebug()) {
                Log.d(TAG + "@sv", "mHanderThread null ");
            }
            return;
        }
        mHanderThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mUIHandler == null) {
                    if (Config.isDebug()) {
                        Log.d(TAG + "@sv", "mUIHandler null ");
                    }
                    return;
                }
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        FileUploadMgr.getInstance().addTask(fileInfo, listener);
                    }
                });

            }
        });


    }

    /**
     * 单例模式 线程安全的
     *
     * @return UploadManager
     */
    public static IMSTAVMtopUploadManager getInstance() {
        if (mInstance == null) {
            synchronized (IMSTAVMtopUploadManager.class) {
                if (mInstance == null) {
                    mInstance = new IMSTAVMtopUploadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 上传文件
     *
     * @param tempVideoPath    视频
     * @param tempFramePicPath 帧图片
     * @param mUploadListener  回调
     */
    public void upload(final String tempVideoPath, final String tempFramePicPath, final IUploadListener mUploadListener) {
        // Nothing is started once destroy has cleared mUIHandler, or if the worker thread is
        // missing.
        if(mUIHandler==null||mHanderThread==null){
            if (Config.isDebug()) {
                Log.d(TAG + "@sv", "mUIHandler null or mHanderThread null");
            }
            return;
        }
        // Runs on the worker thread. The video info is also held in a final local, so the cover
        // callback below chains the video of this call even if a later upload overwrites
        // mVideoInfo.
        mHanderThread.getHandler().post(new Runnable(){
            @Override
            public void run() {
                mCoverInfo = genUploadFileInfo(IMAGE_TYPE, tempFramePicPath);
                final UploadFileInfo videoInfo = genUploadFileInfo(VIDEO_TYPE, tempVideoPath);
                mVideoInfo = videoInfo;
                // The cover goes first. The video upload starts only from this listener's
                // onFinish(fileInfo, retValue), so if the cover fails the video is never sent.
                uploadFile(mCoverInfo, new FileUploadBaseListener() {
                    @Override
                    public void onStart() {
                        if (mUIHandler != null) {
                            mUIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mUploadListener != null) {
                                        mUploadListener.onCoverUploadStart();
                                    }
                                }
                            });
                        }
                    }

                    // Errors that arrive through this two-argument overload are not forwarded to
                    // mUploadListener; only the three-argument form reports them.
                    @Override
                    public void onError(final String code, final String msg) {}

                    @Override
                    public void onError(final String code, final String msg, final String detail) {
                        if (mUIHandler != null) {
                            mUIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mUploadListener != null) {
                                        mUploadListener.onCoverUploadError(code, msg, detail);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onProgress(final int progress) {
                        if (mUIHandler != null) {
                            mUIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mUploadListener != null) {
                                        mUploadListener.onCoverUploadProgress(progress);
                                    }
                                }
                            });
                        }
                    }

                    // Unlike the other callbacks, this one calls onCoverUploadSuccess directly on
                    // the calling thread instead of posting to the main handler, and then queues
                    // the video upload.
                    @Override
                    public void onFinish(UploadFileInfo fileInfo, String retValue) {
                        if (mUploadListener != null) {
                            mUploadListener.onCoverUploadSuccess(fileInfo, retValue);
                        }
                        uploadFile(videoInfo, new FileUploadBaseListener() {
                            @Override
                            public void onStart() {
                                if (mUIHandler != null) {
                                    mUIHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mUploadListener != null) {
                                                mUploadListener.onVideoUploadStart();
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(final String code, final String msg) {}

                            @Override
                            public void onError(final String code, final String msg, final String detail) {
                                if (mUIHandler != null) {
                                    mUIHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mUploadListener != null) {
                                                mUploadListener.onVideoUploadError(code, msg, detail);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onProgress(final int progress) {
                                if (mUIHandler != null) {
                                    mUIHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mUploadListener != null) {
                                                mUploadListener.onVideoUploadProgress(progress);
                                            }
                                        }
                                    });
                                }
                            }

                            // Success of the whole upload. fileInfo and retValue are final so the
                            // posted runnable can capture them.
                            @Override
                            public void onFinish(final UploadFileInfo fileInfo, final String retValue) {
                                if (mUIHandler != null) {
                                    mUIHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mUploadListener != null) {
                                                mUploadListener.onVideoUploadSuccess(fileInfo, retValue);
                                            }
                                        }
                                    });
                                }
                            }

                            // Left empty; completion is reported only through the two-argument
                            // onFinish.
                            @Override
                            public void onFinish(String retValue) {

                            }
                        });

                    }

                    // Left empty; the chaining to the video happens only in the two-argument
                    // onFinish above.
                    @Override
                    public void onFinish(String retValue) {

                    }
                });

            }
        });



    }

    /**
     * 释放上传资源
     */
    public void destroy() {
        // Removes both tasks first, then stops the worker thread. Clearing mUIHandler afterwards
        // makes later upload calls return early and makes pending callbacks skip their posts.
        cancelUpload();
        if(mHanderThread != null){
           mHanderThread.quit();
        }
        mUIHandler = null;

    }


    /**
     * 取消上传的任务
     */
    private void cancelUpload() {
        // removeTask receives whatever the last upload stored; before any upload, both fields are
        // null.
        mCanceled = true;
        FileUploadMgr.getInstance().removeTask(mVideoInfo);
        FileUploadMgr.getInstance().removeTask(mCoverInfo);
    }

    /**
     * @param type 类型
     * @param path 文件路径
     * @return 上传文件对象
     */
    private UploadFileInfo genUploadFileInfo(int type, String path) {
        // The bizCode is set only for VIDEO_TYPE or IMAGE_TYPE; any other type returns an info
        // holding just the path. Both constants have the same value, so the two branches differ
        // only in their log line.
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.setFilePath(path);
        if (type == VIDEO_TYPE) {
            if (Config.isDebug()) {
                Log.d(TAG + "@sv", "using video bizcode:" + MTOP_VIDEO_BIZ_CODE);
            }
            fileInfo.setBizCode(MTOP_VIDEO_BIZ_CODE);
        } else if (type == IMAGE_TYPE) {
            if (Config.isDebug()) {
                Log.d(TAG + "@sv", "using image bizcode:" + MTOP_IMAGE_BIZ_CODE);
            }
            fileInfo.setBizCode(MTOP_IMAGE_BIZ_CODE);
        }
        return fileInfo;
    }

}
