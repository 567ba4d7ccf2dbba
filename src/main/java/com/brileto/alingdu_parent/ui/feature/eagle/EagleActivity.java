/*
 * Shows a looping banner carousel above a strip of grade tabs, each tab paging to its own
 * TabFragment. initView asks the presenter for banners, sending the token saved under "TOKEN", and
 * for grades, with no parameters. Results arrive separately through returnBanner and returnGrade.
 * Grade data fills index-aligned title, grade and fragment lists, which the pager adapter and
 * TabLayout then read, so initData must run before initViewPager and initTabLayout. Tapping a
 * banner opens a web screen with that item's link, and the back image closes the activity.
 */
package com.brileto.alingdu_parent.ui.feature.eagle;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.CourseList;
import com.brileto.alingdu_parent.bean.EagleBanner;
import com.brileto.alingdu_parent.bean.EagleGrade;
import com.brileto.alingdu_parent.bean.EagleMonth;
import com.brileto.alingdu_parent.ui.feature.eagle.fragment.TabFragment;
import com.brileto.alingdu_parent.ui.html5.eagle.EagleBannerActivity;
import com.brileto.alingdu_parent.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View, so the presenter wired in initPresenter delivers every request
 * result to the callbacks below.
 */
public class EagleActivity extends BaseActivity<EaglePresenter, EagleModel> implements EagleContract.View {
    /**
     * Largest tab count still laid out as fixed tabs; for example 4 grades give MODE_FIXED, while
     * 5 give MODE_SCROLLABLE.
     */
    public static final int MOVABLE_COUNT = 4;

    /**
     * Package-private so that EagleActivity_ViewBinding, in the same package, can assign this
     * field and the three view fields below.
     */
    TabLayout tabLayout;

    RollPagerView mRollPagerView;

    ViewPager viewpager;

    ImageView ivBack;


    /**
     * Replaced, not appended, by each returnBanner; both the click listener and the carousel
     * adapter index into it by position.
     */
    List<EagleBanner.BannerData>  bannerData = new ArrayList<>();

    /**
     * Tab titles; entry j belongs with tab_grade.get(j) and fragments.get(j).
     */
    private   List<String> tabs = new ArrayList<>();
    TabFragment tabFragment;
    /**
     * Stays null until grade data arrives, and MyPagerAdapter and the page listener read it only
     * after returnGrade has filled it.
     */
    private List<Fragment> fragments;

    String token;

