// Replacement for AndroidFire's common module (not published): input format checks.
package com.jaydenxiao.common.commonutils;

public class FormatUtil {
    /** A mainland China mobile number: 11 digits starting with 13-19. */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }
}
