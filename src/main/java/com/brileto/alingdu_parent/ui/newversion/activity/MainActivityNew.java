package com.brileto.alingdu_parent.ui.newversion.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.bean.TabEntity;
import com.brileto.alingdu_parent.ui.newversion.fragment.homepage.HomePageFragment;
import com.brileto.alingdu_parent.ui.newversion.fragment.homeschool.HomeSchoolFragment;
import com.brileto.alingdu_parent.ui.newversion.fragment.mine.MineFragmentNew;

import java.util.ArrayList;

/**
 * 主页面: 首页, 家校, 我的
 */
public class MainActivityNew extends BaseActivity {
    CommonTabLayout tabLayout;
    private long exitTime = 0;
    private String[] mTitles = {"首页", "家校", "我的"};
    private String[] mTags = {"mHomePageFragment", "mHomeSchoolFragment", "mMineFragment"};
    private int[] mIconUnselectIds = {R.drawable.ic_home, R.drawable.ic_school, R.drawable.ic_me};
    private int[] mIconSelectIds = {R.drawable.ic_home_press, R.drawable.ic_school_press, R.drawable.ic_me_press};
    private Fragment[] mFragments = new Fragment[mTitles.length];
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                SwitchTo(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initFragment(Bundle savedInstanceState) {
        int currentTabPosition = 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (savedInstanceState != null) {
            //使用FragmentManager中找回的Fragment
            for (int i = 0; i < mTags.length; i++) {
                mFragments[i] = getSupportFragmentManager().findFragmentByTag(mTags[i]);
            }
            currentTabPosition = savedInstanceState.getInt(AppConstant.HOME_CURRENT_TAB_POSITION);
        } else {
            //创建Fragment, 加入到fl_body中
            mFragments[0] = new HomePageFragment();
            mFragments[1] = new HomeSchoolFragment();
            mFragments[2] = new MineFragmentNew();
            for (int i = 0; i < mTags.length; i++) {
                transaction.add(R.id.fl_body, mFragments[i], mTags[i]);
            }
        }
        transaction.commit();
        SwitchTo(currentTabPosition);
        tabLayout.setCurrentTab(currentTabPosition);
    }

    private void SwitchTo(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == position) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
        selectedPosition = position;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabLayout != null) {
            outState.putInt(AppConstant.HOME_CURRENT_TAB_POSITION, tabLayout.getCurrentTab());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectedPosition != 0) {
                SwitchTo(0);
                tabLayout.setCurrentTab(0);
            } else {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUitl.showShort("再按一次退出");
                    exitTime = System.currentTimeMillis();
                } else {
                    moveTaskToBack(true);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
