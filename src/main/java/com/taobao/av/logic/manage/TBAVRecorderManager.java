/*
 * Saves a recorded video and a thumbnail cover into a folder on external storage, uploads both
 * files, and publishes a feed entry that points at them once both server paths are known. The
 * public publishFeed resets the state and posts saveAndUpload onto mHanderThread's handler. That
 * runnable copies the video, extracts the cover, then queues two upload tasks on the UI thread.
 * Each upload's onFinish stores its server path and calls the private publishFeed, which sends the
 * request only when both paths are set and nothing is publishing or canceled. destroy cancels the
 * uploads, quits the thread and clears the activity and listener, after which most callbacks
 * return early.
 */
package com.taobao.av.logic.manage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.av.common.IPublishFeedListener;
import com.taobao.av.common.TBAVThread;
import com.taobao.av.util.FileUtils;
import com.taobao.av.util.MediaFileUtils;
import com.taobao.av.util.SystemUtil;
import com.taobao.login4android.api.Login;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.tao.util.TaoHelper;
import com.taobao.taorecorder.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class TBAVRecorderManager implements Handler.Callback {

    // 视频保存目录
    private static final String VIDEO_TARGET_DIR = Environment.getExternalStorageDirectory()
            .getPath() + File.separator + "taobao";

    // 上传
    public static final String MTOP_IMAGE_BIZ_CODE = "m_tb_svideo_preimg";
    /**
     * genUploadFileInfo attaches the video code for VIDEO_TYPE and the image code for IMAGE_TYPE.
     */
    public static final String   MTOP_VIDEO_BIZ_CODE = "wantu_video";
    public static final int UPLOAD_VIDEO = 100;
    public static final int UPLOAD_IMAGE  = 101;

    private static final String TAG = "TBAVRecorderManager";

    /**
     * The same objects handed to FileUploadMgr are kept here so cancelPublish can remove exactly
     * those tasks.
     */
    private UploadFileInfo mVideoInfo;
    private UploadFileInfo mCoverInfo;
    /**
     * Set by saveVideo and saveCover on the worker thread and read right after to build the upload
     * infos.
     */
    private String mLocalVideoPath;
    private String mLocalCoverPath;
    /**
     * Cleared by the public publishFeed and filled by each upload's onFinish. Both must be
     * non-empty before the feed request is sent.
     */
    private String mServerVideoPath;
    private String mServerCoverPath;
    private boolean mCanceled;//取消发布的标志
    /**
     * Set before the request goes out and only cleared by the public publishFeed, so the two
     * upload callbacks cannot send the feed twice.
     */
    private boolean mPublishing;//正在发布的标志

    /**
     * Created with this as its callback. All file saving and upload scheduling is posted to its
     * handler.
     */
    private TBAVThread mHanderThread;
    private Activity mActivity;
    private IPublishFeedListener mPubFeedListener;

    private String mTitle;
    private String mTopic;
    private String mFeedType;

    public static final int VIDEO_TYPE = 0;
    public static final int IMAGE_TYPE = 1;

    public TBAVRecorderManager(Activity activity, IPublishFeedListener pubFeedListener) {
        mHanderThread = new TBAVThread("avrecorder", this);
        mActivity = activity;
        mPubFeedListener = pubFeedListener;
    }

    /**
     * Returns silently when no user id is logged in or the thread is gone. No listener callback
     * fires in that case, so the feed is never published. Otherwise it hops through the worker
     * handler and then adds the task on the UI thread.
     */
    private void uploadFile(final UploadFileInfo fileInfo,
                           final FileUploadBaseListener listener) {
        if(TextUtils.isEmpty(Login.getUserId())) {
            return;
        }

        if (mHanderThread == null) {
            return;
        }

        mHanderThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Rechecked inside the runnable because destroy may clear mActivity between
                // posting and running.
                if (mActivity == null) {
                    return;
                }

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FileUploadMgr.getInstance().addTask(fileInfo,listener);
                    }
                });
            }
        });
    }

    /**
     * Topic and feedType must be non-empty; title may be empty. Because both server paths are
     * cleared just below, the check on mServerVideoPath always passes, so every call saves and
     * uploads the video again.
     */
    public void publishFeed(String videoPath, String topic, String title, String feedType) {
        if(TextUtils.isEmpty(topic) || TextUtils.isEmpty(feedType)) {
            return;
        }

        mCanceled = false;
        mPublishing = false;

        mTitle = title;
        mTopic = topic;
        mFeedType = feedType;

        mServerCoverPath = "";
        mServerVideoPath = "";

        if (TextUtils.isEmpty(mServerVideoPath)) {
            // 如果之前未上传过，重新保存后 再上传
            saveAndUpload(videoPath);
        }
    }

    /**
     * Called on the UI thread by each upload's onFinish. Example: if the cover finishes first,
     * mServerVideoPath is still empty and it returns. When the video finishes, both paths are set,
     * mPublishing becomes true and the request is sent. A later call then returns at the guard.
     */
    private void publishFeed() {

        if (TextUtils.isEmpty(mServerCoverPath) || TextUtils.isEmpty(mServerVideoPath) ||
                mPublishing || mCanceled) {
            return;
        }

        mPublishing = true;
        MtopRequest request = buildFeedRequest(genFeedObj(mServerVideoPath,
                mServerCoverPath, mTopic, mTitle, mFeedType));
        RemoteBusiness remote = RemoteBusiness.build(request, TaoHelper.getTTID())
                .registeListener(new IRemoteListener() {
                    @Override
                    public void onSuccess(int indexContentType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        if (SystemUtil.isApkDebugable()) {
                            Log.e(TAG, "publishFeed onSuccess>>> " + new String(mtopResponse
                                    .getBytedata()));
                        }
                        // Passes the response's data JSON object to the listener.
                        if (mPubFeedListener != null) {
                            mPubFeedListener.onPublishFeedSuccess(mtopResponse.getDataJsonObject());
                        }
                    }

                    @Override
                    public void onError(int indexContentType, MtopResponse mtopResponse, Object o) {
                        if (SystemUtil.isApkDebugable()) {
                            Log.e(TAG, "publishFeed onError>>> " + (mtopResponse.getBytedata() !=
                                    null?new String(mtopResponse.getBytedata()):mtopResponse
                                    .getRetCode() + "," + mtopResponse.getRetMsg()));
                        }
                        // No error is reported without the activity, because the message text
                        // comes from its resources.
                        if (mActivity == null) {
                            return;
                        }

                        // 错误消息提示
                        String errorMsg = mActivity.getString(R.string
                                .taorecorder_video_publish_failed);
                        // Only business failures show the server's own message. For example, a
                        // retCode "FAIL_BIZ_X" shows retMsg, while any other code keeps the
                        // generic publish-failed string.
                        if (mtopResponse.getRetCode() != null && mtopResponse.getRetCode()
                                .startsWith("FAIL_BIZ")) {
                            errorMsg = mtopResponse.getRetMsg();
                        }
                        if (mPubFeedListener != null) {
                            mPubFeedListener.onPublishFeedError(errorMsg);
                        }
                    }
                });
        remote.startRequest();
    }

    /**
     * The content object is serialized to a string and stored under "content", so the request data
     * is JSON that contains a JSON string. videoId carries the server video path, and the single
     * element always has type "video".
     */
    private JSONObject genFeedObj(String videoId, String cover, String topic, String title,
                                  String feedType) {
        JSONObject data = new JSONObject();

        JSONObject element = new JSONObject();
        element.put("videoPath", videoId);
        element.put("path", cover);
        element.put("type", "video");

        JSONArray elements = new JSONArray();
        elements.add(element);

        JSONObject content = new JSONObject();
        content.put("feedType", feedType);
        content.put("topic", topic);
        content.put("title", title);
        content.put("elements", elements);

        data.put("content", JSONObject.toJSONString(content));
        return data;
    }

    /**
     * The whole data object becomes the request's JSON body for the named API, version 3.0.
     */
    private MtopRequest buildFeedRequest(JSONObject data) {
        final MtopRequest request = new MtopRequest();
        request.setApiName("mtop.cybertron.feed.new");
        request.setVersion("3.0");
        final String dataStr = JSONObject.toJSONString(data);
        request.setData(dataStr);

        return request;
    }

    /**
     * Setting mCanceled makes any later call to the private publishFeed return, even if an upload
     * finishes after removal.
     */
    private void cancelPublish() {
        mCanceled = true;
        FileUploadMgr.getInstance().removeTask(mVideoInfo);
        FileUploadMgr.getInstance().removeTask(mCoverInfo);
    }

    /**
     * Any type other than VIDEO_TYPE or IMAGE_TYPE leaves the biz code unset.
     */
    public UploadFileInfo genUploadFileInfo(int type, String filePath) {
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.setFilePath(filePath);
        if (type == VIDEO_TYPE) {
            fileInfo.setBizCode(MTOP_VIDEO_BIZ_CODE);
        } else if (type == IMAGE_TYPE) {
            fileInfo.setBizCode(MTOP_IMAGE_BIZ_CODE);
        }
        return  fileInfo;
    }

    /**
     * Runs on the worker thread. Order matters: saveVideo sets mLocalVideoPath, which saveCover
     * reads to extract the thumbnail, and both local paths must be set before the upload infos are
     * built. The cover task is queued before the video task.
     */
    private void saveAndUpload(final String tempVideoPath) {
        if (mActivity == null) {
            return;
        }

        if (mHanderThread == null) {
            return;
        }

        mHanderThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String fileName = genFileName();
                saveVideo(tempVideoPath, fileName);
                saveCover(fileName);

                mCoverInfo = genUploadFileInfo(IMAGE_TYPE, mLocalCoverPath);
                // onStart and onProgress only relay to the listener on the UI thread.
                uploadFile(mCoverInfo, new FileUploadBaseListener() {

                    @Override
                    public void onStart() {
                        if (mActivity == null) {
                            return;
                        }

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mPubFeedListener != null) {
                                    mPubFeedListener.onCoverUploadStart();
                                }
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int progress) {
                        if (mActivity == null) {
                            return;
                        }

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mPubFeedListener != null) {
                                    mPubFeedListener.onCoverUploadProgress(progress);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFinish(UploadFileInfo uploadFileInfo, String serverPath) {
                        // The path is stored and the listener is notified on the callback's own
                        // thread. Only the publish attempt is moved to the UI thread, where it is
                        // serialized with the video's attempt.
                        mServerCoverPath = serverPath;
                        if (mPubFeedListener != null) {
                            mPubFeedListener.onCoverUploadSuccess(uploadFileInfo, serverPath);
                        }

                        if (mActivity == null) {
                            return;
                        }

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                publishFeed();
                            }
                        });
                    }

                    // An error is only reported. mServerCoverPath stays empty, so the feed is not
                    // sent.
                    @Override
                    public void onError(final String code, final String msg, final String detail) {
                        if (mActivity == null) {
                            return;
                        }

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (mPubFeedListener != null) {
                                    mPubFeedListener.onCoverUploadError(code, msg, detail);
                                }
                            }
                        });
                    }

                    // The two-argument overloads are left empty. Only the three-argument onError
                    // and onFinish with the file info drive the flow.
                    @Override
                    public void onError(String code, String msg) {
                    }

                    @Override
                    public void onFinish(String serverPath) {
                    }
                });

                mVideoInfo = genUploadFileInfo(VIDEO_TYPE, mLocalVideoPath);
                uploadFile(mVideoInfo, new FileUploadBaseListener() {

                    @Override
                    public void onStart() {
                        if (mActivity == null) {
                            return;
                        }

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mPubFeedListener != null) {
                                    mPubFeedListener.onVideoUploadStart();
                                }
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int progress) {

                        if (mActivity == null) {
                            return;
                        }

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mPubFeedListener != null) {
                                    mPubFeedListener.onVideoUploadProgress(progress);
                                }
                            }
                        });


                    }

                    @Override
                    public void onFinish(final UploadFileInfo uploadFileInfo, final String serverPath) {
                        // Stored before the activity check, so the path is kept even after
                        // destroy.
                        mServerVideoPath = serverPath;

                        if (mActivity == null) {
                            return;
                        }

                        // The listener hears of the video's success before publishFeed sends the
                        // request, because both run in this one UI-thread runnable.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mPubFeedListener != null) {
                                    mPubFeedListener.onVideoUploadSuccess(uploadFileInfo,serverPath);
                                }
                                publishFeed();
                            }
                        });
                    }

                    // Only reported, with no retry. The feed waits for a server video path that
                    // will not arrive.
                    @Override
                    public void onError(final String code, final String msg, final String detail) {
                        if (mActivity == null) {
                            return;
                        }

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mPubFeedListener != null) {
                                    mPubFeedListener.onVideoUploadError(code, msg, detail);
                                }
                            }
                        });
                    }

                    // Ignored overloads, as for the cover.
                    @Override
                    public void onError(String code, String msg) {
                    }

                    @Override
                    public void onFinish(String serverPath) {
                    }
                });
            }
        });
    }

    /**
     * Same save sequence as saveAndUpload but with no upload and no publish.
     */
    public void save(final String tempVideoPath) {
        if (mActivity == null) {
            return;
        }

        if (mHanderThread == null) {
            return;
        }

        mHanderThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String fileName = genFileName();
                saveVideo(tempVideoPath, fileName);
                saveCover(fileName);
            }
        });
    }

    /**
     * The copy is named after fileName with ".mp4". The media-scan broadcast makes the new file
     * visible to other apps, such as the gallery.
     */
    private void saveVideo(String tempVideoPath, String fileName) {
        if (mActivity == null) {
            return;
        }

        mLocalVideoPath = VIDEO_TARGET_DIR + "/" + fileName + ".mp4";
        FileUtils.copyFile(tempVideoPath, mLocalVideoPath);

        // 通知系统更新 文件列表
        File file = new File(mLocalVideoPath);
        mActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                Uri.fromFile(file)));
    }

    /**
     * The thumbnail is taken from the saved copy, not the temp file. If extraction returns null,
     * mLocalCoverPath keeps its previous value and the scan below uses that value.
     */
    private void saveCover(String fileName) {
        if (mActivity == null) {
            return;
        }

        String filePath = VIDEO_TARGET_DIR + "/";
        String coverName = fileName + ".jpg";
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mLocalVideoPath, MediaStore.Images
                .Thumbnails.MINI_KIND);
        if (bitmap != null) {
            mLocalCoverPath = MediaFileUtils.savePhotoToSDCard(bitmap, filePath, coverName);
            // Frees the bitmap's pixels once it has been written, since it is not used again.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        // 通知系统更新 文件列表
        if (mLocalCoverPath != null) {
            File file = new File(mLocalCoverPath);
            mActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(file)));
        }
    }

    /**
     * Uses the default locale and time zone. time % 1000 adds the milliseconds without zero
     * padding, so 123 ms ends the name with "_123" and 7 ms with "_7". Two saves within the same
     * millisecond get the same name.
     */
    private String genFileName() {
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_");
        String date = sdf.format(new Date(time));
        StringBuilder sb = new StringBuilder();
        sb.append("VID_");
        sb.append(date);
        sb.append(time % 1000);
        return sb.toString();
    }

    /**
     * No message types are handled. Returning false lets the Handler continue to its own
     * handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            default:break;
        }
        return false;
    }

    /**
     * Uploads are canceled first, then the thread is stopped. Clearing the activity and listener
     * makes the remaining callbacks and posted runnables that check them return without effect.
     */
    public void destroy() {
        cancelPublish();
        if (mHanderThread != null) {
            mHanderThread.quit();
        }
        mActivity = null;
        mPubFeedListener = null;
    }
}
