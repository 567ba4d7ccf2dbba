// Plain stand-in for Tencent Bugly's upgrade module (an update service, not rebuilt): keeps its settings;
// checking for an upgrade finds none.
package com.tencent.bugly.beta;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static long initDelay;
    public static int largeIconId;
    public static int smallIconId;
    public static int defaultBannerId;
    public static File storageDir;
    public static boolean showInterruptedStrategy;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    /** A manual check for an upgrade: there is none. */
    public static void checkUpgrade() {
    }
}
