package com.brileto.alingdu_parent.music;

/**
 * 音频播放的事件 (AudioPlayer 回调)
 */
public interface OnPlayerEventListener {
    /** 切换了要播放的音频 */
    void onChange(String path);

    /** 开始播放 */
    void onPlayerStart();

    /** 暂停 */
    void onPlayerPause();

    /** 缓冲进度 (百分比) */
    void onBufferingUpdate(int percent);

    /** 播放进度 (毫秒) */
    void onPublish(int progress);

    /** 播放完了 */
    void completePlay();
}
