// Replacement for AndroidFire's common module (not published): facts about the device.
package com.jaydenxiao.common.commonutils;

import android.os.Build;

public class SystemUtil {
    /** The maker's brand, e.g. "Xiaomi" (the avatar crop reads its result differently there). */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
