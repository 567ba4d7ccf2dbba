/*
 * Shows a book's reading shares as a paged list, lets the user like or unlike an entry and post a
 * reply, and patches the tapped row's views in place instead of reloading. initView requests page
 * 1, and refresh or load-more request further pages of 10, which returnShareList replaces or
 * appends. Bus events record the tapped row's position, share id and view helper in fields that
 * the later presenter callbacks read, so each response acts on the row tapped last. Focusing the
 * input field shows the keyboard and starts a polling runnable that scrolls the list so the tapped
 * comment sits just above the input bar.
 */
package com.brileto.alingdu_parent.ui.book.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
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
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.SupportBean;
import com.brileto.alingdu_parent.bean.TranBean;
import com.brileto.alingdu_parent.ui.book.contract.ReadShareContract;
import com.brileto.alingdu_parent.ui.book.model.ReadShareModel;
import com.brileto.alingdu_parent.ui.book.presenter.ReadSharePresenter;
import com.brileto.alingdu_parent.ui.main.adapter.ShareListAdapter;
import com.brileto.alingdu_parent.utils.KeywordUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.MessageEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class ReadShareFragment extends BaseFragment<ReadSharePresenter, ReadShareModel> implements ReadShareContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener, View.OnFocusChangeListener {
    @Bind(R.id.irc_readshare)
    IRecyclerView mIRecyclerView;
    @Bind(R.id.et_message)
    MessageEditText et_message;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.rl_foot_bar)
    RelativeLayout rl_foot_bar;
    private String mBookId;
    private ShareListAdapter mShareListAdapter;
    /**
     * Page number sent as a string: load-more increments it and refresh resets it to 1.
     */
    private int currentPage = 1;
    private List<ShareListBean.Share> data = new ArrayList<>();
    private ShareListBean.Share mShare;
    /**
     * Index of the row last liked or replied to, read again when the presenter's response arrives.
     */
    private int position;
    private String shareContentId, commentContent;
    //存储每条条目的点赞显示情况
    private HashMap<Integer, Integer> mZanMap;
    /**
     * Like count per row position, seeded from the share on the first tap and then tracked
     * locally; all three maps are cleared on refresh.
     */
    private HashMap<Integer, Integer> mZanCountMap;
    /**
     * Comma-style ("、"-joined) liker names per row position, tracked the same way as the counts.
     */
    private HashMap<Integer, String> mZannameMap;
    private int selfCount;
    private String zanName = "";
    private int zanCount;
    private ViewHolderHelper mHelper;
    /**
     * Keeps the keyboard polling runnable re-posting itself; cleared when focus is lost or the
     * view is destroyed.
     */
    private boolean softPanelIsShow = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_readshare;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }
    @Override
    protected void initView() {
        // The fragment must be created with arguments holding a "BOOKID" string.
        mBookId = getArguments().getString("BOOKID");
        initRecy();
        mPresenter.ShareListRequest(AppApplication.getToken(), mBookId, currentPage + "", "10");
        mZanMap = new HashMap<>();
        mZanCountMap = new HashMap<>();
        mZannameMap = new HashMap<>();
        mRxManager.on("support_ReadShareFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                position = tranBean.position;
                mShare = tranBean.share;
                // Seeds only on the first tap at a position, because the share bean itself is not
                // updated after a toggle and later taps must use the locally tracked values.
                if (mZanMap.get(position) == null) {
                    mZanMap.put(position, tranBean.share.selfSupport);
                }
                if (mZannameMap.get(position) == null) {
                    mZannameMap.put(position, tranBean.share.supportUserName);
                }
                if (mZanCountMap.get(position) == null) {
                    mZanCountMap.put(position, tranBean.share.supportCount);
                }
                shareContentId = tranBean.share.shareContent.shareContentId + "";
                mHelper = tranBean.helper;
                mPresenter.supportRequest(new SupportBean(AppApplication.getToken(), shareContentId));
            }
        });

        mRxManager.on("openSoftPanel_ReadShareFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean comment) {
                position = comment.position;
                // Row view that showSoftPanel scrolls into view once the keyboard has settled.
                commentView = comment.view;
                shareContentId = comment.share.shareContent.shareContentId + "";
                mHelper = comment.helper;
                et_message.setHint("回复");
                // Requesting focus here triggers onFocusChange, which shows the keyboard.
                openSoftPanel();
            }
        });
        et_message.setOnFocusChangeListener(this);

        //监听输入字符可以发送按钮变色
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field gives the send button white text; commentContent keeps the
                // last non-empty text because closeSoftPanel clears the field before the comment
                // response arrives.
                if (!StringUtil.isEmpty(s.toString())) {
                    commentContent = s.toString();
                    tv_send.setBackgroundResource(R.drawable.shape_send_unable);
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_send.setBackgroundResource(R.drawable.shape_send_enable);
                    tv_send.setTextColor(getResources().getColor(R.color.login_hint));
                }
            }
        });

        //软键盘打开时按返回键收起输入栏
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });

        // Any touch on the list hides the input bar; returning false lets the list still scroll
        // and handle clicks.
        mIRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeSoftPanel();
                return false;
            }
        });


        tv_send.setOnClickListener(this);

        //回收键盘
        mRxManager.on("hideSoft", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                closeSoftPanel();
            }
        });

    }


    private void initRecy() {
        // The adapter is built on the data field list, so that list is cleared first.
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        data.clear();
        mShareListAdapter = new ShareListAdapter(getActivity(), data);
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
        // This local list shadows the field of the same name.
        List<ShareListBean.Share> data = shareListBean.data;
        LogUtils.loge("返回的阅读分享列表" + shareListBean.toString());
        // The refresh branch clears the per-row maps because positions may now hold different
        // shares. In the else branch an empty page shows the end footer, but currentPage stays
        // incremented.
        if (mShareListAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mZanMap.clear();
            mZanCountMap.clear();
            mZannameMap.clear();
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
    public void returnCommentResult(BaseResponse response) {
        LogUtils.loge("评论结果" + response.toString());
        if (response.code.equals("200")) {
            // Appends the new comment to the row last opened for reply, using its stored helper,
            // with a 20-pixel top margin.
            LinearLayout ll_comment_container = (LinearLayout) mHelper.getView(R.id.ll_comment_container);
            ll_comment_container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 20;
            View commentView = View.inflate(getActivity(), R.layout.item_comments,null);
            TextView tv_comment_content = (TextView) commentView.findViewById(R.id.tv_comment_content);
            // Builds "nickname:" plus the comment and passes the prefix with nick_color as the
            // keyword. For example, nickname "Ann" and text "hi" give "Ann:hi" with "Ann:" as the
            // keyword.
            String sharedStringData = SPUtils.getSharedStringData(getActivity(), "NICKNAME");
            sharedStringData += ":";
            String text = sharedStringData+commentContent;
            SpannableString spannableString = KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.nick_color), text,sharedStringData);
            tv_comment_content.setText(spannableString);
            ll_comment_container.addView(commentView,params);
        }
    }

    @Override
    public void returnSupportResult(BaseResponse response) {
        LogUtils.loge("点赞返回结果" + response.toString());
        if (response.code.equals("200")) {
            // These unboxings rely on the support handler having seeded all three maps for this
            // position.
            selfCount = mZanMap.get(position);
            zanName = mZannameMap.get(position);
            zanCount = mZanCountMap.get(position);
            LogUtils.loge("三个值分别为" + selfCount + " " + zanName + " " + zanCount);

            TextView tv = (TextView) mHelper.getView(R.id.tv_zan_count);

            // A positive own-like count means the user has already liked the entry, so this branch
            // undoes the like: the shown count text is parsed and lowered, for example "5" becomes
            // "4".
            if (selfCount > 0) {
                //点过赞
                mZanMap.put(position, selfCount - 1);
                tv.setText(Integer.parseInt(tv.getText().toString()) - 1 + "");
                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_no);
                LogUtils.loge("点赞总数" + mShare.supportCount);
                // If the user was the only liker, the like row is hidden and the stored names and
                // count are reset.
                if (zanCount - 1 <= 0) {
                    //说明只有点赞的这个人
                    mHelper.setVisible(R.id.ll_support, false);
                    mZannameMap.put(position, "");
                    mZanCountMap.put(position, 0);
                } else {
                    //点过赞的大于一个人
                    mHelper.setVisible(R.id.ll_support, true);
                    // Removes "、" plus the user's name from the names, for example "A、B、Me"
                    // becomes "A、B".
                    mHelper.setText(R.id.tv_zan_name, zanName.replace("、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"), ""));
                    mZannameMap.put(position, zanName.replace("、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"), ""));
                    mZanCountMap.put(position, zanCount - 1);
                }


            } else {
                //没有点过赞
                mHelper.setVisible(R.id.ll_support, true);
                // Adds the separator only when other names are already shown, for example ""
                // becomes "Me" and "A" becomes "A、Me".
                if (!StringUtil.isEmpty(zanName)) {
                    mHelper.setText(R.id.tv_zan_name, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                } else {
                    mHelper.setText(R.id.tv_zan_name, zanName + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                }
                mZannameMap.put(position, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                mZanMap.put(position, selfCount + 1);
                mZanCountMap.put(position, zanCount + 1);
                tv.setText(Integer.parseInt(tv.getText().toString()) + 1 + "");
                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_yes);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                sendComment();
                break;
        }
    }

    private void sendComment() {
        // The emptiness check uses the untrimmed text, while the trimmed text is sent.
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            mPresenter.commentRequest(new CommentBean(AppApplication.getToken(), et_message.getText().toString().trim(), shareContentId, "0"));
            // Closing the panel clears the field, so the rendered reply comes from commentContent.
            closeSoftPanel();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the polling runnable so it does not touch views after they are gone.
        softPanelIsShow = false;
        handler.removeCallbacks(showSoftPanel);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The page bean's refresh flag tells returnShareList to replace the list rather than
        // append to it.
        mShareListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.ShareListRequest(AppApplication.getToken(), mBookId, currentPage + "", "10");
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Marks the response as an append before moving to the next page.
        mShareListAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.ShareListRequest(AppApplication.getToken(), mBookId, currentPage + "", "10");
    }

    private void closeSoftPanel() {
        // Making the focused field non-focusable clears its focus, which runs onFocusChange with
        // false and hides the keyboard.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }

    private void openSoftPanel() {
        // The bar is made visible before the focus request so the field can take focus.
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }


    /**
     * 计算根View的高度
     *
     * @return
     */
    private int getDecorViewHeight() {
        // rect.bottom is the bottom of the window's visible area, which moves up to the keyboard's
        // top edge while the keyboard is shown.
        Rect rect = new Rect();
        /**获取activity根view的矩形区域*/
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        /**返回根view的可见高度*/
        return rect.bottom;
    }

    /**
     * Uses the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler();
    /**
     * Visible height from the previous poll, reset to 0 after scrolling.
     */
    private int mShowLastHeight;

    /**
     * Polls every 10 ms until two samples in a row match and differ from the screen height,
     * meaning the keyboard has settled. It then scrolls by the comment's bottom minus the bar's
     * top: for example, a comment top at 900 with height 60 and a bar top at 700 gives a scroll of
     * 260 pixels over 100 ms.
     */
    final Runnable showSoftPanel = new Runnable() {

        @Override
        public void run() {
            int newHeight = getDecorViewHeight();
            if (mShowLastHeight == newHeight && newHeight != DisplayUtil.getScreenHeight(getActivity())) {
                int[] location = new int[2];
                rl_foot_bar.getLocationOnScreen(location);
                int[] location2 = new int[2];
                commentView.getLocationOnScreen(location2);
                int distance = location2[1] + commentView.getHeight() - location[1];
                mIRecyclerView.smoothScrollBy(distance, 100);
                commentView.getLocationOnScreen(location2);
                mShowLastHeight = 0;
                handler.removeCallbacks(this);
            } else {
                mShowLastHeight = newHeight;
                // Polling ends once focus has been lost.
                if (softPanelIsShow)
                    handler.postDelayed(this, 10L);
            }
        }

    };


    private View commentView;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;
            // Forces the keyboard up and starts polling after 20 ms so the keyboard's resize can
            // begin.
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            handler.postDelayed(showSoftPanel, 20);
        } else {
            softPanelIsShow = false;
            // Dropping focusability keeps the field from taking focus again until openSoftPanel
            // restores it.
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }

    }
}
