// Replacement for AndroidFire's common module (not published): screen sizes.
package com.jaydenxiao.common.commonutils;

import android.content.Context;

public class DisplayUtil {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
