package com.brileto.alingdu_parent.widget;

import android.app.Activity;
import android.view.View;

/**
 * 奖赏结果弹框: 显示布局 layoutResID, 点击 clickId 的控件时回调 OnItemClickListener
 */
public class RewardResultDialog extends CenterDialog {

    public interface OnItemClickListener {
        void OnItemClick(RewardResultDialog dialog, View view);
    }

    public RewardResultDialog(Activity context, int layoutResID, int clickId) {
        super(context, layoutResID, new int[]{clickId});
    }

    public void setListener(final OnItemClickListener listener) {
        setOnCenterItemClickListener(new OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                listener.OnItemClick(RewardResultDialog.this, view);
            }
        });
    }
}
