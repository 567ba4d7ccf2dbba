package com.brileto.alingdu_parent.widget;

import android.content.Context;

/**
 * 首页选择孩子的下拉窗口: 与 ChooseChildWindow 是同一个窗口 (首页和旧版"吾儿"页用这个名字)
 */
public class ChooseChildWindow1 extends ChooseChildWindow {

    public ChooseChildWindow1(Context context) {
        super(context);
    }
}
