// Replacement for com.blankj:utilcode's ActivityUtils (the served one needs AndroidX): starts a screen from the app.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jaydenxiao.common.baseapp.BaseApplication;

public class ActivityUtils {
    public static void startActivity(Class<? extends Activity> clz) {
        Context context = BaseApplication.getAppContext();
        context.startActivity(new Intent(context, clz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
