// Stand-in for the Taobao video-recorder SDK (not rebuilt): the device checks of its native encoder; the stand-in
// encoder runs on any device.
package com.taobao.av.util;

import android.app.Activity;

public class SystemUtil {
    public static boolean isArmV7CpuType() {
        return true;
    }

    public static boolean isSpecialMobileType() {
        return false;
    }

    public static boolean isLowPhone(Activity activity) {
        return false;
    }

    public static boolean isMobileInFocusModeBlackList() {
        return false;
    }
}
