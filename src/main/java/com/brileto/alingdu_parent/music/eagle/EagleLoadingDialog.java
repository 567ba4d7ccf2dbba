package com.brileto.alingdu_parent.music.eagle;

import android.app.Dialog;
import android.content.Context;

import com.brileto.alingdu_parent.R;

/**
 * 课程音频加载中的弹框: 切换音频时显示, 开始报播放进度后关闭
 */
public class EagleLoadingDialog extends Dialog {

    public EagleLoadingDialog(Context context, int layoutResID) {
        super(context, R.style.CustomProgressDialog);
        setContentView(layoutResID);
    }

    public static void closeDialog(EagleLoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
