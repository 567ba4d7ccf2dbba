/*
 * Shows a child's weekly ranking screen with three pages in a ViewPager: class, grade and whole
 * school. initView puts the child's name and avatar from shared preferences in the header and sets
 * the title text. It then builds the three list fragments, each with a READ_TYPE argument of 4.
 * The three tab labels are restyled to match the current page, both when the user swipes and when
 * a label is clicked. initPresenter links the presenter to the model and to this activity as its
 * view.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.activity;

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
 * The type parameters tell BaseActivity which presenter and model classes back mPresenter and
 * mModel.
 */
public class WeekAiDouActivity extends BaseActivity<WeekRankingListPresenter, WeekRankingListModel> implements WeekRankingListContract.View {


    /**
     * These view fields are package-private so WeekAiDouActivity_ViewBinding can assign them. They
     * are null until binding runs and again after unbind.
     */
    RelativeLayout rlBack;
    TextView tvClass;
    TextView tvGrade;
    TextView tvAllSchool;
    ViewPager viewpager;
    TextView tvTitle;
    private FragmentPagerAdapter fragmentPagerAdapter;

    /**
     * Pages are kept in tab order: index 0 is class, 1 is grade and 2 is whole school. Both
     * onPageSelected and onViewClicked depend on these indexes.
     */
    private List<Fragment> fragments = new ArrayList<>();
    CircleImageView ivCover;
    TextView tvName;

    @Override
    public void initPresenter() {
        // Passes this activity as the view, together with the model, to the presenter. The
        // presenter's request methods use both.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The name and avatar are read by string key, so each key must match exactly the string
        // the value was stored under.
        String childName = SPUtils.getSharedStringData(this, "CHILD_NAME");
        tvName.setText(childName);
        String childHeader = SPUtils.getSharedStringData(this, "CHILID_HEADER");
        // Glide loads the avatar URL as a bitmap, centre-cropped into the round image view, with
        // both disk and memory caching turned off.
        Glide.with(this)
                .load(childHeader)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                .skipMemoryCache(true)//跳过内存缓存
                .into(ivCover);
        tvTitle.setText("爱豆排行榜");

        // All three pages receive READ_TYPE 4. The order of these three adds fixes which fragment
        // sits at which pager index.
        fragments.add(createListFragment(4));
        fragments.add(createListFragment1(4));
        fragments.add(createListFragment2(4));
        // BaseFragmentAdapter is given the list, so the pager's pages follow the list's order.
        fragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(fragmentPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each branch gives the selected label white text and its alternate drawable, and
                // gives the other two main_color text and their plain shapes. For example, swiping
                // to page 1 sets tvGrade to bg_shape_center1 with white text, tvClass to
                // bg_shape_left1 and tvAllSchool to bg_shape_right.
                if (position == 0) {
                    tvClass.setBackgroundResource(R.drawable.bg_shape_left);
                    tvClass.setTextColor(getResources().getColor(R.color.white));
                    tvGrade.setBackgroundResource(R.drawable.bg_shape_center);
                    tvGrade.setTextColor(getResources().getColor(R.color.main_color));
                    tvAllSchool.setBackgroundDrawable(null);
                    tvAllSchool.setTextColor(getResources().getColor(R.color.main_color));
                    tvAllSchool.setBackgroundResource(R.drawable.bg_shape_right);

                } else if (position == 1) {
                    tvAllSchool.setBackgroundResource(R.drawable.bg_shape_right);
                    tvAllSchool.setTextColor(getResources().getColor(R.color.main_color));
                    tvGrade.setBackgroundResource(R.drawable.bg_shape_center1);
                    tvGrade.setTextColor(getResources().getColor(R.color.white));
                    tvClass.setBackgroundDrawable(null);
                    tvClass.setTextColor(getResources().getColor(R.color.main_color));
                    tvClass.setBackgroundResource(R.drawable.bg_shape_left1);
                } else if (position == 2) {
                    tvAllSchool.setBackgroundResource(R.drawable.bg_shape_right1);
                    tvAllSchool.setTextColor(getResources().getColor(R.color.white));
                    tvGrade.setBackgroundResource(R.drawable.bg_shape_center);
                    tvGrade.setTextColor(getResources().getColor(R.color.main_color));
                    tvClass.setBackgroundDrawable(null);
                    tvClass.setTextColor(getResources().getColor(R.color.main_color));
                    tvClass.setBackgroundResource(R.drawable.bg_shape_left1);
                }
            }

            // Scroll progress is ignored; only the final selected page changes the labels.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Each factory puts readType into the fragment's arguments Bundle under READ_TYPE. The
     * fragment can read it there, and Android keeps arguments when it recreates the fragment.
     */
    private Fragment createListFragment(int readType) {
        WeekClassFragment fragment = new WeekClassFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", readType);
        fragment.setArguments(bundle);
        return fragment;
    }
    private Fragment createListFragment1(int readType) {
        WeekGradeFragment fragment = new WeekGradeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", readType);
        fragment.setArguments(bundle);
        return fragment;
    }
    private Fragment createListFragment2(int readType) {
        WeekAllSchoolFragment fragment = new WeekAllSchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", readType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields through WeekAiDouActivity_ViewBinding. The layout
        // must already be set at this point, or the required-view lookups throw.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_rankinglist;
    }

    /**
     * The loading, error and ranking callbacks from the presenter have empty bodies, so they leave
     * the screen as it is.
     */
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

    /**
     * Called from the binding's click listeners for the back row and the three labels. The back
     * row finishes the activity. Each label restyles all three labels and then moves the pager. If
     * the page actually changes, onPageSelected also runs and applies its own styling for that
     * index.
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
        }
    }
}
