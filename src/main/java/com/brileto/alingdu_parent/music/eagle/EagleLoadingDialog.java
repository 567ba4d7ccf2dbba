package com.brileto.alingdu_parent.music.eagle;

import android.content.Context;

import com.brileto.alingdu_parent.widget.PlayLoadingDialog;

/**
 * 课程音频加载中的弹框: 切换音频时显示, 开始报播放进度后关闭 (同录音加载中的弹框)
 */
public class EagleLoadingDialog extends PlayLoadingDialog {

    public EagleLoadingDialog(Context context, int layoutResID) {
        super(context, layoutResID);
    }
}
