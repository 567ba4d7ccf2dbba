/*
 * Shows two pages of evaluation data in a ViewPager. Page 0 is a teacher fragment and page 1 is a
 * children fragment. The two header tabs switch pages, and every page change restyles both tabs,
 * so the tabs and the pager stay in step whether the user taps or swipes.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.fragment.EvaluationDataChildrenFragment;
import com.brileto.alingdu_parent.ui.fragment.EvaluationDataTeacherFragment;

import java.util.ArrayList;
import java.util.List;

public class EvaluationDataActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_teacherPublish)
    TextView tvTeacherPublish;
    @BindView(R.id.tv_childrenPublish)
    TextView tvChildrenPublish;
    /**
     * Never filled in this class. It is passed to the adapter as it is.
     */
    private List<String> names = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluationdata;
    }

    @Override
    public void initPresenter() {


    }


    @Override
    public void initView() {
        // The order in which fragments are added fixes the page indices. Index 0 is the teacher
        // fragment with READ_TYPE 1, and index 1 is the children fragment with READ_TYPE 2.
        // onPageSelected and onViewClicked both rely on this order.
        fragments.add(createFragment(1));
        fragments.add(createFragment1(2));


        fragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, names);
        viewpager.setAdapter(fragmentPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only indices 0 and 1 exist, so both tab backgrounds are always set together. For
                // example, tapping the children tab calls setCurrentItem(1), which fires this
                // callback with 1 and switches both tabs to their alternate drawables.
                if (i == 0) {
                    tvTeacherPublish.setBackgroundResource(R.drawable.bg_toolbar_left);
                    tvChildrenPublish.setBackgroundResource(R.drawable.bg_toolbar_right);
                } else if (i == 1) {
                    tvChildrenPublish.setBackgroundResource(R.drawable.bg_toolbar_right1);
                    tvTeacherPublish.setBackgroundResource(R.drawable.bg_toolbar_left1);

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Stores the page's type under the READ_TYPE key in the fragment's arguments. createFragment1
     * does the same for the children page.
     */
    private Fragment createFragment(int i) {
        EvaluationDataTeacherFragment bookRackFragment = new EvaluationDataTeacherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", i);
        bookRackFragment.setArguments(bundle);
        return bookRackFragment;
    }

    private Fragment createFragment1(int i) {
        EvaluationDataChildrenFragment bookRackFragment = new EvaluationDataChildrenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", i);
        bookRackFragment.setArguments(bundle);
        return bookRackFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills the @BindView fields and the @OnClick handler from
        // this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back,R.id.tv_childrenPublish,R.id.tv_teacherPublish})
    public void onViewClicked(View view) {
        // Tab taps only move the pager, and onPageSelected then restyles the tabs. The back area
        // closes the activity.
        switch (view.getId()) {
            case R.id.rl_back:

                finish();
                break;
            case R.id.tv_teacherPublish:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_childrenPublish:
                viewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
