package com.brileto.alingdu_parent.widget;

import android.app.Dialog;
import android.content.Context;

import com.brileto.alingdu_parent.R;

/**
 * 录音加载中的弹框: 点播放时显示, 由页面定时关闭
 */
public class PlayLoadingDialog extends Dialog {

    public PlayLoadingDialog(Context context, int layoutResID) {
        super(context, R.style.CustomProgressDialog);
        setContentView(layoutResID);
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
