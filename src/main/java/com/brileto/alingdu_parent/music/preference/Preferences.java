package com.brileto.alingdu_parent.music.preference;

import android.content.Context;

/**
 * 播放器的设置
 */
public class Preferences {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
