/*
 * Shows, one page per question, the questions a child got wrong, with a "current/total" counter
 * and previous, next and back buttons. initView reads the token and child id from shared
 * preferences and the book, read, type and difficulty values from the launching intent, then asks
 * the presenter for the list. The presenter answers through returnWrongTestList, which builds the
 * pager adapter and a page listener that keeps the counter and buttons in step. Button taps reach
 * onViewClicked through the binding class, which also fills the view fields once ButterKnife.bind
 * runs after super.onCreate.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata.lookwrong;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jude.rollviewpager.RollPagerView;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.GetWrongTestListBean;
import com.brileto.alingdu_parent.bean.WrongTestListBean;
import com.brileto.alingdu_parent.ui.adapter.LookWrongAdapter;

public class LookWrongActivity extends BaseActivity<LookWrongPresenter, LookWrongModel> implements LookWrongContract.View {
    /**
     * The view fields are not private because the binding class in this package assigns them
     * directly.
     */
    ImageView iv_back;

    RollPagerView roll_checkwrong;

    Button bt_latest;

    Button bt_next;

    Button bt_back;

    TextView tv_index;
    private ViewPager mViewPager;

    private String mToken;
    private int mBookId;
    private int mReadId;
    private int mType;
    String studentId;
    int hard;
    /**
     * Set only when a response arrives, at the same time as mViewPager; the page listener and the
     * click handler read its question count.
     */
    private WrongTestListBean.WrongTestList data;
    LookWrongAdapter lookWrongAdapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        studentId = SPUtils.getSharedStringData(this, "CHILD_ID");
        // A missing extra becomes 0 rather than failing.
        mBookId = getIntent().getIntExtra("BOOKID", 0);
        mReadId = getIntent().getIntExtra("READID", 0);
        mType = getIntent().getIntExtra("READ_TYPE", 0);
        hard = getIntent().getIntExtra("HARD", 0);
        LogUtils.loge("传过来的参数" + mBookId + " " + mReadId + " " + mType);

        getWrongTestList();
    }

    private void getWrongTestList() {
        // Values go into the request in this order: token, book, read, type, student, difficulty.
        mPresenter.wrongTestListRequest(new GetWrongTestListBean(mToken,mBookId,mReadId,mType,studentId,hard));
    }

    @Override
    public void returnWrongTestList(WrongTestListBean wrongTestListBean) {
        LogUtils.loge("wrongTestListBean" + wrongTestListBean);
        data = wrongTestListBean.data;
        // The pager starts on the first question, so five questions show "1/5".
        tv_index.setText("1/" + wrongTestListBean.data.questionList.size());
        lookWrongAdapter = new LookWrongAdapter(mContext, data,mType);
        // The pager's own hint is cleared, leaving tv_index as the only position display.
        roll_checkwrong.setHintView(null);
        roll_checkwrong.setAdapter(lookWrongAdapter);
        // The inner ViewPager is kept so the buttons can change pages directly.
        mViewPager =  roll_checkwrong.getViewPager();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The page index is zero-based, so selecting index 2 of 5 shows "3/5".
                tv_index.setText((i+1)+"/"+ data.questionList.size());
                if(i==0){
                    bt_latest.setBackgroundResource(R.drawable.up_gray);
                }else{
                    bt_latest.setBackgroundResource(R.drawable.upper_icon);
                }
                // On the last page, such as index 4 of 5, next is hidden and back, which closes
                // the screen, takes its place.
                if(i==data.questionList.size()-1){
                    bt_next.setVisibility(View.GONE);
                    bt_back.setVisibility(View.VISIBLE);
                }else {
                    bt_next.setVisibility(View.VISIBLE);
                    bt_back.setVisibility(View.GONE);
                    // Every page but the last restores both arrow images, undoing a grey previous
                    // arrow left from page 0.
                    bt_latest.setBackgroundResource(R.drawable.upper_icon);
                    bt_next.setBackgroundResource(R.drawable.lower_icon);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Both iv_back and bt_back just close the activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.bt_latest:
                // Before the list arrives mViewPager is null, so the arrow buttons do nothing.
                if (mViewPager != null) {
                    if(mViewPager.getCurrentItem()!=0){
                        // Passing false jumps without animation; the counter is also set here from
                        // the new position.
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, false);
                        tv_index.setText((mViewPager.getCurrentItem()+1)+"/"+ data.questionList.size());
                    }
                    if(mViewPager.getCurrentItem()==0){
                        bt_latest.setBackgroundResource(R.drawable.up_gray);
                    }
                }
                break;
            case R.id.bt_back:
                this.finish();
                break;
            case R.id.bt_next:
                if (mViewPager != null) {
                    // On the last page bt_next is already hidden, so this step is only reached
                    // with a later page to move to.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
                    tv_index.setText((mViewPager.getCurrentItem()+1)+"/"+ data.questionList.size());
                    if(mViewPager.getCurrentItem()== data.questionList.size()-1){
                        bt_next.setVisibility(View.GONE);
                        bt_back.setVisibility(View.VISIBLE);
                    }
                }
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkwrong;
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String s) {

    }
}
