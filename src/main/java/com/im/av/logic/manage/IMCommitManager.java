/*
 * Sends analytics hits (custom events, page appear and disappear, button clicks and error logs) to
 * two tracking libraries, and does so mainly when Config.CURRENT_TYPE is 0. Each entry point first
 * calls checkInit. It probes once, by reflection, for each library and caches in two static flags
 * whether that library is present. Calls to a library whose class was not found are skipped
 * instead of failing. getActivityPageName is a standalone helper that derives a page name from an
 * Activity's class name.
 */
package com.im.av.logic.manage;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.im.Config;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTPageHitHelper;

import java.util.Properties;

/**
 * 无线云通信统计管理器
 *
 */
public class IMCommitManager {
    private static String TAG = "IMCommitManager";
    /**
     * True once checkInit has found the UTAnalytics class; it gates commitEvent, pageAppear and
     * pageDisappear.
     */
    private static boolean sUTMiniEnable;
    /**
     * True once checkInit has found the TBS class; it gates commitClick and addLogTrack.
     */
    private static boolean sUTEnable;
    /**
     * Set at the end of the first checkInit and never reset here, so the reflection probes run
     * only once.
     */
    private static boolean isInited = false;

    /**
     * String constants naming pages, event labels and property keys for analytics calls. They are
     * compile-time constants, so they can be read as IMCommitManager.CPSV.NAME without an instance
     * of this inner class.
     */
    public class CPSV {
        public static final String PAGE_RECORD = "Page_WangXin_VideoRecord";
        public static final String PAGE_CHAT = "Page_WangXin_Chat";

        public static final String EVENTLABEL_BUTTON_SHORTVIDEO = "Button_Shortvideo";
        public static final String EVENTLABEL_VIDEORECORDING = "Video_Recording";
        public static final String EVENTLABEL_VIDEO_FRONTBACK = "Video_FrontBack";
        public static final String EVENTLABEL_VIDEO_FLASH = "Video_Flash";


        public static final String EVENTLABEL_VIDEO_PLAY = "Video_Play";
        public static final String EVENTLABEL_VIDEO_CONFIRM = "Video_Confirm";
        public static final String EVENTLABEL_FINISH_RECORD = "Finish_Record";


        public static final String EVENTLABEL_VIDEO_RETURN = "Video_Return";
        public static final String EVENTLABEL_VIDEO_SEND = "Video_Send";
        public static final String EVENTLABEL_VIDEO_DELETELAST = "Video_DeleteLast";    // button
        public static final String EVENTLABEL_VIDEO_UPLOAD_SUCCESS = "Video_Upload_Success";
        public static final String EVENTLABEL_VIDEO_UPLOAD_FAIL = "Video_Upload_Fail";

        public static final String EVENTLABEL_VIDEO_DOWNLOAD_SUCCESS = "Video_Download_Success";
        public static final String EVENTLABEL_VIDEO_DOWNLOAD_FAIL= "Video_Download_Fail";

        public static final String PROPERTY_URL = "url";
        public static final String PROPERTY_SIZE = "size";
    }

    /**
     * Builds one custom hit from the event id, page and duration and sends it through the default
     * tracker. The single property is attached only when both name and value are non-null, so a
     * null in either sends the hit without properties.
     */
    public static void commitEvent(String eventId, String eventPage, long duration, String propertyName, String propertyValue){
        if(Config.CURRENT_TYPE == 0){
            checkInit();
            if(sUTMiniEnable) {
                UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(eventId);
                builder.setDurationOnEvent(duration);
                builder.setEventPage(eventPage);
                if(propertyName != null && propertyValue != null) {
                    builder.setProperty(propertyName, propertyValue);
                }
                UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
            }
        }

    }
    public static void pageAppear(Activity activity) {
        if(Config.CURRENT_TYPE == 0) {
            checkInit();
        }
        // The flag test sits outside the CURRENT_TYPE check. With another type, checkInit is
        // skipped and sUTMiniEnable keeps whatever an earlier call set, which is false if there
        // was none.
        if(sUTMiniEnable) {
            UTPageHitHelper.getInstance().pageAppear(activity);
        }
    }

    public static void pageDisappear(Activity activity) {
        if(Config.CURRENT_TYPE == 0) {
            checkInit();
        }
        if(sUTMiniEnable) {
            UTPageHitHelper.getInstance().pageDisAppear(activity);
        }
    }

    /**
     * Strips a trailing "activity", matched case-insensitively, from the class's simple name.
     * ChatActivity gives Chat, a class named Activity gives an empty string, and a null activity
     * gives null.
     */
    public static String getActivityPageName(Activity activity) {
        String pageName = null;
        if (activity != null) {
            pageName = activity.getClass().getSimpleName();
            if (pageName != null) {
                if (pageName.toLowerCase().endsWith("activity")) {
                    // 8 is the length of "activity", so exactly the suffix is removed and the
                    // original casing of the rest is kept.
                    pageName = pageName.substring(0, pageName.length() - 8);
                }
            }
        }
        return pageName;
    }

    public static void commitClick(String pageName, String eventName) {
        if(Config.CURRENT_TYPE == 0) {
            checkInit();
            if(sUTEnable) {
                TBS.Adv.ctrlClicked(pageName, CT.Button, eventName);
            }
        }
    }

    /**
     * Sends one TBS event carrying tag, msg and crash properties. A null or empty tag or msg is
     * stored as an empty string, because Properties is a Hashtable and put throws on null values.
     */
    private static void addLogTrack(String eventid, String tag, String msg, Throwable tr) {
        if(Config.CURRENT_TYPE == 0) {
            checkInit();
            if(sUTEnable) {
                // 打点
                Properties properties = new Properties();
                if (TextUtils.isEmpty(tag)) {
                    properties.put("tag", "");
                } else {
                    properties.put("tag", tag);
                }
                if (TextUtils.isEmpty(msg)) {
                    properties.put("msg", "");
                } else {
                    properties.put("msg", msg);
                }
                // crash becomes the throwable's message, if any, followed by its stack trace. With
                // no throwable, a new RuntimeException is built only to capture the caller's
                // current stack.
                String crashInfo = "";
                if(tr != null && tr.getMessage() != null) {
                    crashInfo = tr.getMessage();
                }
                if (tr != null) {
                    crashInfo = crashInfo + " " + Log.getStackTraceString(tr);
                } else {
                    crashInfo = crashInfo + Log.getStackTraceString(new RuntimeException("callstack"));
                }
                properties.put("crash", crashInfo);

                TBS.Ext.commitEvent(eventid, properties);
            }
        }
    }

    public static void addErrorTrack(String tag, String msg, Throwable tr) {
        if(Config.CURRENT_TYPE == 0) {
            addLogTrack("ErrorLog", tag, msg, tr);
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot interleave the probes and the isInited
     * write. Throwable is caught, so a missing class or a linkage error only leaves the flag false
     * and logs it.
     */
    private static synchronized void checkInit() {
        if(!isInited){
            try {
                Class.forName("com.ut.mini.UTAnalytics");
                sUTMiniEnable = true;
            } catch (Throwable e) {
                Log.i(TAG, "UTAnalytics not found e=" + e.getMessage());
                sUTMiniEnable = false;
            }

            try {
                Class.forName("com.taobao.statistic.TBS");
                sUTEnable = true;
            } catch (Throwable e) {
                Log.i(TAG, "TBS not found e=" + e.getMessage());
                sUTEnable = false;
            }
            isInited = true;
        }

    }
}