    private  List<Integer> tab_grade = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_eagle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tabLayout, mRollPagerView, viewpager and ivBack through EagleActivity_ViewBinding,
        // which also routes the banner and back clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Slide animation lasts 5000 ms, and no hint view is set on the carousel.
        mRollPagerView.setAnimationDurtion(5000);
        mRollPagerView.setHintView(null);
        mRollPagerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards against banner data that is null or empty; otherwise the clicked position
                // picks the item whose link is opened.
                if (bannerData != null && bannerData.size() >0) {
                    String banner_url = bannerData.get(position).httpUrl;
                    // An item with an empty link is only logged, so the tap has no visible effect.
                    if (StringUtil.isEmpty(banner_url)) {
                        LogUtils.loge("bannerUrl-不跳转");
                    } else {
                        // EagleBannerActivity receives the link under the "linkUrl" extra.
                        startActivity(new Intent(mContext, EagleBannerActivity.class).
                                putExtra("linkUrl", banner_url));
                    }
                } else {
                    Log.e("test", "数据为空，不做处理");
                }
            }
        });
        // Both requests are independent, so the carousel and the tabs may fill in either order.
        token = SPUtils.getSharedStringData(this, "TOKEN");
        mPresenter.getBanner(token);
        mPresenter.getGrade(null);
    }

    @Override
    public void returnBanner(EagleBanner advis) {
        LogUtils.loge("返回轮播图数据为 = "+advis);
        // A response whose data is null leaves no adapter set, and later taps fall into the
        // empty-data branch.
        bannerData = advis.data;
        if (bannerData != null) {
            // Zero or one banner gets a play delay of 0, while two or more get 6000 ms.
            if (bannerData.size() < 2) {
                mRollPagerView.setPlayDelay(0);
            } else {
                mRollPagerView.setPlayDelay(6000);
            }
            // A new adapter per response captures the bannerData list as it is now.
            RollPagerAdapter adapter = new RollPagerAdapter(mRollPagerView);
            mRollPagerView.setAdapter(adapter);
        }
    }

    @Override
    public void returnGrade(EagleGrade gradeData) {
        LogUtils.loge("返回的年级数据为 " +gradeData.data.toString());
        // The count is read before initData; for example 3 grades yields 3 fragments and fixed
        // tabs.
        int size = gradeData.data.size();
        initData(gradeData.data);
        initViewPager();
        initTabLayout(size);
    }

    /**
     * Collects each grade's name and number, then creates one TabFragment per grade, passing
     * "GradeName" and "grade" in its arguments bundle.
     */
    private void initData(List<EagleGrade.Data> list) {
        tabs = new ArrayList<>();
        for(int i=0; i < list.size(); i++) {
            tabs.add(list.get(i).getGradeName());
            tab_grade.add(list.get(i).getGrade());
        }

        fragments = new ArrayList<>();
        for (int j=0; j < tab_grade.size(); j++) {
            // tabFragment ends up holding only the last fragment created.
            tabFragment = new TabFragment();
            //用于把参数传递给Fragment ，通过bundle.get...得到传过来的参数
            Bundle bundle = new Bundle();
            bundle.putString("GradeName", tabs.get(j));
            bundle.putInt("grade", tab_grade.get(j));
            tabFragment.setArguments(bundle);
            fragments.add(tabFragment);
        }
    }

    private void initTabLayout(int size) {
        int tabMode = size <= MOVABLE_COUNT ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE;
        tabLayout.setTabMode(tabMode);
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_normal_2), getResources().getColor(R.color.main_color));
        // Runs after initViewPager has set the adapter, so each tab takes its text from
        // MyPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Page selected last; it starts at 0, the first page shown.
     */
    int currentPageIndex;
    private void initViewPager() {
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Calls onPause on the page being left and onResume on the new page, if it is
                // added, so each fragment sees a tab switch as a pause or a resume.
                fragments.get(currentPageIndex).onPause(); // 调用切换前Fargment的onPause()
                if (fragments.get(position).isAdded()) {
                    fragments.get(position).onResume(); // 调用切换后Fargment的onResume()
                }
                currentPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * This error tip, returnMonth, returnCourseList and the loading callbacks do nothing here;
     * only returnErrorTip shows a message.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnMonth(EagleMonth monthData) {

    }

    @Override
    public void returnErrorTip(String msg) {
        // Shows the presenter's course-list error message as a short toast.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnCourseList(CourseList courseList) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


    /**
     * Feeds the carousel; getRealCount gives the number of banners and getView builds one slide
     * per banner position.
     */
    private class RollPagerAdapter extends LoopPagerAdapter {

        private List<EagleBanner.BannerData> rolls = new ArrayList<>();

        @SuppressWarnings("deprecation")
        public RollPagerAdapter(RollPagerView viewPager) {
            super(viewPager);
            // Shares the activity's list as it was when the adapter was built.
            this.rolls = bannerData;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            //设置图片背景
            ImageView view = new ImageView(container.getContext());
            // FIT_XY stretches each image to fill the slide.
            view.setAdjustViewBounds(true);
            view.setScaleType(ImageView.ScaleType.FIT_XY);

            // Glide loads the item's imgUrl as a GIF into the new ImageView.
            Glide.with(mContext).load(rolls.get(position).imgUrl).asGif().into(view);
            return view;
        }

        @Override
        public int getRealCount() {
            // A null list counts as zero slides.
            return rolls == null ? 0 : rolls.size();
        }

    }


    /**
     * Reads the activity's fragments and tabs lists directly, so both must hold one entry per
     * grade in the same order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position);
        }

    }

    /**
     * Both the banner and the back image are bound to this method, but only the back id closes the
     * screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
