package com.brileto.alingdu_parent.music.preference;

import android.content.Context;

/**
 * 播放器的设置 (暂无要保存的设置项)
 */
public class Preferences {

    public static void init(Context context) {
    }
}
