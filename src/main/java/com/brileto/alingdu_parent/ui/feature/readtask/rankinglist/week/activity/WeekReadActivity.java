package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.WeekRankingListContract;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.WeekRankingListModel;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.WeekRankingListPresenter;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.fragment.WeekAllSchoolFragment;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.fragment.WeekClassFragment;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.fragment.WeekGradeFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 周阅读排行榜: 班级 / 年级 / 全校
 */
public class WeekReadActivity extends BaseActivity<WeekRankingListPresenter, WeekRankingListModel> implements WeekRankingListContract.View, View.OnClickListener {

    RelativeLayout rlBack;
    TextView tvClass;
    TextView tvGrade;
    TextView tvAllSchool;
    ViewPager viewpager;
    TextView tvTitle;
    CircleImageView ivCover;
    TextView tvName;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_rankinglist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        tvClass = (TextView) findViewById(R.id.tv_class);
        tvGrade = (TextView) findViewById(R.id.tv_grade);
        tvAllSchool = (TextView) findViewById(R.id.tv_all_school);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivCover = (CircleImageView) findViewById(R.id.iv_cover);
        tvName = (TextView) findViewById(R.id.tv_name);
        rlBack.setOnClickListener(this);
        tvClass.setOnClickListener(this);
        tvGrade.setOnClickListener(this);
        tvAllSchool.setOnClickListener(this);

        tvName.setText(SPUtils.getSharedStringData(this, "CHILD_NAME"));
        Glide.with(this).load(SPUtils.getSharedStringData(this, "CHILID_HEADER")).asBitmap().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivCover);
        tvTitle.setText(title());

        for (Fragment fragment : tabs()) {
            fragments.add(createListFragment(fragment, readType()));
        }
        viewpager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    /**
     * 排行榜的名字
     */
    protected String title() {
        return "阅读本数排行榜";
    }

    /**
     * 排行的种类 (READ_TYPE): 1 分数, 2 笔记, 3 阅读本数, 4 爱豆
     */
    protected int readType() {
        return 3;
    }

    /**
     * 班级, 年级, 全校三个选项卡
     */
    protected Fragment[] tabs() {
        return new Fragment[]{new WeekClassFragment(), new WeekGradeFragment(), new WeekAllSchoolFragment()};
    }

    private Fragment createListFragment(Fragment fragment, int readType) {
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", readType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 选中的选项卡: 0 班级, 1 年级, 2 全校
     */
    private void selectTab(int position) {
        tvClass.setBackgroundResource(position == 0 ? R.drawable.bg_shape_left : R.drawable.bg_shape_left1);
        tvGrade.setBackgroundResource(position == 1 ? R.drawable.bg_shape_center1 : R.drawable.bg_shape_center);
        tvAllSchool.setBackgroundResource(position == 2 ? R.drawable.bg_shape_right1 : R.drawable.bg_shape_right);
        tvClass.setTextColor(getResources().getColor(position == 0 ? R.color.white : R.color.main_color));
        tvGrade.setTextColor(getResources().getColor(position == 1 ? R.color.white : R.color.main_color));
        tvAllSchool.setTextColor(getResources().getColor(position == 2 ? R.color.white : R.color.main_color));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_class:
                selectTab(0);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_grade:
                selectTab(1);
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_all_school:
                selectTab(2);
                viewpager.setCurrentItem(2);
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
    public void showErrorTip(String msg) {
    }

    @Override
    public void returnRankScore(RankScore rankScore) {
    }

    @Override
    public void returnRankAiDou(RankAiDou rankAiDou) {
    }

    @Override
    public void returnRankRead(RankRead rankRead) {
    }

    @Override
    public void returnRankNote(RankNote rankNote) {
    }
}
