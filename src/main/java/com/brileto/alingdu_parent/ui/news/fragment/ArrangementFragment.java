/*
 * Hosts two ArrangementsFragment pages, created with types "1" and "2", inside a child pager, with
 * two tab labels above it. Tapping a label restyles both labels and moves the pager to the
 * matching page. Swiping the pager fires onPageSelected, which applies the same styling, so the
 * labels and the page match whichever way the page changes. The fragment loads no data of its own,
 * so initPresenter is empty.
 */
package com.brileto.alingdu_parent.ui.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseFragmentAdapter1;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.ChildViewPager;

import java.util.ArrayList;

public class ArrangementFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tv_latest)
    TextView tv_latest;
    @Bind(R.id.tv_hot)
    TextView tv_hot;
    @Bind(R.id.vp_detail)
    ChildViewPager mViewPager;
    /**
     * The list is shared with the pager adapter. It is cleared in initView so that a repeated
     * initView does not add a second pair of pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_arrangement;
    }

    @Override
    protected void initView() {
        tv_latest.setOnClickListener(this);
        tv_hot.setOnClickListener(this);
        fragments.clear();
        // Index 0 (type "1") goes with tv_latest and index 1 (type "2") goes with tv_hot. Both
        // onPageSelected and onClick rely on this order, so reordering the pages means changing
        // both of them.
        fragments.add(createFragment("1"));
        fragments.add(createFragment("2"));
        // getChildFragmentManager is used because the pages are nested inside this fragment, not
        // the activity.
        BaseFragmentAdapter1 baseFragmentAdapter = new BaseFragmentAdapter1(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(baseFragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist. The selected label gets the shape background and
                // the main colour, and the other label gets no background and gray text.
                if (position == 0) {
                    tv_latest.setBackgroundResource(R.drawable.shape_news_detail);
                    tv_latest.setTextColor(getResources().getColor(R.color.main_color));
                    tv_hot.setBackgroundDrawable(null);
                    tv_hot.setTextColor(getResources().getColor(R.color.gray_1));
                } else if (position == 1) {
                    tv_hot.setBackgroundResource(R.drawable.shape_news_detail);
                    tv_hot.setTextColor(getResources().getColor(R.color.main_color));
                    tv_latest.setBackgroundDrawable(null);
                    tv_latest.setTextColor(getResources().getColor(R.color.gray_1));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_latest:
                tv_latest.setBackgroundResource(R.drawable.shape_news_detail);
                tv_latest.setTextColor(getResources().getColor(R.color.main_color));
                tv_hot.setBackgroundDrawable(null);
                tv_hot.setTextColor(getResources().getColor(R.color.gray_1));
                // When the page actually changes, setCurrentItem also fires onPageSelected, which
                // repeats this styling. Styling here first keeps the label right even when the
                // tapped page is already current.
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
     * The type travels in the arguments bundle, which ArrangementsFragment reads in initView with
     * getString("type"). Because the value is in the arguments, it is still there when the system
     * recreates the fragment.
     */
    private ArrangementsFragment createFragment(String type) {
        ArrangementsFragment arrangementsFragment = new ArrangementsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        arrangementsFragment.setArguments(bundle);
        return arrangementsFragment;
    }
}
