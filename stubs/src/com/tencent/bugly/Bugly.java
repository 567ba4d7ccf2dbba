// Plain stand-in for Tencent Bugly (crash and upgrade service; the served AARs fail the JVM's verifier): does nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
