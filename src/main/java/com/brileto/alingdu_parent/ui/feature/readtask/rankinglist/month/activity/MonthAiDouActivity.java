package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.activity;

/**
 * 月爱豆排行榜: 班级 / 年级 / 全校
 */
public class MonthAiDouActivity extends MonthReadActivity {

    @Override
    protected String title() {
        return "爱豆排行榜";
    }

    @Override
    protected int readType() {
        return 4;
    }
}
