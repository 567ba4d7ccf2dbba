/*
 * Receives a broadcast carrying the local paths of a video and its cover frame, checks them, and
 * starts IMSTAVMtopUploadManager.upload when Config.CURRENT_TYPE is 1. A path that is empty,
 * starts with http, or is not an existing file stops the request with only a debug log. Each
 * upload callback writes its result into the received intent, and fileIOReturnResult sends a copy
 * as a local broadcast with an uploadStatus code. The code is 11 for progress and cover success,
 * 12 for video success, and 13 for either error. Progress is weighted by file size, so the cover
 * fills the first share of 0 to 100 and the video fills the rest.
 */
package com.im.av.logic.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.im.Config;
import com.im.av.common.IUploadListener;

import java.io.File;

import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * receiver
 *
 */

public class IMSTMtopAVUploadReceiver extends BroadcastReceiver {

    private String TAG = "UploadReceiver";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (Config.CURRENT_TYPE == 1) {


            final String videoPath = intent.getStringExtra("videoPath");
            final String framePicPath = intent.getStringExtra("framePicPath");
            // The uploadID value is read and discarded. It still travels back, because every
            // result is sent on a clone of this intent with all its extras.
            intent.getStringExtra("uploadID");

            if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(framePicPath)) {
                if (Config.isDebug()) {
                    Log.d(TAG + "@sv", "videoPath empty or framePicPath empty");
                }
                return;
            }

            // A path already starting with http is rejected, so only local paths reach the
            // uploader.
            if (videoPath.startsWith("http") || framePicPath.startsWith("http")) {
                if (Config.isDebug()) {
                    Log.d(TAG + "@sv", "videoPath startsWith(\"http\") or framePicPath startsWith(\"http\")");
                }
                return;
            }

            File videoFile = new File(videoPath);
            File imgFile = new File(framePicPath);

            if (!(videoFile.isFile() && imgFile.isFile())) {
                if (Config.isDebug()) {
                    Log.d(TAG + "@sv", "videoPath not exist or framePicPath not exist");
                }
                return;
            }

            final long videoSize = videoFile.length();
            if (Config.isDebug()) {
                Log.d(TAG + "@sv", "videoSize =" + videoSize);
            }
            final long imgSize = imgFile.length();
            if (Config.isDebug()) {
                Log.d(TAG + "@sv", "imgSize =" + imgSize);
            }

            // totalSize weights the two uploads in the combined progress. If both files are empty
            // it is 0, the float division gives NaN, and the int cast turns that into 0.
            final long totalSize = videoSize + imgSize;

            // This is the share of the bar owned by the cover. For example, a 100 KB cover and a
            // 900 KB video give 10, so the video fills 10 to 100.
            final int imageUploadFinishedPercent = (int) (imgSize * 100f / totalSize);

            IUploadListener listener = new IUploadListener() {
                @Override
                public void onCoverUploadSuccess(UploadFileInfo fileInfo, String retValue) {
                    if (Config.isDebug()) {
                        Log.d(TAG + "@sv", "onCoverUploadSuccess" + fileInfo.getFilePath());
                    }
                    // The cover's local path in the shared intent is replaced by the returned
                    // value. Every later broadcast built from this intent therefore carries it
                    // along with the video result.
                    intent.putExtra("framePicPath", retValue);
                    intent.putExtra("uploadProgress", imageUploadFinishedPercent);
                    fileIOReturnResult(context, intent, 11);
                }

                @Override
                public void onCoverUploadError(String code, String msg, String detail) {
                    if (Config.isDebug()) {
                        Log.d(TAG + "@sv", "onCoverUploadError" + code + "\n" + msg + "\n" + detail);
                    }
                    // Both error callbacks report progress 100 with uploadResult false and status
                    // 13, and the error text goes into uploadErroMsg.
                    intent.putExtra("uploadProgress", 100);
                    intent.putExtra("uploadErroMsg", "onCoverUploadError" + code + "; " + msg + "; " + detail);
                    intent.putExtra("uploadResult", false);
                    fileIOReturnResult(context, intent, 13);
                }

                @Override
                public void onCoverUploadProgress(int progress) {
                    if (Config.isDebug()) {
                        Log.d(TAG + "@sv", "onCoverUploadProgress = " + progress);
                    }
                    // Scales cover progress to its share. With the 100 KB / 900 KB example, cover
                    // progress 50 gives 100*50/1000 = 5.
                    int percent = (int) (imgSize * progress * 1.0f / totalSize);
                    intent.putExtra("uploadProgress", percent);
                    fileIOReturnResult(context, intent, 11);
                }

                @Override
                public void onCoverUploadStart() {
                    if (Config.isDebug()) {
                        Log.d(TAG + "@sv", "onCoverUploadStart");
                    }
                }

                @Override
                public void onVideoUploadSuccess(UploadFileInfo fileInfo, String retValue) {
                    if (Config.isDebug()) {
                        Log.d(TAG + "@sv", "onVideoUploadSuccess" + fileInfo.getFilePath());
                    }
                    intent.putExtra("videoPath", retValue);
                    intent.putExtra("uploadProgress", 100);
                    intent.putExtra("uploadResult", true);
                    fileIOReturnResult(context, intent, 12);
                }

                @Override
                public void onVideoUploadError(String code, String msg, String detail) {
                    if (Config.isDebug()) {
                        Log.d(TAG + "@sv", "onVideoUploadError" + code + "\n" + msg + "\n" + detail);
                    }
                    intent.putExtra("uploadProgress", 100);
                    intent.putExtra("uploadErroMsg", "onVideoUploadError" + code + "; " + msg + "; " + detail);
                    intent.putExtra("uploadResult", false);
                    fileIOReturnResult(context, intent, 13);
                }

                @Override
                public void onVideoUploadProgress(int progress) {
                    if (Config.isDebug()) {
                        Log.d(TAG + "@sv", "onVideoUploadProgress = " + progress);
                    }
                    // Adds video progress on top of the finished cover. Progress 50 gives (900*50
                    // + 100*100)/1000 = 55, and progress 100 gives exactly 100.
                    float tempSize = videoSize * progress + imgSize * 100f;
                    int percent = (int) (tempSize * 1.0f / totalSize);
                    intent.putExtra("uploadProgress", percent);
                    fileIOReturnResult(context, intent, 11);
                }

                @Override
                public void onVideoUploadStart() {
                    if (Config.isDebug()) {
                        Log.d(TAG + "@sv", "onVideoUploadStart");
                    }
                }

            };
            if (Config.isDebug()) {
                Log.d(TAG + "@sv", "start upload " + ((intent.getExtras() != null) ? intent.getExtras().toString() : "extras null"));
            }
            IMSTAVMtopUploadManager.getInstance().upload(videoPath, framePicPath, listener);
        }
    }

    /**
     * Broadcasts a clone, so the action and uploadStatus set here never touch the received intent
     * that the callbacks keep writing to. LocalBroadcastManager delivers it only to receivers
     * registered in this process.
     */
    private void fileIOReturnResult(final Context context, final Intent intent, final int status) {
        Intent broadIntent = (Intent) intent.clone();
        broadIntent.setAction("com.alibaba.mobileim.uploadvideoresult");
        broadIntent.putExtra("uploadStatus", status);
        if (Config.isDebug()) {
            Log.d(TAG + "@sv", "send ST_UPLOAD_RESULT_ACTION Broadcast" + ((broadIntent.getExtras() != null) ? broadIntent.getExtras().toString() : "extras null"));
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadIntent);
    }
}
