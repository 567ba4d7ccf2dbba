package com.brileto.alingdu_parent.music;

import android.content.Context;

/**
 * 音频播放 (朗读、背诵作业的录音)
 */
public class AudioPlayer {
    private Context context;

    public static AudioPlayer get() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final AudioPlayer instance = new AudioPlayer();
    }

    private AudioPlayer() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
