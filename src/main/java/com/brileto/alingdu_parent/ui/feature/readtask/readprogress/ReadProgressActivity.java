/*
 * Shows read progress as two swipeable pages: a teacher page and a children page, each built with
 * a "READ_TYPE" argument of 1 or 2. Two tab TextViews act as a switch. Tapping one selects its
 * page and swaps both tab backgrounds. Swiping swaps the backgrounds through the page-change
 * listener instead. The back area closes the screen. The bound view fields are filled by
 * ButterKnife in onCreate.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.readprogress;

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
import com.brileto.alingdu_parent.ui.fragment.ReadProgressChildrenFragment;
import com.brileto.alingdu_parent.ui.fragment.ReadProgressTeacherFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：阅读进展
 */
public class ReadProgressActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_teacherPublish)
    TextView tvTeacherPublish;
    @BindView(R.id.tv_childrenPublish)
    TextView tvChildrenPublish;
    /**
     * Order matters: index 0 is the teacher page and index 1 the children page, matching the
     * positions checked in onPageSelected and passed to setCurrentItem.
     */
    private List<Fragment> fragments = new ArrayList<>();//Fragment集合
    private FragmentPagerAdapter fragmentPagerAdapter;//适配器
    @Override
    public int getLayoutId() {
        return R.layout.activity_readprogress;
    }


    @Override
    public void initPresenter() {

    }



    @Override
    public void initView() {
        // Teacher gets READ_TYPE 1 and children get 2, so each fragment can tell which list it
        // shows.
        Fragment fragment_teacher = createTeacherFragment(1);
        fragments.add(fragment_teacher);
        Fragment fragment_children = createChildrenFragment(2);
        fragments.add(fragment_children);
        fragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(),fragments);
        viewpager.setAdapter(fragmentPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // There are only two pages, so position 0 uses the plain left/right drawables and
                // position 1 the "1" variants; any other position would leave the tabs unchanged.
                if(position == 0){
                    tvTeacherPublish.setBackgroundResource(R.drawable.bg_toolbar_left);
                    tvChildrenPublish.setBackgroundResource(R.drawable.bg_toolbar_right);
                }else if(position == 1){
                    tvTeacherPublish.setBackgroundResource(R.drawable.bg_toolbar_left1);
                    tvChildrenPublish.setBackgroundResource(R.drawable.bg_toolbar_right1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    /**
     * The type goes into the arguments Bundle under "READ_TYPE" rather than a field, so it is
     * still there when the system recreates the fragment.
     */
    private Fragment createTeacherFragment(int i) {
        ReadProgressTeacherFragment readProgressTeacherFragment = new ReadProgressTeacherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", i);
        readProgressTeacherFragment.setArguments(bundle);
        return readProgressTeacherFragment;
    }

    private Fragment createChildrenFragment(int i) {
        ReadProgressChildrenFragment readProgressChildrenFragment = new ReadProgressChildrenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", i);
        readProgressChildrenFragment.setArguments(bundle);
        return readProgressChildrenFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate; until it runs, rlBack, viewpager and both tab fields
        // are null.
        ButterKnife.bind(this);

    }

    /**
     * Each tab first sets the same backgrounds onPageSelected would. This keeps the tabs right
     * even when the tapped page is already current, since the pager then fires no selection event.
     */
    @OnClick({R.id.rl_back, R.id.tv_childrenPublish, R.id.tv_teacherPublish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_childrenPublish:
                tvChildrenPublish.setBackgroundResource(R.drawable.bg_toolbar_right1);
                tvTeacherPublish.setBackgroundResource(R.drawable.bg_toolbar_left1);
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_teacherPublish:
                tvTeacherPublish.setBackgroundResource(R.drawable.bg_toolbar_left);
                tvChildrenPublish.setBackgroundResource(R.drawable.bg_toolbar_right);
                viewpager.setCurrentItem(0);
                break;
        }
    }
}
