package com.brileto.alingdu_parent.music.eagle;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.EagleDetail;
import com.brileto.alingdu_parent.ui.fragment.EagleSoundListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的音频播放 (雷鹰计划): 播放课程音频列表 EagleSoundListFragment.bookVideos, 上一首/下一首/暂停/拖动进度,
 * 一节播完接着播下一节; 播放事件回调给 OnPlayerEventListenerUtil
 */
public class EagleAudioPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final long TIME_UPDATE = 300L;

    private MediaPlayer mediaPlayer;
    private Handler handler;
    private final List<OnPlayerEventListenerUtil> listeners = new ArrayList<>();
    private int state = STATE_IDLE;
    private int playPosition = -1;

    public static EagleAudioPlayer get() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final EagleAudioPlayer instance = new EagleAudioPlayer();
    }

    private EagleAudioPlayer() {
    }

    public void init(Context context) {
        handler = new Handler(Looper.getMainLooper());
        state = STATE_IDLE;
        playPosition = -1;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (isPreparing()) {
                    startPlayer();
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (OnPlayerEventListenerUtil listener : new ArrayList<>(listeners)) {
                    listener.onBufferingUpdate(percent);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(publisher);
                state = STATE_IDLE;
                if (playPosition < EagleSoundListFragment.bookVideos.size() - 1) {
                    next();
                } else {
                    for (OnPlayerEventListenerUtil listener : new ArrayList<>(listeners)) {
                        listener.onPlayerPause();
                    }
                }
            }
        });
    }

    public void addOnPlayEventListener(OnPlayerEventListenerUtil listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListenerUtil listener) {
        listeners.remove(listener);
    }

    /**
     * 播放课程音频列表的第 position 个
     */
    public void play(int position) {
        List<EagleDetail.DataBean.BookVideosBean> musicList = EagleSoundListFragment.bookVideos;
        if (position < 0 || position >= musicList.size()) {
            return;
        }
        playPosition = position;
        EagleDetail.DataBean.BookVideosBean music = musicList.get(position);
        handler.removeCallbacks(publisher);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(music.getVoiceUrl());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.loge("播放失败 " + music.getVoiceUrl() + ": " + e);
            state = STATE_IDLE;
            return;
        }
        state = STATE_PREPARING;
        for (OnPlayerEventListenerUtil listener : new ArrayList<>(listeners)) {
            listener.onChange(music);
            listener.onChangeStatus(position);
        }
    }

    public void playPause() {
        if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        } else if (!isPreparing()) {
            play(playPosition);
        }
    }

    public void prev() {
        if (playPosition > 0) {
            play(playPosition - 1);
        }
    }

    public void next() {
        if (playPosition < EagleSoundListFragment.bookVideos.size() - 1) {
            play(playPosition + 1);
        }
    }

    private void startPlayer() {
        mediaPlayer.start();
        state = STATE_PLAYING;
        handler.post(publisher);
        for (OnPlayerEventListenerUtil listener : new ArrayList<>(listeners)) {
            listener.onPlayerStart();
        }
    }

    private void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(publisher);
        for (OnPlayerEventListenerUtil listener : new ArrayList<>(listeners)) {
            listener.onPlayerPause();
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

    /** 拖动到 msec 毫秒处 */
    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(msec);
            for (OnPlayerEventListenerUtil listener : new ArrayList<>(listeners)) {
                listener.onPublish(msec);
            }
        }
    }

    /** 当前播放的课程音频 */
    public EagleDetail.DataBean.BookVideosBean getPlayMusic() {
        List<EagleDetail.DataBean.BookVideosBean> musicList = EagleSoundListFragment.bookVideos;
        return playPosition >= 0 && playPosition < musicList.size() ? musicList.get(playPosition) : null;
    }

    /** 播放到的位置 (毫秒) */
    public long getAudioPosition() {
        return isPlaying() || isPausing() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    /** 播放中每隔一会儿报一次进度 */
    private final Runnable publisher = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (OnPlayerEventListenerUtil listener : new ArrayList<>(listeners)) {
                    listener.onPublish(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, TIME_UPDATE);
            }
        }
    };
}
