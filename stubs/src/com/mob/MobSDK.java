// Plain stand-in for MobSDK (Mob's sharing service, not served and not rebuilt): initialising it does nothing.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
    }
}
