package com.brileto.alingdu_parent.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.brileto.alingdu_parent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资讯: 教育资讯, 活动安排, 现场回顾
 */
public class NewsFragment extends BaseFragment {
    TabLayout mTabLayout;
    ViewPager mViewPager;
    private List<String> mTitles = Arrays.asList("教育资讯", "活动安排", "现场回顾");

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new EducateFragment());
        fragments.add(new ArrangementFragment());
        fragments.add(new ReviewFragment());
        mViewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
