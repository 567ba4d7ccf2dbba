package com.brileto.alingdu_parent.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 选择孩子的下拉窗口: 孩子列表由调用者填充
 */
public class ChooseChildWindow extends PopupWindow {
    public ListView mLv_child;

    public ChooseChildWindow(Context context) {
        super(context);
        mLv_child = new ListView(context);
        mLv_child.setBackgroundColor(Color.WHITE);
        this.setContentView(mLv_child);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
