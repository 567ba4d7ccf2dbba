// Replacement for AndroidFire's common module (not published): screen sizes and dp.
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaydenxiao.common.baseapp.BaseApplication;

public class DisplayUtil {
    public static int dip2px(float dpValue) {
        return (int) (dpValue * BaseApplication.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setWidgetHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
