/*
 * Shows the ranking screen: a back control and eight images, four for weekly and four for monthly
 * rankings, each opening its own ranking activity when tapped. RankingListActivity_ViewBinding
 * fills the view fields and routes every click to onViewClicked, which picks the target by view
 * id.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.activity.MonthAiDouActivity;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.activity.MonthEvaluationActivity;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.activity.MonthNoteActivity;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.activity.MonthReadActivity;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.activity.WeekAiDouActivity;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.activity.WeekEvaluationActivity;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.activity.WeekNoteActivity;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.activity.WeekReadActivity;

/**
 * 榜单
 */
public class RankingListActivity extends BaseActivity {


    // Bound by RankingListActivity_ViewBinding
    RelativeLayout rlBack;
    /**
     * These image fields are set by the binding and set back to null by its unbind.
     */
    ImageView ivWeekFraction;
    ImageView ivWeekNote;
    ImageView ivWeekRead;
    ImageView ivWeekIdol;
    ImageView ivMonthFraction;
    ImageView ivMonthNote;
    ImageView ivMonthRead;
    ImageView ivMonthIdol;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind creates the view binding, which looks up every listed id and throws if one is
        // missing, so the layout holding those ids must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // The layout named here must contain rl_back and the eight image ids, since the binding
        // requires each of them.
        return R.layout.rankinglist;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    /**
     * Called from every click listener the binding installs. For example, a tap on the view with
     * id iv_month_note starts MonthNoteActivity, while rl_back calls finish; an id not listed
     * falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_week_fraction:
                startActivity(WeekEvaluationActivity.class);
                break;
            case R.id.iv_week_note:
                startActivity(WeekNoteActivity.class);
                break;
            case R.id.iv_week_read:
                startActivity(WeekReadActivity.class);
                break;
            case R.id.iv_week_idol:
                startActivity(WeekAiDouActivity.class);
                break;
            case R.id.iv_month_fraction:
                startActivity(MonthEvaluationActivity.class);
                break;
            case R.id.iv_month_note:
                startActivity(MonthNoteActivity.class);
                break;
            case R.id.iv_month_read:
                startActivity(MonthReadActivity.class);
                break;
            case R.id.iv_month_idol:
                startActivity(MonthAiDouActivity.class);
                break;
        }
    }
}
