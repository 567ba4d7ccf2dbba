// Replacement for AndroidFire's common module (not published): debug logging that can be switched off.
package com.jaydenxiao.common.commonutils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "alingdu";
    private static boolean debug = false;

    public static void logInit(boolean isDebug) {
        debug = isDebug;
    }

    public static void loge(String message) {
        if (debug) {
            Log.e(TAG, String.valueOf(message));
        }
    }
}
