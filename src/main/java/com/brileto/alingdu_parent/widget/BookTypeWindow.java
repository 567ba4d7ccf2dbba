package com.brileto.alingdu_parent.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brileto.alingdu_parent.R;

/**
 * 找书的筛选弹窗: 在分类栏下方弹出, 列出图书类型或年级(列表由页面设置), ll_choose 为其他筛选项的位置
 */
public class BookTypeWindow extends PopupWindow {
    public RecyclerView irc_book_type;
    public View ll_choose;

    public BookTypeWindow(Activity context) {
        super(context);
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.window_booktype, null);
        irc_book_type = (RecyclerView) mMenuView.findViewById(R.id.irc_book_type);
        ll_choose = mMenuView.findViewById(R.id.ll_choose);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
