/*
 * Home screen with five bottom tabs, each backed by a fragment in fl_body. Switching tabs only
 * hides and shows fragments, so each keeps its state while hidden. On a fresh start the five
 * fragments are created and added under string tags. After recreation they are found again by the
 * same tags, and the tab index saved in onSaveInstanceState is restored. The back key first
 * returns to tab 0; from tab 0 it needs two presses within 2 s to move the task to the background.
 */
package com.brileto.alingdu_parent.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.TabEntity;
import com.brileto.alingdu_parent.ui.fragment.BookFragment;
import com.brileto.alingdu_parent.ui.fragment.ChildFragment;
import com.brileto.alingdu_parent.ui.fragment.MineFragment;
import com.brileto.alingdu_parent.ui.fragment.NewsFragment;
import com.brileto.alingdu_parent.ui.fragment.VideoFragment;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    CommonTabLayout tabLayout;
    /**
     * Time of the last back press on tab 0 that showed the exit toast; the initial 0 makes the
     * first press always show the toast.
     */
    private long exitTime = 0;
    //定义Fragment
    private MineFragment mMineFragment;
    private BookFragment mBookFragment;
    private VideoFragment mVideoFragment;
    private NewsFragment mNewsFragment;
    private ChildFragment mChildFragment;
    /**
     * Parallel arrays indexed by tab position in the same order as the SwitchTo cases, and they
     * must stay the same length; the middle tab has no title and uses one icon for both states.
     */
    private String[] mTitles = {"吾儿", "分级书库", "", "资讯", "我的"};
    private int[] mIconUnselectIds = {
            R.drawable.ic_son, R.drawable.ic_book,
            R.drawable.photo_select, R.drawable.ic_news_nor,
            R.drawable.ic_me};
    private int[] mIconSelectIds = {
            R.drawable.ic_son_press, R.drawable.ic_book_press,
            R.drawable.photo_select, R.drawable.ic_news_press,
            R.drawable.ic_me_press};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * currentTabPosition is only used while building the fragments; selectedPosition tracks the
     * shown fragment for the back key.
     */
    private int currentTabPosition;
    private int selectedPosition;

    /**
     * Starts this activity from the given one without any extras.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState decides whether the fragments are looked up again or created anew.
        initFragment(savedInstanceState);
    }

    private void initFragment(Bundle savedInstanceState) {
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        currentTabPosition = 0;
        //如果非第一次启动app则使用FragmentManager中找回的Fragment
        if (savedInstanceState != null) {
            // These tags must match the ones used in the add calls below, or the lookups return
            // null.
            mChildFragment = (ChildFragment) getSupportFragmentManager().findFragmentByTag("mChildFragment");
            mBookFragment = (BookFragment) getSupportFragmentManager().findFragmentByTag("mBookFragment");
            mVideoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag("mVideoFragment");
            mNewsFragment = (NewsFragment) getSupportFragmentManager().findFragmentByTag("mNewsFragment");
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mMineFragment");
            // Bundle.getInt falls back to 0 when no position was saved.
            currentTabPosition = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION");
        } else {
            //如果是第一次启动app，则创建Fragment
            mChildFragment = new ChildFragment();
            mBookFragment = new BookFragment();
            mVideoFragment = new VideoFragment();
            mNewsFragment = new NewsFragment();
            mMineFragment = new MineFragment();

            //然后通过事务加入到fl_body中
            mTransaction.add(R.id.fl_body, mChildFragment, "mChildFragment"); //儿子
            mTransaction.add(R.id.fl_body, mBookFragment, "mBookFragment"); //书库
            mTransaction.add(R.id.fl_body, mVideoFragment, "mVideoFragment"); //video
            mTransaction.add(R.id.fl_body, mNewsFragment, "mNewsFragment"); //资讯
            mTransaction.add(R.id.fl_body, mMineFragment, "mMineFragment");  //我的
        }
        // The add transaction is committed before SwitchTo commits its own, so the fragments are
        // added first and then hidden or shown.
        mTransaction.commit();
        SwitchTo(currentTabPosition);//显示当前选中的Fragment
        tabLayout.setCurrentTab(currentTabPosition);
    }

    /**
     * One transaction hides four fragments and shows the chosen one; a position outside 0 to 4
     * does nothing and leaves selectedPosition unchanged, and commitAllowingStateLoss lets the
     * switch run even after state has been saved.
     */
    private void SwitchTo(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                transaction.hide(mBookFragment);
                transaction.hide(mVideoFragment);
                transaction.hide(mNewsFragment);
                transaction.hide(mMineFragment);
                transaction.show(mChildFragment);
                transaction.commitAllowingStateLoss();
                selectedPosition = 0;
                break;
            case 1:
                transaction.show(mBookFragment);
                transaction.hide(mVideoFragment);
                transaction.hide(mNewsFragment);
                transaction.hide(mMineFragment);
                transaction.hide(mChildFragment);
                transaction.commitAllowingStateLoss();
                selectedPosition = 1;
                break;
            case 2:
                transaction.hide(mBookFragment);
                transaction.show(mVideoFragment);
                transaction.hide(mNewsFragment);
                transaction.hide(mMineFragment);
                transaction.hide(mChildFragment);
                transaction.commitAllowingStateLoss();
                selectedPosition = 2;
                break;
            case 3:
                transaction.hide(mBookFragment);
                transaction.hide(mVideoFragment);
                transaction.show(mNewsFragment);
                transaction.hide(mMineFragment);
                transaction.hide(mChildFragment);
                transaction.commitAllowingStateLoss();
                selectedPosition = 3;
                break;
            case 4:
                transaction.hide(mBookFragment);
                transaction.hide(mVideoFragment);
                transaction.hide(mNewsFragment);
                transaction.show(mMineFragment);
                transaction.hide(mChildFragment);
                transaction.commitAllowingStateLoss();
                selectedPosition = 4;
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.loge("onSaveInstanceState进来了1");
        // The tab bar's current index is what initFragment reads back under the same key.
        if (tabLayout != null) {
            LogUtils.loge("onSaveInstanceState进来了2");
            outState.putInt("HOME_CURRENT_TAB_POSITION", tabLayout.getCurrentTab());
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        intTab();
    }

    private void intTab() {
        // The loop runs over mTitles, and the selected icon is passed before the unselected one.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                SwitchTo(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from any other tab jumps to tab 0 and syncs the tab bar. On tab 0, a press at
            // 10000 ms shows the toast, a press at 11500 ms (1500 ms later) moves the task back,
            // and a press at 12500 ms would show the toast again. Back is always consumed, so it
            // never finishes the activity.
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
