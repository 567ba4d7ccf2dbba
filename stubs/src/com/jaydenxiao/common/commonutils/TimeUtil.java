// Replacement for AndroidFire's common module (not published): date and duration formats.
package com.jaydenxiao.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static final String dateFormat = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMD2 = "yyyyMMdd";
    public static final String dateFormatMDHMofChinese = "MM月dd日 HH:mm";
    public static final String dateFormatMS = "mm:ss";

    /** The time (milliseconds since 1970) in the given format. */
    public static String formatData(String format, long timeMillis) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(timeMillis));
    }

    /** A date written in the given format, in milliseconds since 1970 (0 when it can't be read). */
    public static long getDatelongMills(String format, String date) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A play position in milliseconds as "mm:ss". */
    public static String formatTime(int millis) {
        return twoDigits(millis / 1000);
    }

    /** A length of "mm:ss" (or plain seconds) in seconds. */
    public static int getSeconds(String length) {
        if (length == null || length.trim().isEmpty()) {
            return 0;
        }
        int seconds = 0;
        for (String part : length.trim().split(":")) {
            seconds = seconds * 60 + Integer.parseInt(part.trim());
        }
        return seconds;
    }

    /** A voice length given in seconds (or "mm:ss") as "mm:ss". */
    public static String getVoiceLength(String length) {
        return twoDigits(getSeconds(length));
    }

    private static String twoDigits(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
