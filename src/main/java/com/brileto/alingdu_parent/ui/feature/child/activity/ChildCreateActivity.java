/*
 * Lists reading-share posts for the child stored under CHILD_ID and lets the parent comment on one
 * of them. Paging goes through the presenter: onRefresh and onLoadMore set currentPage and the
 * adapter's refresh flag, and returnShareList reads that flag to replace or append. An RxManager
 * event records which post, view and holder were tapped, shows the bottom bar and focuses the
 * input. onFocusChange then shows the keyboard and starts the showSoftPanel poll, which scrolls
 * the tapped item above the bar. sendComment sends the request and closes the bar, and
 * returnComment appends the new comment into the remembered holder.
 */
package com.brileto.alingdu_parent.ui.feature.child.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.GetShareListBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.TranBean;
import com.brileto.alingdu_parent.ui.adapter.ShareListAdapter;
import com.brileto.alingdu_parent.ui.feature.child.contract.ChildCreateContract;
import com.brileto.alingdu_parent.ui.feature.child.model.ChildCreateModel;
import com.brileto.alingdu_parent.ui.feature.child.presenter.ChildCreatePresenter;
import com.brileto.alingdu_parent.utils.KeywordUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.MessageEditText;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 创作
 */

public class ChildCreateActivity extends BaseActivity<ChildCreatePresenter, ChildCreateModel>
        implements ChildCreateContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener, View.OnFocusChangeListener {


    IRecyclerView mIRecyclerView;
    RelativeLayout rl_foot_bar;
    MessageEditText et_message;
    TextView tv_send;
    Toolbar mToolbar;

    private int currentPage = 1;//当前页
    private ShareListAdapter mShareListAdapter;
    /**
     * Backing list handed to the adapter. initRecy clears it before building the adapter.
     */
    private List<ShareListBean.Share> data = new ArrayList<ShareListBean.Share>();
    /**
     * position, commentView, shareContentId and mHelper are overwritten by each
     * openSoftPanel_ChildFragment event. showSoftPanel, sendComment and returnComment read them
     * later, so they always describe the most recently tapped post.
     */
    private int position;
    private View commentView;
    private String shareContentId;
    private ViewHolderHelper mHelper;

    //上一次屏幕高度
    private int mShowLastHeight;
    //判断软键盘是否显示
    private boolean softPanelIsShow = false;

    /**
     * Holds the last non-empty input. afterTextChanged does not overwrite it when the field is
     * emptied, so it still has the sent text after closeSoftPanel clears the field and before
     * returnComment runs.
     */
    private String commentContent;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_childcreate;
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断版本号，sdk>= 21时要做的事情
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        initRecy();
        // The first page is requested with isShow true.
        getShareList(true);

        mRxManager.on("openSoftPanel_ChildFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean myBean) {
                position = myBean.position;
                commentView = myBean.view;//要插入的视图
                // Stored as a String because CommentBean takes it as text.
                shareContentId = myBean.share.shareContent.shareContentId + "";
                mHelper = myBean.helper;
                et_message.setHint("请输入您的评论(300字以内)");//设置输入框提示
                openSoftPanel();//打开软键盘
            }
        });

        //EditText焦点获取就会切换到软键盘的监听
        et_message.setOnFocusChangeListener(this);
        /**
         * 添加输入文字变化的监听
         */
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Switches the send button's background and text colour depending on whether the
                // field has text.
                if (!StringUtil.isEmpty(editable.toString())) {
                    commentContent = editable.toString();
                    tv_send.setBackgroundResource(R.drawable.shape_send_unable);
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_send.setBackgroundResource(R.drawable.shape_send_enable);
                    tv_send.setTextColor(getResources().getColor(R.color.login_hint));
                }
            }
        });

        /**
         * 监听软键盘返回按钮
         */
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();//关闭软键盘
            }
        });

        /**
         * 触摸List关闭面板
         */
        mIRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                closeSoftPanel();//点击之后要关闭软键盘和底栏
                // Returning false leaves the touch unconsumed, so the list still scrolls while the
                // panel closes.
                return false;
            }
        });

        tv_send.setOnClickListener(this);

        //主界面点击要隐藏软键盘
        mRxManager.on("hideSoft", new Action1<Boolean>() {
            @Override
            public void call(Boolean myBean) {
                closeSoftPanel();
            }
        });
    }

    /**
     * 请求数据
     */
    private void getShareList(boolean isShow) {
        // Sends the token, the current page as text, "10", "1" and CHILD_ID from shared
        // preferences. isShow is passed straight to the presenter.
        mPresenter.shareListRequest(new GetShareListBean(AppApplication.getToken(),
                currentPage + "", "10", "1", SPUtils.getSharedStringData(mContext, "CHILD_ID")), isShow);
    }

    /**
     * 初始化
     */
    private void initRecy() {
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Cleared before the adapter is built, so a second initRecy starts from an empty list.
        data.clear();
        mShareListAdapter = new ShareListAdapter(mContext, data);
        mIRecyclerView.setAdapter(mShareListAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String dialogInfo) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * 读书分享列表返回结果
     *
     * @param data
     */
    @Override
    public void returnShareList(ShareListBean data) {
        List<ShareListBean.Share> shareList = data.data;
        LogUtils.loge("返回的阅读分享数据" + data.toString());
        // onRefresh sets the flag to true and onLoadMore to false before each request. A response
        // is therefore routed by the last user action, not by the page it answers.
        if (mShareListAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);//取消刷新
            mShareListAdapter.replaceAll(shareList);
        } else {
            // In load-more mode an empty page marks THE_END. currentPage stays at the value
            // onLoadMore raised it to.
            if (shareList.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mShareListAdapter.addAll(shareList);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnComment(BaseResponse data) {
        LogUtils.loge("评论结果" + data.toString());
        // Only code "200" adds the comment on screen. Other responses are only logged.
        if (data.code.equals("200")){
            //评论成功之后,向列表下面增加一条新的评论
            LinearLayout ll_comment_container = (LinearLayout) mHelper.getView(R.id.ll_comment_container);
            ll_comment_container.setVisibility(View.VISIBLE);
            final LinearLayout.LayoutParams commentParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Each new comment row sits 20 pixels below the one before it.
            commentParams.topMargin = 20;
            View view = View.inflate(ChildCreateActivity.this, R.layout.item_comments, null);
            TextView tv_comment_content = (TextView) view.findViewById(R.id.tv_comment_content);
            // Example: nickname "A" and comment "Nice" give "A:Nice". The prefix "A:" is passed on
            // its own so matcherSearchTitle gets it along with the nick_color colour.
            String name = SPUtils.getSharedStringData(mContext, "NICKNAME") +":";
            String comment = name+commentContent;
            tv_comment_content.setText(KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.nick_color), comment, name));
            ll_comment_container.addView(view,commentParams);
        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Going back to page 1 with the refresh flag true makes returnShareList replace the whole
        // list.
        currentPage = 1;
        mShareListAdapter.getPageBean().setRefresh(true);
        mIRecyclerView.setRefreshing(true);
        getShareList(true);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        // Moves to the next page. The refresh flag false makes returnShareList append the results
        // or mark the end.
        currentPage++;
        mShareListAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        getShareList(false);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sendComment();
                break;
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // If StringUtil reports the field empty, a toast is shown and nothing is sent. Otherwise
        // the trimmed text is sent for the remembered shareContentId.
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            mPresenter.commentRequest(new CommentBean(AppApplication.getToken(),
                    et_message.getText().toString().trim(), shareContentId, "0"));
            // Closing clears the field. commentContent keeps the text for returnComment.
            closeSoftPanel();
        }
    }

    /**
     * 关闭键盘和底栏
     */
    private void closeSoftPanel() {
        // Making the field unfocusable drops its focus, which goes through onFocusChange(false)
        // and hides the keyboard. The bar is then hidden and the text cleared.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");//清空文字
    }

    /**
     * 打开软键盘
     */
    private void openSoftPanel() {
        //切换到软键盘模式
        rl_foot_bar.setVisibility(View.VISIBLE);
        // Focusability has to come back first, because closeSoftPanel and onFocusChange turn it
        // off. requestFocus then triggers onFocusChange(true), which shows the keyboard.
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    /**
     * 得到整个界面的高度
     *
     * @return
     */
    private int getDecorViewHeight() {
        Rect rect = new Rect();
        // The visible frame shrinks while the keyboard covers part of the window. rect.bottom is
        // therefore the lower edge of the visible area, not the full window height.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    /**
     * EditText的焦点变化监听事件
     *
     * @param view
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;//表示软键盘开启
            //显示软键盘
            inputManager.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            handler.postDelayed(showSoftPanel, 20);
        } else {
            softPanelIsShow = false;//关闭软键盘
            // Focusability is turned off, so tapping the field does not reopen the keyboard until
            // openSoftPanel enables it again.
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            inputManager.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }

    /**
     * Built during activity construction on the main thread, so showSoftPanel runs where views can
     * be read.
     */
    private Handler handler = new Handler();
    /**
     * 等界面高度稳定后滚动列表,使评论区域位于底栏之上
     */
    final Runnable showSoftPanel = new Runnable() {
        @Override
        public void run() {
            //得到整个界面的高度
            int decorHeight = getDecorViewHeight();
            // Polls until two readings in a row match and also differ from the screen height,
            // meaning the keyboard has finished resizing the window. Example with a 1920 screen
            // and readings 1920, 1200, 1200: the first fails against mShowLastHeight 0, the second
            // fails against 1920, and the third matches and scrolls.
            if (mShowLastHeight == decorHeight
                    && decorHeight != DisplayUtil.getScreenHeight(mContext)) {
                //列表上移,用评论区域底部的位置减去底栏的位置
                int[] rl_location = new int[2];
                rl_foot_bar.getLocationOnScreen(rl_location);
                int[] commentLocation = new int[2];
                commentView.getLocationOnScreen(commentLocation);
                int commentBottomY = commentLocation[1] + commentView.getHeight();
                int footBarY = rl_location[1];
                // Positive when the comment's bottom edge is below the bar's top edge. For
                // example, comment bottom 1500 and bar top 1100 scroll the list up by 400 pixels
                // over 100 ms. A negative value scrolls down.
                int scroll_y = commentBottomY - footBarY;
                //移动到指定点
                mIRecyclerView.smoothScrollBy(scroll_y, 100);
                //重新赋值找位置
                int[] commentLocation_ = new int[2];
                commentView.getLocationOnScreen(commentLocation_);
                // Reset to 0 so the next opening needs fresh matching readings.
                mShowLastHeight = 0;
                handler.removeCallbacks(this);
            } else {
                //记录上一次系统高度
                mShowLastHeight = decorHeight;
                // Polling stops once focus is lost, because onFocusChange clears softPanelIsShow.
                if (softPanelIsShow) {
                    handler.postDelayed(this, 10);
                }
            }
        }
    };

}
