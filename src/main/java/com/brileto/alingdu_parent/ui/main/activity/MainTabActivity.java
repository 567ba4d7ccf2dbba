/*
 * Hosts five fragments in one container and switches among them from a custom bottom bar of five
 * tabs. onCreate caches each tab's icon and label, and initFragment then adds the fragments under
 * fixed tags, or finds them again by tag after a recreation. SwitchTo shows one fragment, hides
 * the other four and restyles the bar through changeTab. selectedPosition is the shared state:
 * onSaveInstanceState stores it, initFragment restores it, and onKeyDown reads it to step back to
 * tab 0 before a two-press exit check.
 */
package com.brileto.alingdu_parent.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.main.fragment.BookFragment;
import com.brileto.alingdu_parent.ui.main.fragment.ChildFragment;
import com.brileto.alingdu_parent.ui.main.fragment.MineFragment;
import com.brileto.alingdu_parent.ui.main.fragment.NewsFragment;
import com.brileto.alingdu_parent.ui.main.fragment.VideoFragment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;

/**
 * 主页面
 */
public class MainTabActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Time in milliseconds of the last back press that showed the exit toast on tab 0. Starting at
     * 0 makes the first press always show the toast, since now minus 0 is far above 2000.
     */
    private long exitTime = 0;

    @Override
    public int getLayoutId() {
        // This layout must hold fl_body, tab_layout1..5, iv_menu1..5 and tab_tv1..5, because each
        // is looked up by id with no null check.
        return R.layout.activity_maintab;
    }

    /**
     * Starts the activity with a plain intent that carries no extras.
     */
    public static void startAction(Activity mContext) {
        Intent intent = new Intent(mContext, MainTabActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Index-aligned with tab positions 0–4. Slot 2 has an empty title and the same drawable in
     * both icon arrays, so the middle tab's image does not change when it is selected.
     */
    private String[] mTitles = {"吾儿", "分级书库", "", "资讯", "我的"};
    //未被选中的图标
    private int[] mIconUnselectIds = {
            R.drawable.ic_son, R.drawable.ic_book, R.drawable.photo_select,
            R.drawable.ic_news_nor, R.drawable.ic_me};
    //被选中的图标
    private int[] mIconSelectIds = {
            R.drawable.ic_son_press, R.drawable.ic_book_press, R.drawable.photo_select,
            R.drawable.ic_news_press, R.drawable.ic_me_press};
    //存储部件的集合
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initFragment, because initFragment ends in SwitchTo, and its
        // changeTab dereferences every bt_menu and tv_menu entry.
        for (int i = 0; i < bt_menu.length; i++) {
            bt_menu[i] = (ImageView) findViewById(bt_menu_id[i]);
            tv_menu[i] = (TextView) findViewById(bt_menu_tv_id[i]);
        }
        initFragment(savedInstanceState);
        // The tab_layout fields are used right after super.onCreate, so they must already be bound
        // by then.
        tab_layout1.setOnClickListener(this);
        tab_layout2.setOnClickListener(this);
        tab_layout3.setOnClickListener(this);
        tab_layout4.setOnClickListener(this);
        tab_layout5.setOnClickListener(this);
    }

    /**
     * The tab shown at startup: 0 on a fresh start, or the saved index after a recreation.
     */
    private int currentTabPosition;

    /**
     * One fragment per tab, in the order Child 0, Book 1, Video 2, News 3, Mine 4. The string tags
     * used in initFragment repeat these field names and must stay identical in both branches.
     */
    private ChildFragment mChildFragment;//吾儿
    private BookFragment mBookFragment;//分级书库
    private VideoFragment mVideoFragment;
    private NewsFragment mNewsFragment;//资讯
    private MineFragment mMineFragment;//我的

    /**
     * On a fresh start, all five fragments are added to fl_body in one transaction and stay added;
     * only hide and show change which one is visible. After a recreation the fragment manager
     * already holds them, so they are fetched by tag instead of added again, which would stack
     * duplicates.
     */
    private void initFragment(Bundle savedInstanceState) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        currentTabPosition = 0;
        if (savedInstanceState != null) {
            mChildFragment = (ChildFragment) getSupportFragmentManager().findFragmentByTag("mChildFragment");
            mBookFragment = (BookFragment) getSupportFragmentManager().findFragmentByTag("mBookFragment");
            mVideoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag("mVideoFragment");
            mNewsFragment = (NewsFragment) getSupportFragmentManager().findFragmentByTag("mNewsFragment");
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mMineFragment");
            // Bundle.getInt returns 0 when the key is absent, so a missing entry falls back to the
            // first tab.
            currentTabPosition = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION");//恢复fragment页面
        } else {
            mChildFragment = new ChildFragment();
            mBookFragment = new BookFragment();
            mVideoFragment = new VideoFragment();
            mNewsFragment = new NewsFragment();
            mMineFragment = new MineFragment();
            beginTransaction.add(R.id.fl_body, mChildFragment, "mChildFragment");
            beginTransaction.add(R.id.fl_body, mBookFragment, "mBookFragment");
            beginTransaction.add(R.id.fl_body, mVideoFragment, "mVideoFragment");
            beginTransaction.add(R.id.fl_body, mNewsFragment, "mNewsFragment");
            beginTransaction.add(R.id.fl_body, mMineFragment, "mMineFragment");
        }
        // Transactions run in commit order, so the adds here take effect before the hide and show
        // that SwitchTo commits next.
        beginTransaction.commit();
        SwitchTo(currentTabPosition);
    }

    /**
     * The last position SwitchTo actually displayed. It is read by onKeyDown and saved by
     * onSaveInstanceState.
     */
    private int selectedPosition;

    /**
     * The bar is restyled first, then one transaction hides four fragments and shows one. For
     * example, SwitchTo(3) shows News, hides the rest and sets selectedPosition to 3.
     * commitAllowingStateLoss avoids an exception when a switch happens after state was saved. A
     * position outside 0–4 only restyles the bar: no case matches, so no transaction is committed
     * and selectedPosition is unchanged.
     */
    private void SwitchTo(int position) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();//开启一个事务

        changeTab(position);

        switch (position) {
            case 0:
                beginTransaction.hide(mBookFragment);
                beginTransaction.hide(mVideoFragment);
                beginTransaction.hide(mNewsFragment);
                beginTransaction.hide(mMineFragment);
                beginTransaction.show(mChildFragment);
                beginTransaction.commitAllowingStateLoss();
                selectedPosition = 0;
                break;
            case 1:
                beginTransaction.show(mBookFragment);
                beginTransaction.hide(mVideoFragment);
                beginTransaction.hide(mNewsFragment);
                beginTransaction.hide(mMineFragment);
                beginTransaction.hide(mChildFragment);
                beginTransaction.commitAllowingStateLoss();//提交事务
                selectedPosition = 1;
                break;
            case 2:
                beginTransaction.hide(mBookFragment);
                beginTransaction.show(mVideoFragment);
                beginTransaction.hide(mNewsFragment);
                beginTransaction.hide(mMineFragment);
                beginTransaction.hide(mChildFragment);
                beginTransaction.commitAllowingStateLoss();//提交事务
                selectedPosition = 2;
                break;
            case 3:
                beginTransaction.hide(mBookFragment);
                beginTransaction.hide(mVideoFragment);
                beginTransaction.show(mNewsFragment);
                beginTransaction.hide(mMineFragment);
                beginTransaction.hide(mChildFragment);
                beginTransaction.commitAllowingStateLoss();//提交事务
                selectedPosition = 3;
                break;
            case 4:
                beginTransaction.hide(mBookFragment);
                beginTransaction.hide(mVideoFragment);
                beginTransaction.hide(mNewsFragment);
                beginTransaction.show(mMineFragment);
                beginTransaction.hide(mChildFragment);
                beginTransaction.commitAllowingStateLoss();//提交事务
                selectedPosition = 4;
                break;
        }
    }

    @Override
    public void initView() {

    }

    private void intTab() {

    }

    /**
     * Filled in onCreate from the two id arrays below, with entry i belonging to tab i.
     */
    private ImageView bt_menu[] = new ImageView[5];
    private TextView tv_menu[] = new TextView[5];
    private int bt_menu_id[] = {R.id.iv_menu1, R.id.iv_menu2, R.id.iv_menu3, R.id.iv_menu4, R.id.iv_menu5};
    private int bt_menu_tv_id[] = {R.id.tab_tv1, R.id.tab_tv2, R.id.tab_tv3, R.id.tab_tv4, R.id.tab_tv5};

    /**
     * Set by MainTabActivity$$ViewBinder and used only as click targets in onCreate.
     */
    @Bind(R.id.tab_layout1)
    LinearLayout tab_layout1;//吾儿
    @Bind(R.id.tab_layout2)
    LinearLayout tab_layout2;//分级书库
    @Bind(R.id.tab_layout3)
    LinearLayout tab_layout3;
    @Bind(R.id.tab_layout4)
    LinearLayout tab_layout4;//资讯
    @Bind(R.id.tab_layout5)
    LinearLayout tab_layout5;//我的

    /**
     * Every pass sets one tab: the matching index gets its selected icon and main_color text, and
     * every other tab gets its unselected icon and login_hint text. An index outside 0–4 therefore
     * leaves all five tabs unselected.
     */
    private void changeTab(int index) {
        for (int i = 0; i < bt_menu.length; i++) {
            if (index == i) {
                if (index == 2) {
                    // tv_menu[2] is hidden on every pass whatever the index, so the middle tab
                    // never shows a label.
                    tv_menu[2].setVisibility(View.GONE);
                    DisplayUtil.setWidgetHeight(bt_menu[2], DisplayUtil.dip2px(43.0F));
                    DisplayUtil.setWidgetHeight(bt_menu[2], DisplayUtil.dip2px(43.0F));
                    tv_menu[i].setText(mTitles[i]);
                    bt_menu[index].setImageResource(mIconSelectIds[index]);
                    tv_menu[i].setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    tv_menu[2].setVisibility(View.GONE);
                    DisplayUtil.setWidgetHeight(bt_menu[2], DisplayUtil.dip2px(43.0F));
                    tv_menu[i].setText(mTitles[i]);
                    bt_menu[index].setImageResource(mIconSelectIds[index]);
                    tv_menu[i].setTextColor(getResources().getColor(R.color.main_color));
                }
            } else {
                if (index == 2) {
                    tv_menu[2].setVisibility(View.GONE);
                    DisplayUtil.setWidgetHeight(bt_menu[2], DisplayUtil.dip2px(47.0F));
                    tv_menu[i].setText(mTitles[i]);
                    bt_menu[i].setImageResource(mIconUnselectIds[i]);
                    tv_menu[i].setTextColor(getResources().getColor(R.color.login_hint));
                } else {
                    tv_menu[2].setVisibility(View.GONE);
                    DisplayUtil.setWidgetHeight(bt_menu[2], DisplayUtil.dip2px(47.0F));
                    tv_menu[i].setText(mTitles[i]);
                    bt_menu[i].setImageResource(mIconUnselectIds[i]);
                    tv_menu[i].setTextColor(getResources().getColor(R.color.login_hint));
                }
            }
        }
    }

    /**
     * The back key is always reported as consumed, so super.onKeyDown runs only for other keys.
     * The video player gets the first claim, and the tab logic runs only if it declines.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JCVideoPlayer.backPress()) {
                return true;
            }
            switch (selectedPosition) {
                default:
                    // On any tab but 0, back returns to tab 0 instead of leaving.
                    if (selectedPosition != 0) {
                        SwitchTo(0);
                    } else {
                        // On tab 0, two presses within 2000 ms are needed to leave. For example,
                        // with exitTime at 0, a press at 10000 shows the toast and records 10000.
                        // A press at 11500 gives 1500, which is not above 2000, so the task moves
                        // to the background. A press at 13000 instead gives 3000 and shows the
                        // toast again.
                        if ((System.currentTimeMillis() - exitTime) > 2000) {
                            ToastUitl.showShort("再按一次退出");
                            exitTime = System.currentTimeMillis();
                        } else {
                            // This sends the whole task to the background instead of finishing the
                            // activity, so it keeps its state.
                            moveTaskToBack(true);
                        }
                    }
            }
        } else {
            b = super.onKeyDown(keyCode, event);

        }
        return b;
    }

    @Override
    public void onBackPressed() {
        // Gives the video player first claim on the back action before the default handling runs.
        if (JCVideoPlayer.backPress()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 保存当前选中的页面位置，重建时由initFragment恢复
     */

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one initFragment reads.
        outState.putInt("HOME_CURRENT_TAB_POSITION", selectedPosition);
        LogUtils.loge("onSaveInstanceState进来了1");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_layout1:
                // Only tab 0 posts this RxBus event, and it posts it on every click, even when tab
                // 0 is already showing.
                RxBus.getInstance().post("get_jilibang", true);
                SwitchTo(0);
                break;
            case R.id.tab_layout2:
                SwitchTo(1);
                break;
            case R.id.tab_layout3:
                SwitchTo(2);
                break;
            case R.id.tab_layout4:
                SwitchTo(3);
                break;
            case R.id.tab_layout5:
                SwitchTo(4);
                break;
        }
    }
}
