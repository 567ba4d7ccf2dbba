package com.brileto.alingdu_parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.brileto.alingdu_parent.R;

/**
 * 单按钮提示框: 显示布局 layoutResID, 点击 id 为 clickId 的控件时回调
 */
public class SingleDialog extends Dialog implements View.OnClickListener {
    private OnSingleItemClickListener listener;

    public SingleDialog(Context context, int layoutResID, int clickId) {
        super(context, R.style.CustomProgressDialog);
        setContentView(layoutResID);
        findViewById(clickId).setOnClickListener(this);
    }

    public void setListener(OnSingleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.OnSingleItemClick(this, view);
    }

    public interface OnSingleItemClickListener {
        void OnSingleItemClick(SingleDialog dialog, View view);
    }
}
