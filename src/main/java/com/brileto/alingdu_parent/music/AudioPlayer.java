package com.brileto.alingdu_parent.music;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.jaydenxiao.common.commonutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放 (朗读、背诵作业的录音): 同一时间只播一个, 播放事件回调给 OnPlayerEventListener
 */
public class AudioPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final long TIME_UPDATE = 300L;

    private MediaPlayer mediaPlayer;
    private Handler handler;
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private int state = STATE_IDLE;

    public static AudioPlayer get() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final AudioPlayer instance = new AudioPlayer();
    }

    private AudioPlayer() {
    }

    public void init(Context context) {
        handler = new Handler(Looper.getMainLooper());
        state = STATE_IDLE;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (isPreparing()) {
                    mediaPlayer.start();
                    state = STATE_PLAYING;
                    handler.post(publisher);
                    for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                        listener.onPlayerStart();
                    }
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                    listener.onBufferingUpdate(percent);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(publisher);
                state = STATE_IDLE;
                for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                    listener.completePlay();
                }
            }
        });
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * 播放网络音频: 停掉正在播的, 准备好后开始播放
     */
    public void play(String path) {
        handler.removeCallbacks(publisher);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.loge("播放失败 " + path + ": " + e);
            state = STATE_IDLE;
            return;
        }
        state = STATE_PREPARING;
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onChange(path);
        }
    }

    public void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(publisher);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerPause();
        }
    }

    /** 播放中则暂停, 暂停中则接着播放 */
    public void playPause() {
        if (isPlaying()) {
            pausePlayer();
        } else if (state == STATE_PAUSE) {
            mediaPlayer.start();
            state = STATE_PLAYING;
            handler.post(publisher);
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerStart();
            }
        }
    }

    public void stopPlayer() {
        if (state == STATE_IDLE) {
            return;
        }
        pausePlayer();
        mediaPlayer.reset();
        state = STATE_IDLE;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    /** 播放中每隔一会儿报一次进度 */
    private final Runnable publisher = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                    listener.onPublish(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, TIME_UPDATE);
            }
        }
    };
}
