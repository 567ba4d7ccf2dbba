/*
 * Shows the monthly evaluation-score ranking for the child whose name and avatar are kept in
 * shared preferences. initView fills the header and then pages through three ranking fragments in
 * a ViewPager: class, grade and whole school, each given READ_TYPE 1. Two paths keep the three tab
 * labels and the pager in step. A tap on a tab goes through onViewClicked, which restyles the tabs
 * and moves the pager. A swipe goes through the page-change listener, which restyles the tabs. The
 * views come from MonthEvaluationActivity_ViewBinding, started by ButterKnife.bind in onCreate.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.RankAiDou;
import com.brileto.alingdu_parent.bean.RankNote;
import com.brileto.alingdu_parent.bean.RankRead;
import com.brileto.alingdu_parent.bean.RankScore;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.MonthRankingListContract;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.MonthRankingListModel;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.MonthRankingListPresenter;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.fragment.MonthAllSchoolFragment;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.fragment.MonthClassFragment;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.fragment.MonthGradeFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 ：每月测评
 */

public class MonthEvaluationActivity extends BaseActivity<MonthRankingListPresenter, MonthRankingListModel> implements MonthRankingListContract.View {

    /**
     * Package-private rather than private because MonthEvaluationActivity_ViewBinding, in the same
     * package, assigns these views directly and sets them back to null in unbind.
     */
    RelativeLayout rlBack;
    TextView tvClass;
    TextView tvGrade;
    TextView tvAllSchool;
    ViewPager viewpager;

