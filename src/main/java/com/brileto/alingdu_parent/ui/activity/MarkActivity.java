/*
 * Hosts a two-page ViewPager, with MarkFragment at page 0 and ReadCountFragment at page 1, and
 * keeps a tab header in step with the page shown. The header has two labels, two underline views
 * and a time trigger. The task id from the launching intent goes to MarkFragment only. A page
 * change, a back press or the back icon each check the shared MediaPlayUtil player and stop and
 * release it if it is playing. A page change also posts an RxBus event naming the page that was
 * left. The time trigger opens a ChooseWindow whose query button posts the window itself over
 * RxBus.
 */
package com.brileto.alingdu_parent.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.fragment.MarkFragment;
import com.brileto.alingdu_parent.ui.fragment.ReadCountFragment;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.widget.ChooseWindow;
import com.brileto.alingdu_parent.widget.DatePickerDialog;

import java.util.ArrayList;

public class MarkActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These view fields are assigned by MarkActivity_ViewBinding, which looks each one up by id
     * and throws if it is missing, and they are set back to null by its unbind.
     */
    LinearLayout ll_read;
    LinearLayout ll_mark;
    TextView tv_read;
    TextView tv_mark;
    /**
     * v1 underlines the mark tab and v2 the read tab; every handler that switches pages shows one
     * and hides the other.
     */
    View v1;
    View v2;
    ViewPager vp;
    TextView tv_choose_time;

    ImageView iv_back;
    RelativeLayout rl_top;

    /**
     * Page order matters: index 0 must be MarkFragment and index 1 ReadCountFragment, because
     * onPageSelected and onClick both test positions 0 and 1 against that order.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();

    /**
     * A new window is built on every tap of tv_choose_time, and the query listener reads this
     * field when it is clicked, so it posts whichever window was built last.
     */
    private ChooseWindow mChooseWindow;

    /**
     * Taken from the "taskId" intent extra, so it is null when that extra is absent.
     */
    private String mTaskId;

    @Override
    public void initView() {

        mTaskId = getIntent().getStringExtra("taskId");

        ll_mark.setOnClickListener(this);
        ll_read.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_choose_time.setOnClickListener(this);

        // Only MarkFragment receives the task id; ReadCountFragment is created with no arguments.
        Bundle bundle = new Bundle();
        bundle.putString("taskId", mTaskId);

        MarkFragment markFragment=new MarkFragment();

        markFragment.setArguments(bundle);

        ReadCountFragment readCountFragment=new ReadCountFragment();

        fragments.add(markFragment);
        fragments.add(readCountFragment);

        MyPagerAdapter adapter=new MyPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // There are only two pages, so a limit of 2 keeps both fragments' views alive and
        // switching tabs does not rebuild either page.
        vp.setOffscreenPageLimit(2);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the mark tab. If audio is playing, the player is stopped before it
                // is released, and "stop_play_read" is posted with true; nothing is posted when
                // nothing was playing.
                if (position==0){

                    if (MediaPlayUtil.getInstance().isPlaying()){
                        MediaPlayUtil.getInstance().stop();
                        MediaPlayUtil.getInstance().release();
                        RxBus.getInstance().post("stop_play_read",true);
                    }
                    tv_mark.setTextColor(getResources().getColor(R.color.main_color));
                    tv_read.setTextColor(getResources().getColor(R.color.text_normal));
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    // The time trigger is hidden on the mark page and shown only on the read page.
                    tv_choose_time.setVisibility(View.INVISIBLE);
                }else if (position==1){

                    // This mirrors the page 0 branch for the read page and posts "stop_play_mark"
                    // instead.
                    if (MediaPlayUtil.getInstance().isPlaying()){
                        MediaPlayUtil.getInstance().stop();
                        MediaPlayUtil.getInstance().release();
                        RxBus.getInstance().post("stop_play_mark",true);
                    }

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

    /**
     * Serves pages directly from the list it is given, so getCount and getItem both follow that
     * list's size and order.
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



    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mark;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){


            case R.id.iv_back:
                // finish runs in both branches; the player is stopped and released first only when
                // it is playing.
                if (MediaPlayUtil.getInstance().isPlaying()){
                    MediaPlayUtil.getInstance().stop();
                    MediaPlayUtil.getInstance().release();
                    finish();
                }else {
                    finish();
                }
                break;

            // The tab tap sets the header itself and then moves the pager. When the page actually
            // changes, onPageSelected sets the same header state again and also stops any playing
            // audio.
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

            case R.id.tv_choose_time:

                // The start and end controls open DatePickerDialog, passing 1 for start and 2 for
                // end, and tv_query posts to RxBus. The window is not dismissed by any of these.
                mChooseWindow = new ChooseWindow(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){

                            case R.id.ll_choose_start:
                                DatePickerDialog.showDialogForLoading(MarkActivity.this,true, 1);
                                break;

                            case R.id.ll_choose_end:
                                DatePickerDialog.showDialogForLoading(MarkActivity.this,true, 2);
                                break;

                            case R.id.tv_query:
                                RxBus.getInstance().post("query", mChooseWindow);
                                break;
                        }
                    }
                });

                // The dropdown is anchored just below the top bar rl_top.
                mChooseWindow.showAsDropDown(rl_top);

                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed by returning true, after stopping and releasing the player if
        // it is playing, so the superclass never handles it. Every other key goes to super.
        if (keyCode==KeyEvent.KEYCODE_BACK){

            if (MediaPlayUtil.getInstance().isPlaying()){
                MediaPlayUtil.getInstance().stop();
                MediaPlayUtil.getInstance().release();
                finish();
            }else {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
