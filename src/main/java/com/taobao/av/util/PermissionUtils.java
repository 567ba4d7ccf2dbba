/*
 * Runtime permission flow for recording on Android 6.0 and later. checkPermission asks for at most
 * one permission per call, audio before storage. onRequestPermissionsResult, which the activity
 * must forward from its own callback, shows a toast on denial and, after the audio answer, asks
 * for storage if it is still missing. The request codes tie each result back to its request.
 */
package com.taobao.av.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.taobao.taorecorder.R;

public class PermissionUtils {
    static final int REQUEST_CODE_ASK_WRITE_SD_CARD_PERMISSIONS = 123;
    static final int REQUEST_CODE_ASK_RECORD_AUDIO_PERMISSIONS = 124;
    static final int REQUEST_CODE_ASK_CAMERA_PERMISSIONS = 125;

    public static void checkPermission(Activity activity) {
        // Below API 23 permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The else-if keeps it to one dialog at a time, and storage is requested later from
            // the audio result handler.
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_ASK_RECORD_AUDIO_PERMISSIONS);
            } else if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_WRITE_SD_CARD_PERMISSIONS);
            }

        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode,
                                                  String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_RECORD_AUDIO_PERMISSIONS:
                // An empty grantResults means the request was interrupted, so no toast is shown.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //用户不允许录音权限
                    Toast.makeText(activity, activity.getString(R.string.taorecorder_audio_permission_deny), Toast.LENGTH_LONG).show();
                }
                // The SDK check is repeated because checkSelfPermission exists only from API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_WRITE_SD_CARD_PERMISSIONS);
                }
                break;

            case REQUEST_CODE_ASK_WRITE_SD_CARD_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //用户不允许写sd卡权限
                    Toast.makeText(activity, activity.getString(R.string.taorecorder_write_sdcard_permission_deny), Toast.LENGTH_LONG).show();
                }
                break;

        }
    }
}
