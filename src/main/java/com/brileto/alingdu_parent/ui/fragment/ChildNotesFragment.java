/*
 * Shows a paged list of shared reading notes for the child whose id is stored in shared
 * preferences under CHILD_ID, filtered by the READ_TYPE argument, and lets the parent like or
 * unlike a note and type a comment. Requests go through the presenter, and results come back
 * through returnShareList and returnSupport. The page number and the adapter's refresh flag are
 * set before each request and decide whether the results replace the list or extend it. Like taps
 * arrive over the RxBus topic support_zan, which stores the item and its view holder so that
 * returnSupport can update that row in place. Focusing the comment box shows the keyboard and
 * starts a polling runnable that waits for the visible window height to settle.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.bean.GetNotesBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.SupportBean;
import com.brileto.alingdu_parent.bean.TranBean;
import com.brileto.alingdu_parent.ui.adapter.NotesAdapter;
import com.brileto.alingdu_parent.ui.feature.readtask.notes.NotesContract;
import com.brileto.alingdu_parent.ui.feature.readtask.notes.NotesModel;
import com.brileto.alingdu_parent.ui.feature.readtask.notes.NotesPresenter;
import com.brileto.alingdu_parent.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class ChildNotesFragment extends BaseFragment<NotesPresenter, NotesModel> implements NotesContract.View, OnRefreshListener, OnLoadMoreListener, View.OnFocusChangeListener {

    IRecyclerView irecyclerView;
    EditText et_message;
    RelativeLayout rl_foot_bar;
    TextView tv_send;
    RelativeLayout rlEmpty;
    /**
     * Note category read from the READ_TYPE argument and sent with every list request; it stays 0
     * when there are no arguments.
     */
    int type;
    /**
     * Page index for the next request, starting at 1. Refresh, resume and refresh_noteList events
     * reset it to 1, and load-more increments it.
     */
    int currentPage = 1;
    private NotesAdapter notesAdapter;
    /**
     * Backing list handed to the adapter when it is created.
     */
    private List<ShareListBean.Share> data = new ArrayList<>();
    /**
     * Liker names joined by 、 as last written by returnSupport, also persisted under
     * AppConstant.ZANNAME plus the content id.
     */
    String intent_zanName;
    /**
     * 被点赞的分享内容id
     */
    private String shareContentId;
    /**
     * Position of the item last liked, taken from the support_zan event; it is also the key under
     * which draft comment text is stored in mEtmap.
     */
    private int position;
    /**
     * 点赞后的item
     */
    private ShareListBean.Share mShare;
    /**
     * 保存布局中需要变化的控件.
     */
    private ViewHolderHelper mHelper;
    /**
     * 软键盘是否展开.
     */
    private boolean softPanelIsShow = false;
    /**
     * Draft comment text per item position, written on every non-empty edit.
     */
    private HashMap<Integer, String> mEtmap = new HashMap<>();
    /**
     * 保存最近一次输入的评论内容
     */
    private String commentContent;
    /**
     * The list scrolls so that this view's bottom edge meets the top of the footer bar once the
     * keyboard has settled.
     */
    private View commentView;
    /**
     * 记录上次弹出输入法的布局高度.
     */
    private int mShowLastHeight;
    /**
     * Posts showSoftPanel; its pending callbacks are removed in onDestroyView.
     */
    private Handler handler = new Handler();

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter, which is required before any
        // presenter request.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_childnotes;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent.
            type = getArguments().getInt("READ_TYPE");
            LogUtils.loge("孩子笔记-type = " + type);
        }
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        notesAdapter = new NotesAdapter(getActivity(), data);
        irecyclerView.setAdapter(notesAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        getShareList();

        // Any post on refresh_noteList reloads page 1, including the one returnSupport sends after
        // a like; the Boolean payload is ignored.
        mRxManager.on("refresh_noteList", new Action1<Boolean>() {
            @Override
            public void call(Boolean isrefresh) {
                currentPage = 1;
                getShareList();
            }
        });


        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();
                // Only shows a warning at 300 or more characters; the input length is not limited
                // here.
                if (len >= 300) {
                    Toast.makeText(getActivity(), "评论字数已经达到最大", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text stores the draft under the current position and gives the send
                // button white text on shape_send_unable. Empty text restores the hint colour but
                // leaves the old draft and commentContent in place.
                if (!StringUtil.isEmpty(s.toString())) {
                    mEtmap.put(position, s.toString());
                    commentContent = s.toString();
                    tv_send.setBackgroundResource(R.drawable.shape_send_unable);
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_send.setBackgroundResource(R.drawable.shape_send_enable);
                    tv_send.setTextColor(getResources().getColor(R.color.login_hint));
                }
            }
        });

        et_message.setOnFocusChangeListener(this);

        // The item, its position and its view holder are kept in fields because returnSupport has
        // no other way to find the row to update. The content id is turned into a String by
        // concatenation.
        mRxManager.on("support_zan", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                LogUtils.loge("support_zan_child");
                position = tranBean.position;
                mShare = tranBean.share;
                shareContentId = "" + tranBean.share.shareContent.shareContentId;
                mHelper = tranBean.helper;
                SupportBean supportBean = new SupportBean(AppApplication.getToken(), shareContentId);
                mPresenter.supportRequest(supportBean);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        getShareList();
    }

    private void getShareList() {
        // Page size is fixed at 10, and the child id is read from shared preferences on every
        // call.
        GetNotesBean notesBean = new GetNotesBean(AppApplication.getToken(), currentPage, "10", type, SPUtils.getSharedStringData(getActivity(), "CHILD_ID"));
        mPresenter.getNotesRequest(notesBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds irecyclerView, et_message and the other view fields to the layout inflated by the
        // base class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag and the pending callback stops the polling runnable from reposting
        // itself after the views are gone.
        softPanelIsShow = false;
        handler.removeCallbacks(showSoftPanel);
        super.onDestroyView();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onRefresh() {
        if (irecyclerView != null) {
            // Marks the adapter as refreshing, so setData replaces the contents instead of
            // appending.
            notesAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irecyclerView.setRefreshing(true);
            getShareList();
        }
    }

    @Override
    public void showLoading(String title) {
        if (irecyclerView != null) {
            // Requests the next page with the refresh flag off, so setData appends the results.
            notesAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            getShareList();
        }
    }

    @Override
    public void stopLoading() {
        irecyclerView.setRefreshing(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        notesAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        getShareList();
    }

    @Override
    public void returnShareList(ShareListBean bean) {
        List<ShareListBean.Share> newsList = bean.data;
        LogUtils.loge("返回的阅读分享数据" + bean.toString());
        // On page 1, an empty result swaps the list for the empty placeholder. Later pages always
        // go to setData, where an empty page marks the end.
        if (currentPage == 1) {
            if (bean.data.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setData(newsList);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            setData(newsList);
        }

    }

    private void setData(List<ShareListBean.Share> newsList) {
        // The refresh flag wins over the page number, so a pull-to-refresh replaces the adapter
        // contents even with an empty list. Otherwise page 1 replaces the contents, later pages
        // append, and an empty page sets THE_END in the footer. For example, load-more on page 3
        // that returns 0 items sets THE_END and leaves the list unchanged.
        if (notesAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            notesAdapter.replaceAll(newsList);
        } else {
            if (newsList.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    notesAdapter.replaceAll(newsList);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    notesAdapter.addAll(newsList);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnComment(BaseResponse baseResponse) {

    }

    @Override
    public void returnSupport(BaseResponse baseResponse) {
        // Like state is kept locally per content id in shared preferences, where "1" means liked,
        // and this response toggles it. The count is read back from the row's text view and must
        // parse as an integer.
        String isZan = SPUtils.getSharedStringData(getActivity(), AppConstant.ZAN + shareContentId);
        final TextView tv_zan_count = mHelper.getView(R.id.tv_zan_count);
        int tv_zan = Integer.valueOf(tv_zan_count.getText().toString());
        LogUtils.loge("点赞数量为(fragment) = " + tv_zan + ", isZan = " + isZan);
        TextView tv_zan_name = mHelper.getView(R.id.tv_zan_name);
        String zanName = String.valueOf(tv_zan_name.getText().toString());
        if (isZan.equals("1")) {
            //点赞变成取消
            int count = (tv_zan - 1);
            tv_zan_count.setText(String.valueOf(count));
            SPUtils.setSharedStringData(getActivity(), AppConstant.ZAN + shareContentId, "0");
            mHelper.setImageResource(R.id.iv_zan, R.drawable.note_fabulous);
            if (count >= 1) {
                //取消后仍有点赞，则去掉名字列表中的最后一个名字
                mHelper.setVisible(R.id.ll_support, true);
                // Splits the shown names on 、 and removes the first entry equal to the stored
                // nickname. For example, names A、Me、B with the count going from 3 to 2 leave A、B.
                List<String> names = new ArrayList<>(Arrays.asList(zanName.split("、")));
                names.remove(SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                String beginStr = TextUtils.join("、", names);
                mHelper.setText(R.id.tv_zan_name, beginStr);
                intent_zanName = beginStr;
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            } else {
                //如果点赞数量为0则隐藏点赞名字的控件
                mHelper.setVisible(R.id.ll_support, false);
                intent_zanName = "";
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            }
        } else {
            // Liking adds one. A count of 0 becomes 1 and the row shows only the nickname, while 2
            // becomes 3 and the nickname is appended after a 、.
            int count = (tv_zan + 1);
            tv_zan_count.setText(String.valueOf(count));
            SPUtils.setSharedStringData(getActivity(), AppConstant.ZAN + shareContentId, "1");
            mHelper.setImageResource(R.id.iv_zan, R.drawable.note_fabulous_no);
            //刷新整个列表
            RxBus.getInstance().post("refresh_noteList", true);
            mHelper.setVisible(R.id.ll_support, true);
            if (count > 1) {
                //如果点赞数量大于1，显示名字集合由多个加上自己的名字。
                mHelper.setText(R.id.tv_zan_name, tv_zan_name.getText().toString() + "、" + SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                intent_zanName = tv_zan_name.getText().toString() + "、" + SPUtils.getSharedStringData(getActivity(), "NICKNAME");
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            } else {
                //如果点赞数量等于1, 则直接写上自己的名字。
                mHelper.setText(R.id.tv_zan_name, SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                intent_zanName = SPUtils.getSharedStringData(getActivity(), "NICKNAME");
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            }
        }
    }

    @Override
    public void returnNoteRewardStudent(BaseResponse baseResponse) {

    }

    @Override
    public void returnRewardStudent(BaseResponse baseResponse) {

    }

    /**
     * 获得窗口可见区域的底部位置
     */
    private int getDecorViewHeight() {
        Rect r = new Rect();
        // The bottom of the visible frame moves up while the keyboard covers part of the window.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus also makes the box unfocusable, so openSoftPanel must restore focusability
        // before the box can take focus again.
        InputMethodManager imm = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (hasFocus) {
            softPanelIsShow = true;
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            // The keyboard opens asynchronously, so showSoftPanel first checks the window height
            // 20 ms later.
            handler.postDelayed(showSoftPanel, 20);
        } else {
            softPanelIsShow = false;
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }

    /**
     * 弹出输入法
     */
    private void openSoftPanel() {
        // Shows the footer bar and makes the box focusable again; requestFocus then leads into
        // onFocusChange, which opens the keyboard.
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    /**
     * Polls until the visible bottom is the same on two runs in a row and differs from the screen
     * height, which means the keyboard has finished resizing the window. It then scrolls the list
     * by the gap between commentView's bottom and the footer bar's top. For example, a commentView
     * bottom at 1400 and a bar top at 900 give a dy of 500. Otherwise it records the height and
     * retries every 10 ms while softPanelIsShow is true.
     */
    final Runnable showSoftPanel = new Runnable() {
        @Override
        public void run() {
            int currenHeight = getDecorViewHeight();
            if (mShowLastHeight == currenHeight &&
                    (currenHeight != DisplayUtil.getScreenHeight(getActivity()))) {
                int[] loc = new int[2];
                rl_foot_bar.getLocationOnScreen(loc);
                int[] loc2 = new int[2];
                commentView.getLocationOnScreen(loc2);

                int dy = loc2[1] + commentView.getHeight() - loc[1];
                irecyclerView.smoothScrollBy(dy, 100);
                commentView.getLocationOnScreen(loc2);
                // Resetting to 0 makes the next keyboard opening wait for a fresh stable reading.
                mShowLastHeight = 0;
                handler.removeCallbacks(showSoftPanel);
            } else {
                mShowLastHeight = currenHeight;
                if (softPanelIsShow) {
                    handler.postDelayed(showSoftPanel, 10);
                }
            }
        }
    };
}
