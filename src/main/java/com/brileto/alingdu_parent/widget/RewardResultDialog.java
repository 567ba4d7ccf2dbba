package com.brileto.alingdu_parent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.brileto.alingdu_parent.R;

/**
 * 奖赏结果弹框: 显示布局 layoutResID, 点击 clickId 的控件时回调 OnItemClickListener
 */
public class RewardResultDialog extends Dialog implements View.OnClickListener {
    private final int layoutResID;
    private final int clickId;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void OnItemClick(RewardResultDialog dialog, View view);
    }

    public RewardResultDialog(Activity context, int layoutResID, int clickId) {
        super(context, R.style.CustomProgressDialog);
        this.layoutResID = layoutResID;
        this.clickId = clickId;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        findViewById(clickId).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnItemClick(this, view);
        }
    }
}
