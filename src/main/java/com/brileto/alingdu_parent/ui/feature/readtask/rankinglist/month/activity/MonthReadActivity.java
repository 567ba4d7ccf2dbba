package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.activity;

import android.support.v4.app.Fragment;

import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.fragment.MonthAllSchoolFragment;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.fragment.MonthClassFragment;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.fragment.MonthGradeFragment;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.activity.WeekReadActivity;

/**
 * 月阅读排行榜: 班级 / 年级 / 全校, 同周阅读排行榜, 选项卡换成本月的
 */
public class MonthReadActivity extends WeekReadActivity {

    @Override
    protected Fragment[] tabs() {
        return new Fragment[]{new MonthClassFragment(), new MonthGradeFragment(), new MonthAllSchoolFragment()};
    }
}
