/*
 * Shows the user's orders as five swipeable pages with a tab strip (all, awaiting payment,
 * awaiting receipt, completed, cancelled), each page backed by its own fragment. Setup happens in
 * initPresenter: the title list and fragment list are filled in the same order so index i pairs a
 * title with its page. That pairing is handed to one pager adapter and tied to the TabLayout. A
 * page-change listener then pauses the page being left and resumes the newly shown one. The back
 * icon closes the screen.
 */
package com.brileto.alingdu_parent.ui.feature.myorder;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.MyOrderList;
import com.brileto.alingdu_parent.ui.feature.myorder.forpay.ForPayFragment;
import com.brileto.alingdu_parent.ui.feature.myorder.fragment.AllOrderFragment;
import com.brileto.alingdu_parent.ui.feature.myorder.fragment.CancelFragment;
import com.brileto.alingdu_parent.ui.feature.myorder.fragment.CompleteFragment;
import com.brileto.alingdu_parent.ui.feature.myorder.fragment.ForGoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity<MyOrderPresenter, MyOrderModel> implements MyOrderContract.View {
    ImageView ivBack;
    TabLayout tabLayout;
    ViewPager viewpager;
    /**
     * Tab titles, kept parallel to fragments: names.get(i) labels the page fragments.get(i) shows.
     */
    private List<String> names = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Index of the page last reported as shown; the int default 0 matches the pager's first page
     * before any swipe.
     */
    int currentPageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    public void initPresenter() {
        // Titles in page order; the order must match the fragment order added below or tabs would
        // label the wrong pages.
        names.add("全部");
        names.add("待付款");
        names.add("待收货");
        names.add("已完成");
        names.add("已取消");
        tabLayout.addTab(tabLayout.newTab().setText(names.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(names.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(names.get(2)));
        tabLayout.addTab(tabLayout.newTab().setText(names.get(3)));
        tabLayout.addTab(tabLayout.newTab().setText(names.get(4)));
        // Each page gets READ_TYPE equal to its index, so page 0 carries 0 and page 4 carries 4.
        fragments.add(createFragment(0));
        fragments.add(createFragment1(1));
        fragments.add(createFragment2(2));
        fragments.add(createFragment3(3));
        fragments.add(createFragment4(4));
        // One adapter takes both lists, so adding a page means appending to names and fragments
        // together.
        fragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, names);
        viewpager.setAdapter(fragmentPagerAdapter);
        // Links the tab strip and the pager, so tapping a tab switches the page and swiping moves
        // the selected tab.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Forwards visibility to the fragments. Example: swiping from page 0 to page 2 calls
            // onPause on fragment 0, onResume on fragment 2 if it is attached, then stores 2.
            @Override
            public void onPageSelected(int position) {
                //回调pause和resume方法
                fragments.get(currentPageIndex).onPause(); // 调用切换前Fargment的onPause()
                // The adapter may not have attached the target fragment yet, so onResume is called
                // only once it is added.
                if (fragments.get(position).isAdded()) {
                    fragments.get(position).onResume(); // 调用切换后Fargment的onResume()
                }
                // Stored last, so the next selection pauses this page rather than the one before
                // it.
                currentPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each createFragment variant differs only in the fragment class; all put the given type under
     * "READ_TYPE" in the arguments.
     */
    private Fragment createFragment(int type) {
        Fragment fragment = new AllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment createFragment1(int type) {
        Fragment fragment = new ForPayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment createFragment2(int type) {
        Fragment fragment = new ForGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment createFragment3(int type) {
        Fragment fragment = new CompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment createFragment4(int type) {
        Fragment fragment = new CancelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

    }

    /**
     * Wired to the back icon's click listener, which closes this screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void returnMyOrderList(MyOrderList myOrderList) {

    }

    @Override
    public void returnRemoveOrder(BaseResponse response) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