    /**
     * Created once in initView over the fragments list.
     */
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Holds the pages in pager order: index 0 is the class ranking, 1 the grade ranking and 2 the
     * whole-school ranking. onPageSelected and the setCurrentItem calls in onViewClicked both
     * depend on this order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    TextView tvTitle;
    CircleImageView ivCover;
    TextView tvName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rankinglist;
    }

    @Override
    public void initPresenter() {
        // mPresenter and mModel are inherited from BaseActivity; this links the presenter to this
        // activity as its View and to the model.
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        // Reads the child's name and avatar path from shared preferences under "CHILD_NAME" and
        // "CHILID_HEADER". These keys must match, character for character, the keys the values
        // were stored under.
        String name= SPUtils.getSharedStringData(this,"CHILD_NAME");
        tvName.setText(name);
        String headerPath=SPUtils.getSharedStringData(this,"CHILID_HEADER");
        // Disk and memory caching are both turned off for the avatar, so Glide loads it again from
        // headerPath on each visit instead of reusing an earlier copy.
        Glide.with(this)
                .load(headerPath)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)// 不使用内存缓存
                .into(ivCover);
        tvTitle.setText("测评分数排行榜");
        // The order of these adds sets the page indices (class 0, grade 1, school 2). The argument
        // 1 is the READ_TYPE passed to all three pages of this screen.
        fragments.add(createListFragment(1));
        fragments.add(createListFragment1(1));
        fragments.add(createListFragment2(1));
        fragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(fragmentPagerAdapter);
        // A swipe changes the page without any tab click, so this listener brings the tab styles
        // up to date. Only onPageSelected does any work.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
            @Override
            public void onPageSelected(int id) {
                // Highlights exactly one tab: the selected one gets a filled drawable and white
                // text, the other two get their plain drawable and main_color text. Example:
                // selecting id 2 gives tvAllSchool bg_shape_right1 with white text, tvGrade
                // bg_shape_center and tvClass bg_shape_left1, both with main_color text.
                if (id == 0) {
                    tvClass.setBackgroundResource(R.drawable.bg_shape_left);
                    tvClass.setTextColor(getResources().getColor(R.color.white));
                    tvGrade.setBackgroundResource(R.drawable.bg_shape_center);
                    tvGrade.setTextColor(getResources().getColor(R.color.main_color));
                    tvAllSchool.setBackgroundDrawable(null);
                    tvAllSchool.setTextColor(getResources().getColor(R.color.main_color));
                    tvAllSchool.setBackgroundResource(R.drawable.bg_shape_right);
                } else if (id == 1) {
                    tvAllSchool.setBackgroundResource(R.drawable.bg_shape_right);
                    tvAllSchool.setTextColor(getResources().getColor(R.color.main_color));
                    tvGrade.setBackgroundResource(R.drawable.bg_shape_center1);
                    tvGrade.setTextColor(getResources().getColor(R.color.white));
                    tvClass.setBackgroundDrawable(null);
                    tvClass.setTextColor(getResources().getColor(R.color.main_color));
                    tvClass.setBackgroundResource(R.drawable.bg_shape_left1);

                } else if (id == 2) {
                    tvAllSchool.setBackgroundResource(R.drawable.bg_shape_right1);
                    tvAllSchool.setTextColor(getResources().getColor(R.color.white));
                    tvGrade.setBackgroundResource(R.drawable.bg_shape_center);
                    tvGrade.setTextColor(getResources().getColor(R.color.main_color));
                    tvClass.setBackgroundDrawable(null);
                    tvClass.setTextColor(getResources().getColor(R.color.main_color));
                    tvClass.setBackgroundResource(R.drawable.bg_shape_left1);

                }
            }
        });
    }
    //创建班级的月测评
    private Fragment createListFragment(int readType) {
        // Puts readType into a Bundle under "READ_TYPE" as the fragment's arguments, where the
        // fragment can read it. Arguments set this way are kept when the system recreates the
        // fragment, unlike constructor parameters.
        Fragment NewsListFragment = new MonthClassFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", readType);
        NewsListFragment.setArguments(bundle);
        return NewsListFragment;
    }
    //创建同年级的月测评
    private Fragment createListFragment1(int readType) {
        // Same pattern as createListFragment, but for the grade page.
        Fragment NewsListFragment = new MonthGradeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", readType);
        NewsListFragment.setArguments(bundle);
        return NewsListFragment;
    }
    //创建全校的月测评
    private Fragment createListFragment2(int readType) {
        // Same pattern again, for the whole-school page.
        Fragment NewsListFragment = new MonthAllSchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", readType);
        NewsListFragment.setArguments(bundle);
        return NewsListFragment;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in this activity's content view, so it must run only
        // after the layout has been set.
        ButterKnife.bind(this);
    }


    /**
     * Called by the click listeners that MonthEvaluationActivity_ViewBinding attaches, and
     * branches on the clicked view's id. The back row closes the screen. Each tab restyles all
     * three tabs and then moves the pager to its own index: class 0, grade 1, school 2.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_class:
                tvClass.setBackgroundResource(R.drawable.bg_shape_left);
                tvClass.setTextColor(getResources().getColor(R.color.white));
                tvGrade.setBackgroundResource(R.drawable.bg_shape_center);
                tvGrade.setTextColor(getResources().getColor(R.color.main_color));
                tvAllSchool.setBackgroundDrawable(null);
                tvAllSchool.setTextColor(getResources().getColor(R.color.main_color));
                tvAllSchool.setBackgroundResource(R.drawable.shape_news_detail1);
                // If this changes the page, the ViewPager also calls onPageSelected in the
                // listener set up in initView.
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_grade:
                tvAllSchool.setBackgroundResource(R.drawable.bg_shape_right);
                tvAllSchool.setTextColor(getResources().getColor(R.color.main_color));
                tvGrade.setBackgroundResource(R.drawable.bg_shape_center1);
                tvGrade.setTextColor(getResources().getColor(R.color.white));
                tvClass.setBackgroundDrawable(null);
                tvClass.setTextColor(getResources().getColor(R.color.main_color));
                tvClass.setBackgroundResource(R.drawable.bg_shape_left1);
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_all_school:
                tvAllSchool.setBackgroundResource(R.drawable.bg_shape_right1);
                tvAllSchool.setTextColor(getResources().getColor(R.color.white));
                tvGrade.setBackgroundResource(R.drawable.bg_shape_center);
                tvGrade.setTextColor(getResources().getColor(R.color.main_color));
                tvClass.setBackgroundDrawable(null);
                tvClass.setTextColor(getResources().getColor(R.color.main_color));
                tvClass.setBackgroundResource(R.drawable.bg_shape_left1);
                viewpager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnRankRead(RankRead data) {

    }

    @Override
    public void returnRankScore(RankScore data) {

    }

    @Override
    public void returnRankAiDou(RankAiDou data) {

    }

    @Override
    public void returnRankNote(RankNote data) {

    }

}
