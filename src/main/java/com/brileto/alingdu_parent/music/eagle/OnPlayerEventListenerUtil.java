package com.brileto.alingdu_parent.music.eagle;

import com.brileto.alingdu_parent.bean.EagleDetail;

/**
 * 雷鹰计划播放的事件 (EagleAudioPlayer 回调)
 */
public interface OnPlayerEventListenerUtil {
    /** 切换了课程音频 */
    void onChange(EagleDetail.DataBean.BookVideosBean music);

    void onPlayerStart();

    void onPlayerPause();

    /** 播放进度 (毫秒) */
    void onPublish(int progress);

    /** 缓冲进度 (百分比) */
    void onBufferingUpdate(int percent);

    /** 当前播放到列表的第几个 */
    void onChangeStatus(int position);
}
