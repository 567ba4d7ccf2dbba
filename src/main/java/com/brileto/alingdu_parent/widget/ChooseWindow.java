package com.brileto.alingdu_parent.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brileto.alingdu_parent.R;

/**
 * 选择时间段的弹窗: 开始时间、结束时间、查询, 点击交给页面的监听处理
 */
public class ChooseWindow extends PopupWindow {

    public ChooseWindow(Context context, View.OnClickListener listener) {
        super(context);
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.window_choose_time, null);
        mMenuView.findViewById(R.id.ll_choose_start).setOnClickListener(listener);
        mMenuView.findViewById(R.id.ll_choose_end).setOnClickListener(listener);
        mMenuView.findViewById(R.id.tv_query).setOnClickListener(listener);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
