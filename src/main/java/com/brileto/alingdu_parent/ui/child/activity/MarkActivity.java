/*
 * Shows two swipeable pages, a MarkFragment at index 0 and a ReadCountFragment at index 1, with
 * two header tabs above them. Tapping a tab jumps the ViewPager to its page, and swiping fires
 * onPageSelected; both paths apply the same styling. For page 0, tv_mark is highlighted and v1
 * shown. For page 1, tv_read is highlighted and v2 shown, and tv_choose_time is visible only on
 * this page. The fragments list is built once in initView and handed by reference to the adapter,
 * which reads its pages from it.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.child.fragment.MarkFragment;
import com.brileto.alingdu_parent.ui.child.fragment.ReadCountFragment;

import java.util.ArrayList;

public class MarkActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_read)
    LinearLayout ll_read;
    @Bind(R.id.ll_mark)
    LinearLayout ll_mark;
    @Bind(R.id.tv_read)
    TextView tv_read;
    @Bind(R.id.tv_mark)
    TextView tv_mark;
    @Bind(R.id.v1)
    View v1;
    @Bind(R.id.v2)
    View v2;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.tv_choose_time)
    TextView tv_choose_time;
    /**
     * Order in this list defines ViewPager positions: index 0 pairs with the ll_mark tab and index
     * 1 with ll_read.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mark;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        ll_mark.setOnClickListener(this);
        ll_read.setOnClickListener(this);
        // The MarkFragment is added first so it becomes page 0, matching the ll_mark tab; swapping
        // the two adds would put each tab on the wrong page.
        MarkFragment markActivity = new MarkFragment();
        ReadCountFragment readCountFragment = new ReadCountFragment();
        fragments.add(markActivity);
        fragments.add(readCountFragment);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);

        vp.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the other is shown,
        // so neither is torn down when swiping between them.
        vp.setOffscreenPageLimit(2);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist; any other value leaves the header unchanged.
                if (position == 0){
                    tv_mark.setTextColor(getResources().getColor(R.color.main_color));
                    tv_read.setTextColor(getResources().getColor(R.color.text_normal));
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    tv_choose_time.setVisibility(View.INVISIBLE);
                } else if (position == 1){
                    tv_mark.setTextColor(getResources().getColor(R.color.text_normal));
                    tv_read.setTextColor(getResources().getColor(R.color.main_color));
                    v1.setVisibility(View.INVISIBLE);
                    v2.setVisibility(View.VISIBLE);
                    tv_choose_time.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Styling is set here directly as well as in onPageSelected, because setCurrentItem only
        // triggers onPageSelected when the page actually changes; a tap on the already current tab
        // still reapplies the styling here.
        switch (v.getId()) {
            case R.id.ll_mark:
                tv_mark.setTextColor(getResources().getColor(R.color.main_color));
                tv_read.setTextColor(getResources().getColor(R.color.text_normal));
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                vp.setCurrentItem(0);
                tv_choose_time.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_read:
                tv_mark.setTextColor(getResources().getColor(R.color.text_normal));
                tv_read.setTextColor(getResources().getColor(R.color.main_color));
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.VISIBLE);
                vp.setCurrentItem(1);
                tv_choose_time.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * getItem(position) returns the list element at that index and getCount returns the list's
     * size, so with the list built in initView there are exactly two pages.
     */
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
