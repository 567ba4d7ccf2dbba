package com.brileto.alingdu_parent.music.eagle;

import android.content.Context;

/**
 * 新的音频播放 (雏鹰课程)
 */
public class EagleAudioPlayer {
    private Context context;

    public static EagleAudioPlayer get() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final EagleAudioPlayer instance = new EagleAudioPlayer();
    }

    private EagleAudioPlayer() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
