package com.brileto.alingdu_parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brileto.alingdu_parent.R;

/**
 * 居中弹框: 显示布局 layoutResID, 点击 listenedItems 中的控件时回调 OnCenterItemClickListener
 */
public class CenterDialog extends Dialog implements View.OnClickListener {
    private final int layoutResID;
    private final int[] listenedItems;
    private OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }

    public CenterDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.CustomProgressDialog);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        for (int id : listenedItems) {
            View view = findViewById(id);
            if (view != null) {//布局里没有的控件不监听
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }
}
