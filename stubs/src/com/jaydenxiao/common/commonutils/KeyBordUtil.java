// Replacement for AndroidFire's common module (not published): keyboard and emoji helpers.
package com.jaydenxiao.common.commonutils;

public class KeyBordUtil {
    /** True when the text holds a character outside the basic plane (emoji) or in the symbol/dingbat blocks. */
    public static boolean isEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
