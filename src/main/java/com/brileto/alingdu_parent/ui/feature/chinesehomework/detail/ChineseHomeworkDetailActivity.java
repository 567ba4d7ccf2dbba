/*
 * Shows one Chinese homework task as three swipeable tabs: aloud reading, recitation and chanting.
 * Each tab is its own fragment, and all three get the task id from the launching intent. The
 * activity is the View side of ReciteTaskDetailContract. A reward event posted under
 * "chineseHomework_award" stores the bean count and asks the presenter to send the reward. The
 * presenter then answers through returnRewardStudent on success or showErrorTip on failure.
 * Leaving by the back area or the back key finishes the screen and pauses audio that is still
 * playing.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ReciteTaskDetail;
import com.brileto.alingdu_parent.bean.RewardStudentBean;
import com.brileto.alingdu_parent.music.AudioPlayer;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.fragment.AloudHomeworkFragment;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.fragment.ReciteHomeworkFragment;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.fragment.ReciteReadHomeworkFragment;
import com.brileto.alingdu_parent.ui.feature.payaidou.charge.AiDouChargeNewActivity;
import com.brileto.alingdu_parent.widget.RewardResultDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ChineseHomeworkDetailActivity extends BaseActivity<ReciteTaskDetailPresenter, ReciteTaskDetailModel> implements ReciteTaskDetailContract.View {
    private static final String TAG = ChineseHomeworkDetailActivity.class.getSimpleName();
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Page titles handed to the adapter; index i must name the fragment at index i in fragments.
     */
    private List<String> names = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Page that gets paused on the next switch; starts at 0 because the pager opens on the first
     * page.
     */
    private int currentPageIndex = 0;//当前的页面索引
    int taskId;
    @Override
    public void initPresenter() {
        ((ReciteTaskDetailPresenter)mPresenter).setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Falls back to 0 when the launching intent carries no "taskId" extra.
        taskId = getIntent().getIntExtra("taskId",0);

        names.add("朗读作业");
        names.add("背诵作业");
        names.add("吟诵作业");
        tabLayout.addTab(tabLayout.newTab().setText("朗读作业"));
        tabLayout.addTab(tabLayout.newTab().setText("背诵作业"));
        tabLayout.addTab(tabLayout.newTab().setText("吟诵作业"));

        // READ_TYPE 1, 2 and 3 follow the tab order, and list order fixes each fragment's pager
        // position.
        fragments.add(createFragment(1,taskId));
        fragments.add(createFragment2(2,taskId));
        fragments.add(createFragment3(3,taskId));

        fragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, names);
        viewpager.setAdapter(fragmentPagerAdapter);
        // Binds the tab strip to the pager, so the tab titles come from the adapter built with
        // names.
        tabLayout.setupWithViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // The adapter keeps neighbouring pages alive, so the page being left is paused by
                // hand. The new page is resumed only if it is already attached. For example,
                // swiping from 0 to 1 pauses fragment 0 and resumes fragment 1.
                fragments.get(currentPageIndex).onPause(); // 调用切换前Fragment的onPause()
                if(fragments.get(position).isAdded()){
                    fragments.get(position).onResume(); // 调用切换后Fragment的onResume()
                }
                // Must be updated last so the next switch pauses the page now showing.
                currentPageIndex = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager, which in turn fires onPageSelected above.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //打赏
        mRxManager.on("chineseHomework_award", new Action1<RewardStudentBean>() {
            @Override
            public void call(RewardStudentBean rewardStudentBean) {
                // Saved before the request because returnRewardStudent reads it later to print the
                // amount; a second award posted before the first answer overwrites it.
                aidouNum = rewardStudentBean.integralCount;
                mPresenter.awardStudentRequest(rewardStudentBean);
            }
        });
    }

    /**
     * All three factories build the same bundle, READ_TYPE plus taskId, and differ only in
     * fragment class.
     */
    private Fragment createFragment3(int i,int taskId) {
        ReciteReadHomeworkFragment uiFgt3 = new ReciteReadHomeworkFragment();
        Bundle data = new Bundle();
        data.putInt("READ_TYPE", i);
        data.putInt("taskId", taskId);
        uiFgt3.setArguments(data);
        return uiFgt3;
    }

    private Fragment createFragment2(int i,int taskId) {
        ReciteHomeworkFragment uiFgt2 = new ReciteHomeworkFragment();
        Bundle data2 = new Bundle();
        data2.putInt("READ_TYPE", i);
        data2.putInt("taskId", taskId);
        uiFgt2.setArguments(data2);
        return uiFgt2;
    }

    private Fragment createFragment(int i,int taskId) {
        AloudHomeworkFragment uiFgt = new AloudHomeworkFragment();
        Bundle data = new Bundle();
        data.putInt("READ_TYPE", i);
        data.putInt("taskId", taskId);
        uiFgt.setArguments(data);
        return uiFgt;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chinesehomeworkdetail;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the ll_back click through
        // ChineseHomeworkDetailActivity_ViewBinding.
        ButterKnife.bind(this);

    }
    @Override
    public void showLoading(String title) {

    }
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Audio is paused only when the shared AudioPlayer reports it is playing.
        finish();
        if(AudioPlayer.get().isPlaying())
            AudioPlayer.get().pausePlayer();

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same handling as the back area, and the event still passes to
        // super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            if(AudioPlayer.get().isPlaying())
                AudioPlayer.get().pausePlayer();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Detail results are ignored by this screen.
     */
    @Override
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail) {

    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Every error the presenter reports lands here: a short toast, then the recharge screen opens
     * with the bean count stored under "beancount".
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
        Intent intent = new Intent(ChineseHomeworkDetailActivity.this, AiDouChargeNewActivity.class);
        intent.putExtra("beanCount",SPUtils.getSharedStringData(ChineseHomeworkDetailActivity.this,"beancount"));
        startActivity(intent);
    }
    /**
     * Bean count of the latest reward event, set in the RxManager handler and shown in the result
     * dialog.
     */
    String aidouNum;

    @Override
    public void returnRewardStudent(BaseResponse baseResponse) {
        LogUtils.loge("返回的打赏结果为" + baseResponse.toString());
        String num = aidouNum;
        final RewardResultDialog rewardResultDialog = new RewardResultDialog(ChineseHomeworkDetailActivity.this, R.layout.dialog_awardresult, R.id.iv_reward_return);
        rewardResultDialog.setListener(new RewardResultDialog.OnItemClickListener() {
            @Override
            public void OnItemClick(RewardResultDialog dialog, View view) {
                int id = view.getId();
                if (id == R.id.iv_reward_return) {
                    rewardResultDialog.dismiss();
                }
            }
        });
        // The dialog is shown first, and its count text view is looked up afterwards.
        rewardResultDialog.show();
        TextView tv_award_num = (TextView) rewardResultDialog.findViewById(R.id.tv_award_num);
        // With integralCount "10" and the stored AWARD_STUDENT string S, the text reads "奖赏" + S +
        // "10" + "爱豆".
        tv_award_num.setText("奖赏" + SPUtils.getSharedStringData(mContext, "AWARD_STUDENT") + num + "爱豆");
        // Tells subscribers of "get_beancount" that the balance changed after the reward.
        RxBus.getInstance().post("get_beancount",true);
    }
}
