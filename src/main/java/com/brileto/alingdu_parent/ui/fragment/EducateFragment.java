/*
 * Hosts two child list pages, created with type "1" and type "2", in a ViewPager headed by the
 * tv_latest and tv_hot tabs. Tapping a tab styles it and moves the pager. Swiping fires
 * onPageSelected, which applies the same styling, so the highlighted tab follows the page either
 * way. No presenter is used.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseFragmentAdapter1;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.ChildViewPager;

import java.util.ArrayList;

/**
 * @package_name: com.brileto.alingdu_parent.ui.fragment
 * @desc:含“最新”、“最热”两页的界面
 */
public class EducateFragment extends BaseFragment implements View.OnClickListener {

    TextView tv_latest;
    TextView tv_hot;
    ChildViewPager mViewPager;
    BaseFragmentAdapter1 baseFragmentAdapter1;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_educate;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        tv_latest.setOnClickListener(this);
        tv_hot.setOnClickListener(this);
        // Clearing the list first keeps it at exactly two pages if initView runs again on this
        // instance.
        fragments.clear();
        fragments.add(createFragment("1"));
        fragments.add(createFragment("2"));
        // The child fragment manager makes both pages belong to this fragment rather than to its
        // activity.
        baseFragmentAdapter1 = new BaseFragmentAdapter1(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(baseFragmentAdapter1);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                LogUtils.loge("当前选中" + i);
                // Page 0 maps to the latest tab and page 1 to the hot tab; any other index leaves
                // both tabs as they are.
                if (i == 0) {
                    tv_latest.setBackgroundResource(R.drawable.shape_news_detail);
                    tv_latest.setTextColor(getResources().getColor(R.color.main_color));
                    tv_hot.setBackgroundDrawable(null);
                    tv_hot.setTextColor(getResources().getColor(R.color.gray_1));
                } else if (i == 1) {
                    tv_hot.setBackgroundResource(R.drawable.shape_news_detail);
                    tv_hot.setTextColor(getResources().getColor(R.color.main_color));
                    tv_latest.setBackgroundDrawable(null);
                    tv_latest.setTextColor(getResources().getColor(R.color.gray_1));
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The tab styles are set here before setCurrentItem, and onPageSelected sets them again
        // when the page actually changes.
        switch (v.getId()) {
            case R.id.tv_latest:
                tv_latest.setBackgroundResource(R.drawable.shape_news_detail);
                tv_latest.setTextColor(getResources().getColor(R.color.main_color));
                tv_hot.setBackgroundDrawable(null);
                tv_hot.setTextColor(getResources().getColor(R.color.gray_1));
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_hot:
                tv_hot.setBackgroundResource(R.drawable.shape_news_detail);
                tv_hot.setTextColor(getResources().getColor(R.color.main_color));
                tv_latest.setBackgroundDrawable(null);
                tv_latest.setTextColor(getResources().getColor(R.color.gray_1));
                mViewPager.setCurrentItem(1);
                break;
        }

    }

    /**
     * Each page receives its type as a String argument stored under the key "type".
     */
    private EducatesFragment createFragment(String type) {
        EducatesFragment educatesFragment = new EducatesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        educatesFragment.setArguments(bundle);
        return educatesFragment;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
