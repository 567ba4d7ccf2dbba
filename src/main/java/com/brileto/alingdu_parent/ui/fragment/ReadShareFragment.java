/*
 * Shows a paged list of reading-share posts for one book and handles post actions that arrive as
 * RxManager events: liking, replying, sharing to WeChat or QQ, and rewarding. Each event handler
 * saves the tapped post's id, position, row helper or view in fields and then calls the presenter.
 * The presenter's return callbacks later read those same fields to patch that row's views in
 * place, so a newer event arriving before a reply changes which row gets updated. A reply opens
 * the bottom comment bar, and the focus listener then raises the keyboard and starts the
 * showSoftPanel poller.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.NoteRewardStudentBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.SupportBean;
import com.brileto.alingdu_parent.bean.TranBean;
import com.brileto.alingdu_parent.ui.adapter.ReadShareAdapterNew;
import com.brileto.alingdu_parent.ui.feature.book.contract.ReadShareContract;
import com.brileto.alingdu_parent.ui.feature.book.presenter.ReadSharePresenter;
import com.brileto.alingdu_parent.ui.model.ReadShareModel;
import com.brileto.alingdu_parent.utils.KeywordUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.MessageEditText;
import com.brileto.alingdu_parent.widget.RewardResultDialog;
import com.brileto.alingdu_parent.widget.ShareWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class ReadShareFragment extends BaseFragment<ReadSharePresenter, ReadShareModel> implements ReadShareContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener, View.OnFocusChangeListener {

    @BindView(R.id.irc_readshare)
    IRecyclerView mIRecyclerView;
    @BindView(R.id.et_message)
    MessageEditText et_message;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.rl_foot_bar)
    RelativeLayout rl_foot_bar;
    private String mClassId;
    private String mBookId;
    String shareUrl;
    /**
     * 1-based page index sent with a fixed page size of 10; onRefresh resets it to 1 and
     * onLoadMore increments it before each request.
     */
    private int currentPage = 1;
    ReadShareAdapterNew readShareAdapterNew;
    private List<ShareListBean.Share> data = new ArrayList<>();
    /**
     * Index of the row last targeted by a like or reply event.
     */
    private int position;
    /**
     * Id of the post last targeted by a like or reply event, kept as a string; it is the comment
     * target and the suffix of the SharedPreferences keys for like state and liker names.
     */
    private String shareContentId;
    /**
     * View supplied by the last reply or share event; the share window is anchored on it and
     * showSoftPanel reads its position.
     */
    private View commentView;
    String shareContent;
    private ShareWindow mShareWindow;
    String shareTitle;
    /**
     * True from openSoftPanel until closeSoftPanel; onPause and onDestroyView use it to close an
     * open comment bar.
     */
    boolean isOpenSoftPanel;
    /**
     * Last non-empty text typed in the comment box; returnCommentResult reads it because
     * closeSoftPanel clears the box right after sending.
     */
    private String commentContent;
    private ShareListBean.Share mShare;
    /**
     * Row helper of the post last targeted by an event; returnCommentResult and
     * returnSupportResult write into this row's views.
     */
    private ViewHolderHelper mHelper;
    private int selfCount;
    private String zanName = "";
    String intent_zanName;
    private int zanCount;
    private HashMap<Integer, Integer> mZanMap;
    private HashMap<Integer, Integer> mZanCountMap;
    private HashMap<Integer, String> mZanNameMap;
    /**
     * Visible-frame bottom seen on the previous poll of showSoftPanel; 0 means no sample has been
     * taken yet.
     */
    private int mShowLastHeight;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    /**
     * While true, showSoftPanel keeps re-posting itself; cleared on focus loss and in
     * onDestroyView.
     */
    private boolean softPanelIsShow = false;
    private Handler handler = new Handler();
    /**
     * Reward amount (integralCount) from the last note_award event, shown in the reward result
     * dialog.
     */
    String aidouNum;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_readshare;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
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
    protected void initView() {
        mZanMap = new HashMap<>();
        mZanCountMap = new HashMap<>();
        mZanNameMap = new HashMap<>();
        if (getArguments() != null) {
            mBookId = getArguments().getString("BOOKID");
        }
        // The adapter must exist before the first request, because returnShareList reads its page
        // bean and adds rows to it.
        initRecy();
        getShareList();
        // Like event: records which post and row to update, then sends the request;
        // returnSupportResult decides between like and unlike from the stored flag, not from the
        // response.
        mRxManager.on("support_zan", new Action1<TranBean>() {
            @Override
            public void call(TranBean bean) {
                position = bean.position;
                mShare = bean.share;
                // Concatenating with an empty string turns the numeric id into the String that
                // SupportBean and the preference keys take.
                shareContentId = bean.share.shareContent.shareContentId + "";
                mHelper = bean.helper;
                //发起点赞请求
                mPresenter.supportRequest(
                        new SupportBean(AppApplication.getToken(), shareContentId));
            }
        });
        et_message.setOnFocusChangeListener(this);
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The Send button style follows whether the box has text. commentContent is
                // updated only for non-empty text, so clearing the box leaves the previous value
                // in place.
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


        // A back press reported by the edit text closes the comment bar.
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });

        et_message.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Any touch on the list hides the comment bar; returning false lets the list still scroll.
        mIRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeSoftPanel();
                return false;
            }
        });

        tv_send.setOnClickListener(this);
        mRxManager.on("hideSoft", new Action1<Boolean>() {
            @Override
            public void call(Boolean isHide) {
                closeSoftPanel();
            }
        });
        // Reply event: records the target post and row, sets the input hint, and opens the bar;
        // the focus gained there runs onFocusChange, which shows the keyboard.
        mRxManager.on("note_reply", new Action1<TranBean>() {
            @Override
            public void call(TranBean bean) {
                position = bean.position;
                commentView = bean.view;
                shareContentId = bean.share.shareContent.shareContentId + "";
                mHelper = bean.helper;
                et_message.setHint("请输入您的评论(300字以内)");
                openSoftPanel();

            }
        });
        // Share event: copies title, text and link into fields for the share methods and builds a
        // new ShareWindow each time; its cancel button dismisses whichever window mShareWindow
        // holds at click time.
        mRxManager.on("share_content", new Action1<TranBean>() {
            @Override
            public void call(TranBean bean) {
                commentView = bean.view;
                shareContent = bean.share.shareContent.shareContent;
                shareTitle = bean.share.shareContent.contentTitle;
                shareUrl = bean.share.shareUrl;
                mShareWindow = new ShareWindow(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.iv_wechat:
                                shareToWetchat();
                                break;
                            case R.id.iv_qq:
                                shareToQQ();

                                break;
                            case R.id.tv_cancel:
                                mShareWindow.dismiss();
                                break;
                        }
                    }

                });
                mShareWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            }
        });
        // Reward event: sends the request and keeps the amount for the dialog text built in
        // returnNoteRewardStudent.
        mRxManager.on("note_award", new Action1<NoteRewardStudentBean>() {
            @Override
            public void call(NoteRewardStudentBean rewardStudentBean) {
                LogUtils.loge("笔记打赏-rewardStudentBean = " + rewardStudentBean);
                mPresenter.noteRewardStudentRequest(rewardStudentBean);
                aidouNum = rewardStudentBean.integralCount;
                LogUtils.loge("笔记打赏-aidouNum = " + aidouNum);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the comment bar when the fragment pauses so the keyboard and bar are not left
        // open.
        if (isOpenSoftPanel) {
            closeSoftPanel();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag stops the poller from re-posting, and removeCallbacks drops any run
        // that is already queued, so it cannot touch views after they are gone.
        softPanelIsShow = false;
        handler.removeCallbacks(showSoftPanel);
        super.onDestroyView();
        if (isOpenSoftPanel) {
            closeSoftPanel();
        }
    }

    /**
     * Shares the post held by the last share_content event to WeChat friends. It sets the link
     * with setUrl, while shareToQQ uses setTitleUrl.
     */
    private void shareToWetchat() {
        //ShareSDK提供一键分享方式
        OnekeyShare oks = new OnekeyShare();
        //设置分享的标题、内容、缩略图链接和分享地址链接
        oks.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52528675_1533707673/96.jpg");
        oks.setUrl(shareUrl);
        oks.setText(shareContent);
        oks.setTitle(shareTitle);
        //设置目标平台(微信好友)
        oks.setPlatform(Wechat.NAME);
        //打开一键分享面板
        oks.show(getActivity());
    }

    /**
     * Same as shareToWetchat but targets QQ.
     */
    private void shareToQQ() {
        //ShareSDK提供一键分享方式
        OnekeyShare oks = new OnekeyShare();
        //设置分享的标题、内容、缩略图链接和分享地址链接
        oks.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52528675_1533707673/96.jpg");
        oks.setTitleUrl(shareUrl);
        oks.setText(shareContent);
        oks.setTitle(shareTitle);
        //设置目标平台
        oks.setPlatform(QQ.NAME);
        //打开一键分享面板
        oks.show(getActivity());
    }

    private void getShareList() {
        // Requests page currentPage of 10 items; the reply arrives through returnShareList.
        mPresenter.shareListRequest(AppApplication.getToken(), mBookId, currentPage + "", "10");
    }

    private void initRecy() {
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        data.clear();
        // The adapter is handed the same list that is cleared just above, so it starts empty.
        readShareAdapterNew = new ReadShareAdapterNew(getActivity(), data);
        mIRecyclerView.setAdapter(readShareAdapterNew);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
    }

    /**
     * Uses the page bean's refresh flag, set by onRefresh or onLoadMore, to choose between replace
     * and append. For example, 10 items on a refresh replace the list; a load-more page with 4
     * items is appended and the footer hidden; a later load-more page with 0 items sets the footer
     * to THE_END.
     */
    @Override
    public void returnShareList(ShareListBean shareListBean) {
        List<ShareListBean.Share> shareContentList = shareListBean.data;
        LogUtils.loge("返回的阅读分享列表" + shareListBean.toString());
        if (readShareAdapterNew.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            // On refresh the list is replaced even when the page is empty, which clears it.
            readShareAdapterNew.replaceAll(shareContentList);
        } else {
            if (shareContentList.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                readShareAdapterNew.addAll(shareContentList);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnCommentResult(BaseResponse commentResponse) {
        LogUtils.loge("评论结果" + commentResponse.toString());
        // The row is changed only when the response code is "200".
        if (commentResponse.code.equals("200")) {
            //添加评论
            LinearLayout llComtntainer = (LinearLayout) mHelper.getView(R.id.ll_comment_container);
            llComtntainer.setVisibility(View.VISIBLE);
            //先定义布局样式
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置布局间距
            containerParams.topMargin = 20;
            //把自定义的布局添加进去
            View view = View.inflate(getActivity(), R.layout.item_comments, null);
            TextView tvComent = (TextView) view.findViewById(R.id.tv_comment_content);
            String nickName = SPUtils.getSharedStringData(getActivity(), "NICKNAME");
            nickName = nickName + ":";
            // Builds "nickname:comment", then passes the "nickname:" prefix as the keyword to
            // KeywordUtil.matcherSearchTitle with main_color. For example, nickname "A" and
            // comment "hi" give "A:hi" with keyword "A:".
            String commentStr = nickName + commentContent;
            tvComent.setText(KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.main_color), commentStr, nickName));
            llComtntainer.addView(view, containerParams);
        }
    }

    @Override
    public void returnSupportResult(BaseResponse supportResponse) {
        LogUtils.loge("点赞返回结果" + supportResponse.toString());
        //点赞
        String isZan = SPUtils.getSharedStringData(getActivity(), AppConstant.ZAN + shareContentId);//获取isZan的值
        TextView tvZanCount = (TextView) mHelper.getView(R.id.tv_zan_count);
        // The current count is parsed from the row's text; Integer.valueOf throws
        // NumberFormatException if the text is not a whole number.
        int zanCount = Integer.valueOf(tvZanCount.getText().toString());//获取总的赞数
        LogUtils.loge("点赞数量为(fragment) = " + zanCount + ", isZan = " + isZan);
        TextView tvZanName = (TextView) mHelper.getView(R.id.tv_zan_name);
        String zanName = tvZanName.getText().toString() + "";
        if (isZan.equals("1")) {
            //执行减法操作
            zanCount = zanCount - 1;
            tvZanCount.setText(String.valueOf(zanCount));
            //更改图标
            SPUtils.setSharedStringData(getActivity(), AppConstant.ZAN + shareContentId, "0");
            mHelper.setImageResource(R.id.iv_zan, R.drawable.note_fabulous);
            if (zanCount >= 1) {
                mHelper.setVisible(R.id.ll_support, true);
                // Unlike: splits the displayed names on "、", removes the user's nickname
                // (List.remove drops only the first match), and rejoins them. For example,
                // "A、B、Me" becomes "A、B"; the result is also saved under ZANNAME plus the post id.
                List<String> names = new ArrayList<>(Arrays.asList(zanName.split("、")));
                names.remove(SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                String zanName_omit = TextUtils.join("、", names);
                mHelper.setText(R.id.tv_zan_name, zanName_omit);
                intent_zanName = zanName_omit;
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            } else {
                // With no likes left, the liker row is hidden and an empty name list is saved.
                mHelper.setVisible(R.id.ll_support, false);
                intent_zanName = "";
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            }
        } else {
            //执行加法操作
            zanCount = zanCount + 1;
            tvZanCount.setText(String.valueOf(zanCount));

            //更改图标
            SPUtils.setSharedStringData(getActivity(), AppConstant.ZAN + shareContentId, "1");
            mHelper.setImageResource(R.id.iv_zan, R.drawable.note_fabulous_no);
            // Only a like posts refresh_noteList; an unlike does not.
            RxBus.getInstance().post("refresh_noteList", true);
            mHelper.setVisible(R.id.ll_support, true);
            // Like: a count above 1 after incrementing means names were already shown, so ",
            // nickname" is appended. For example, count 1 with "A" becomes 2 with "A、Me". A count
            // of 1 means the list was empty, so the nickname stands alone.
            if (zanCount > 1) {
                mHelper.setText(R.id.tv_zan_name, tvZanName.getText().toString() + "、" + SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                intent_zanName = tvZanName.getText().toString() + "、" + SPUtils.getSharedStringData(getActivity(), "NICKNAME");
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            } else {
                mHelper.setText(R.id.tv_zan_name, SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                intent_zanName = SPUtils.getSharedStringData(getActivity(), "NICKNAME");
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            }
        }
    }

    @Override
    public void returnNoteRewardStudent(BaseResponse baseResponse) {
        LogUtils.loge("返回的打赏结果为" + baseResponse.toString());
        RewardResultDialog rewardResultDialog = new RewardResultDialog(getActivity(), R.layout.dialog_awardresult, R.id.iv_reward_return);
        rewardResultDialog.setListener(new RewardResultDialog.OnItemClickListener() {
            @Override
            public void OnItemClick(RewardResultDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.iv_reward_return:
                        rewardResultDialog.dismiss();
                        break;
                }
            }
        });
        rewardResultDialog.show();
        TextView tvAwardNum = (TextView) rewardResultDialog.findViewById(R.id.tv_award_num);
        // The text is "奖赏", then the stored AWARD_STUDENT value, then aidouNum, then "爱豆", with no
        // separators.
        tvAwardNum.setText("奖赏" + SPUtils.getSharedStringData(getActivity(), "AWARD_STUDENT") + aidouNum + "爱豆");
        RxBus.getInstance().post("get_beancount", true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sendComment();
                break;
        }

    }

    private void sendComment() {
        // The check runs on the raw text, while the trimmed text is what gets sent. The bar is
        // closed right after, which clears the box.
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            mPresenter.commentRequest(new CommentBean(AppApplication.getToken(), et_message.getText().toString().trim(), shareContentId, "0"));
            closeSoftPanel();
        }
    }

    @Override
    public void onRefresh() {
        // The null check skips the callback when the views are not bound.
        if (null != mIRecyclerView) {
            // The refresh flag must be set before the request, because returnShareList reads it to
            // choose between replace and append.
            readShareAdapterNew.getPageBean().setRefresh(true);
            currentPage = 1;
            mIRecyclerView.setRefreshing(true);
            getShareList();
        }
    }

    @Override
    public void onLoadMore(View view) {
        if (null != mIRecyclerView) {
            readShareAdapterNew.getPageBean().setRefresh(false);
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage += 1;
            getShareList();
        }
    }

    private void closeSoftPanel() {
        // Making the edit text unfocusable drops its focus, which runs onFocusChange with false
        // and hides the keyboard. The text is cleared afterwards, so the next reply starts empty.
        isOpenSoftPanel = false;
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }

    private void openSoftPanel(){
        isOpenSoftPanel = true;
        // The bar is made visible before requestFocus because a view inside a GONE parent cannot
        // take focus. Gaining focus then runs onFocusChange with true.
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    private int getDecorViewHeight() {
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The bottom of the visible window frame; it moves up when the keyboard covers part of the
        // window.
        return rect.bottom;
    }


    // Polls until the visible window height settles after the keyboard opens, then scrolls the list
    final Runnable showSoftPanel = new Runnable() {
        @Override
        public void run() {
            int decorHeight = getDecorViewHeight();
            // The layout counts as settled when two samples taken 10 ms apart match and the frame
            // is shorter than the screen, that is, the keyboard is up.
            if(mShowLastHeight == decorHeight &&
                    decorHeight != DisplayUtil.getScreenHeight(getActivity())){
                int[] location = new int[2];
                rl_foot_bar.getLocationOnScreen(location);

                int[] locations = new int[2];
                commentView.getLocationOnScreen(locations);
                mIRecyclerView.smoothScrollBy(locations[1] + commentView.getHeight() - location[1], 100);
                commentView.getLocationOnScreen(locations);
                // Resetting to 0 makes the next opening of the bar start from a fresh sample.
                mShowLastHeight = 0;
                handler.removeCallbacks(this);
            }else {
                // Not settled yet: stores this sample and checks again in 10 ms, but only while
                // the panel should be showing.
                mShowLastHeight = decorHeight;
                if (softPanelIsShow){
                    handler.postDelayed(this, 10);
                }
            }
        }
    };



    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // On focus the keyboard is forced open and the poller starts after 20 ms. On focus loss
        // the flag stops the poller, the edit text becomes unfocusable, and the keyboard is
        // hidden.
        if (hasFocus) {
            softPanelIsShow = true;
            if (et_message != null){
                imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            }
            handler.postDelayed(showSoftPanel,20);
        }else {
            softPanelIsShow = false;
            if (et_message != null){
                et_message.setFocusable(false);
                et_message.setFocusableInTouchMode(false);
                imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
            }
        }
    }



}
