package com.brileto.alingdu_parent.widget.recyclerbanner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 首页热推图书轮播的布局管理器
 */
public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
