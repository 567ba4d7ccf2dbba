// Stand-in for a Taobao SDK helper (not rebuilt): dp to pixels.
package com.taobao.tao.util;

import android.app.Activity;

public class DensityUtil {
    public static int dip2px(Activity activity, int dip) {
        return (int) (dip * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
