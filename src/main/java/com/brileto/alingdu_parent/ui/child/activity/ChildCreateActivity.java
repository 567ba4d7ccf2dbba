/*
 * Shows a paged, pull-to-refresh list of shares for the child id stored under CHILD_ID, and lets
 * the user comment on one of them from a bottom input bar. The presenter's shareListRequest and
 * commentRequest calls come back through returnShareList and returnComment. An
 * openSoftPanel_ChildFragment event records which item is being commented on and opens the bar.
 * Focus on the input then shows the keyboard and starts a polling runnable that scrolls that item
 * above the bar. Sending, touching the list, the input's back callback or a hideSoft event close
 * the bar again.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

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
import com.brileto.alingdu_parent.ui.child.contract.ChildCreateContract;
import com.brileto.alingdu_parent.ui.child.model.ChildCreateModel;
import com.brileto.alingdu_parent.ui.child.presenter.ChildCreatePresenter;
import com.brileto.alingdu_parent.ui.main.adapter.ShareListAdapter;
import com.brileto.alingdu_parent.utils.KeywordUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.MessageEditText;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ChildCreateActivity extends BaseActivity<ChildCreatePresenter, ChildCreateModel> implements ChildCreateContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener, View.OnFocusChangeListener {

    @Bind(R.id.irc_child_create)
    IRecyclerView mIRecyclerView;
    @Bind(R.id.rl_foot_bar)
    RelativeLayout rl_foot_bar;
    @Bind(R.id.et_message)
    MessageEditText et_message;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    private ShareListAdapter mShareListAdapter;
    /**
     * Page number sent with each list request, as a string. It starts at 1, is reset to 1 on
     * refresh and is raised before each load-more request.
     */
    private int currentPage = 1;
    /**
     * Backing list handed to the adapter. initRecy empties it before the adapter is built.
     */
    private List<ShareListBean.Share> data = new ArrayList<>();
    private int position;
    /**
     * Screen view of the item being commented on. showSoftPanel reads it to measure how far to
     * scroll, so the event must set it before the input gains focus.
     */
    private View commentView;
    /**
     * Share id sent with the comment request. It comes from the last openSoftPanel_ChildFragment
     * event.
     */
    private String shareContentId;
    /**
     * Holder of the commented item. returnComment finds that item's comment container through it.
     */
    private ViewHolderHelper mHelper;
    /**
     * Last non-empty input text, kept by the text watcher. Clearing the input sets empty text,
     * which the watcher skips, so this still holds the sent comment when returnComment runs.
     */
    private String commentContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_childcreate;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists only from API 21, so older devices fall back to a
                // plain finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        initRecy();
        // Requests the first page using currentPage (1) and the CHILD_ID read from shared
        // preferences. initRecy has already run, so the response finds an adapter.
        mPresenter.shareListRequest(new GetShareListBean(AppApplication.getToken(), currentPage + "", "10", "1", SPUtils.getSharedStringData(mContext, "CHILD_ID")));

        //打开键盘
        mRxManager.on("openSoftPanel_ChildFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean comment) {
                // Remembers which item the comment is for. showSoftPanel, sendComment and
                // returnComment read these values later.
                position = comment.position;
                commentView = comment.view;
                shareContentId = comment.share.shareContent.shareContentId + "";
                mHelper = comment.helper;
                et_message.setHint("请输入您的评论(300字以内)");
                openSoftPanel();
            }
        });
        et_message.setOnFocusChangeListener(this);
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text gives the send button shape_send_enable with the login_hint colour.
                // Any other text gives it shape_send_unable with white, and records the text in
                // commentContent.
                if (StringUtil.isEmpty(s.toString())) {
                    tv_send.setBackgroundResource(R.drawable.shape_send_enable);
                    tv_send.setTextColor(getResources().getColor(R.color.login_hint));
                } else {
                    commentContent = s.toString();
                    tv_send.setBackgroundResource(R.drawable.shape_send_unable);
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        //触摸布局时  隐藏评论键盘
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });
        mIRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeSoftPanel();
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // handles clicks after the bar is closed.
                return false;
            }
        });
        tv_send.setOnClickListener(this);
        // Lets other screens close the comment bar by posting a hideSoft event.
        mRxManager.on("hideSoft", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                closeSoftPanel();
            }
        });
    }

    /**
     * Sets up the adapter and the refresh and load-more callbacks on one shared data list. This
     * must happen before any request whose result reaches the adapter.
     */
    private void initRecy() {
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        mShareListAdapter = new ShareListAdapter(mContext, data);
        mIRecyclerView.setAdapter(mShareListAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnShareList(ShareListBean shareListBean) {
        // This local list from the response hides the data field, and it is what goes to the
        // adapter.
        List<ShareListBean.Share> data = shareListBean.data;
        LogUtils.loge("返回的阅读分享数据" + shareListBean.toString());
        // The adapter's page flag, set by onRefresh or onLoadMore, picks the case. A refresh stops
        // the spinner and replaces all rows; an empty page empties the list. A load-more appends a
        // non-empty page, or marks the footer THE_END when the page is empty.
        if (mShareListAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mShareListAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mShareListAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnComment(BaseResponse baseResponse) {
        LogUtils.loge("评论结果" + baseResponse.toString());
        // Only a code of exactly "200" adds the comment; any other code changes nothing on screen.
        // The container comes from mHelper, so the comment lands under the item chosen in the last
        // event.
        if (baseResponse.code.equals("200")) {
            LinearLayout ll_comment_container = (LinearLayout) mHelper.getView(R.id.ll_comment_container);
            ll_comment_container.setVisibility(View.VISIBLE);
            //动态添加评论内容
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Layout margins are in pixels, so this puts a 20 px gap above each added comment.
            params.topMargin = 20;
            // This local view hides the commentView field.
            View commentView = View.inflate(this, R.layout.item_comments, null);
            TextView tv_comment_content = (TextView) commentView.findViewById(R.id.tv_comment_content);
            String name = SPUtils.getSharedStringData(mContext, "NICKNAME") + ":";
            String comment = name + commentContent;
            // Builds text such as "Nick:Nice book", then passes the "Nick:" prefix as the keyword,
            // with nick_color, to KeywordUtil.matcherSearchTitle. The text view shows the result
            // of that call.
            SpannableString matcherSearchTitle = KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.nick_color), comment, name);
            tv_comment_content.setText(matcherSearchTitle);
            ll_comment_container.addView(commentView, params);
        }
    }

    @Override
    public void onRefresh() {
        // The flag must be set before the request, so that returnShareList replaces the rows
        // instead of appending to them.
        mShareListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.shareListRequest(new GetShareListBean(AppApplication.getToken(), currentPage + "", "10", "1", SPUtils.getSharedStringData(mContext, "CHILD_ID")));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the flag makes the response append. currentPage is raised before the request is
        // built, so after page 1 the first load-more asks for page 2.
        mShareListAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.shareListRequest(new GetShareListBean(AppApplication.getToken(), currentPage + "", "10", "1", SPUtils.getSharedStringData(mContext, "CHILD_ID")));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                sendComment();
                break;
        }
    }

    //发送评论
    private void sendComment() {
        // Empty input only shows a toast. Otherwise the request sends the trimmed text, the share
        // id from the last event and "0". The bar then closes at once, without waiting for the
        // response.
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            mPresenter.commentRequest(new CommentBean(AppApplication.getToken(), et_message.getText().toString().trim(), shareContentId, "0"));
            closeSoftPanel();
        }
    }

    //关闭软键盘
    private void closeSoftPanel() {
        // If the input has focus, dropping its focusability clears that focus, which reaches
        // onFocusChange(false) and hides the keyboard. The setText("") that follows leaves
        // commentContent untouched, because the watcher skips empty text.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }

    //打开软键盘
    private void openSoftPanel() {
        // The input must be focusable again before requestFocus, or the request would not give it
        // focus. Gaining focus runs onFocusChange(true).
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    //用于屏幕高度的计算
    private int mShowLastHeight;

    /**
     * Returns the bottom edge of the window's visible frame. When the keyboard covers part of the
     * window, this value drops below the full height.
     */
    private int getDecorViewHeight() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    /**
     * True from gaining focus until losing it. showSoftPanel reposts itself only while this is
     * true.
     */
    private boolean softPanelIsShow = false;
    /**
     * Built with the activity, so its posts run on the looper of the thread that constructs the
     * activity.
     */
    private Handler handler = new Handler();

    final Runnable showSoftPanel = new Runnable() {
        @Override
        public void run() {
            //处理软件盘的折叠与隐藏！根据高度变化来确定是否显示了软键盘或隐藏
            int newHeight = getDecorViewHeight();
            // The keyboard counts as shown once two readings in a row match and differ from the
            // screen height. On a 1920 px screen, readings of 1920, then 1100, then 1100 lead the
            // third run to scroll. Until then, each run stores its reading and retries after 10 ms
            // while the flag is true.
            if (mShowLastHeight == newHeight && newHeight != DisplayUtil.getScreenHeight(mContext)) {
                //高度已稳定，软键盘已弹出
                int[] location = new int[2];
                rl_foot_bar.getLocationOnScreen(location);

                int[] relative = new int[2];
                commentView.getLocationOnScreen(relative);
                // This is the distance from the bar's top to the item's bottom on screen. An item
                // at y=1200 that is 300 px tall ends at 1500; with the bar at y=1100, the list
                // scrolls 400 px up over 100 ms. A negative value scrolls the other way.
                int needScrollHeight = relative[1] + commentView.getHeight() - location[1];
                //滚动上去
                mIRecyclerView.smoothScrollBy(needScrollHeight, 100);
                commentView.getLocationOnScreen(relative);

                // Resetting the reading and removing pending posts ends the polling for this
                // opening.
                mShowLastHeight = 0;
                handler.removeCallbacks(this);
            } else {
                mShowLastHeight = newHeight;
                if (softPanelIsShow) {
                    handler.postDelayed(this, 10);
                }
            }
        }
    };

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        //主要控制软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Gaining focus forces the keyboard up and starts showSoftPanel after 20 ms. Losing focus
        // stops its reposting, makes the input unfocusable again and hides the keyboard.
        if (hasFocus) {
            softPanelIsShow = true;
            //弹出软键盘
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            handler.postDelayed(showSoftPanel, 20);
        } else {
            softPanelIsShow = false;
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }
}
