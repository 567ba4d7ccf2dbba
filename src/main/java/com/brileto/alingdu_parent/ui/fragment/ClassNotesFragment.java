/*
 * Shows a paged list of shared class notes for the current child and lets the user toggle a like
 * on one entry. Requests go through the presenter, which answers with returnShareList for list
 * pages and returnSupport for a like. currentPage, together with the refresh flag in the adapter's
 * page bean, decides whether a page replaces the rows or is appended to them. A like tap arrives
 * as a "support_zan_class" bus event. Its row position, share id and row helper are saved in
 * fields that returnSupport reads later, so a like response acts on whichever event came last. The
 * like state and the liker names for each share are kept in shared preferences, keyed by the share
 * id.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * 班级笔记列表
 */
public class ClassNotesFragment extends BaseFragment<NotesPresenter, NotesModel> implements NotesContract.View,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * 班级圈的共享列表数据
     */
    private List<ShareListBean.Share> data = new ArrayList<>();
    /**
     * 共享(笔记)列表Adapter
     */
    private NotesAdapter notesAdapter;
    /**
     * 当前页数
     */
    private int currentPage = 1;
    /**
     * 笔记列表item中，点赞的共享id
     */
    private String shareContentId;
    /**
     * 点赞人名字
     */
    String intent_zanName;
    /**
     * item位置
     */
    private int position;
    /**
     * 阅读类型
     */
    int type;
    /**
     * itemView对象，设置数据等操作
     */
    private ViewHolderHelper mHelper;

    /**
     * ClassNotesFragment_ViewBinding sets this field and rlEmpty by direct field access, so
     * neither can be made private.
     */
    IRecyclerView irecyclerView;
    RelativeLayout rlEmpty;
    private ShareListBean.Share mShare;

    /**
     * mPresenter and mModel are inherited from BaseFragment; the view and the model must be handed
     * to the presenter before any request is made.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classnotes;
    }

    @Override
    protected void initView() {
        //接收阅读类型
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, and the value is sent as the read
            // type with every list request.
            type = getArguments().getInt("READ_TYPE");
            LogUtils.loge("班级笔记-type = " + type);
        }

        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        notesAdapter = new NotesAdapter(getActivity(), data);
        irecyclerView.setAdapter(notesAdapter);
        irecyclerView.setOnRefreshListener(this);//下拉刷新
        irecyclerView.setOnLoadMoreListener(this);//上拉加载更多

        //请求班级圈数据
        getShareList();
        //接收点赞消息
        mRxManager.on("support_zan_class", new Action1<TranBean>() {
            @Override
            public void call(TranBean event) {
                LogUtils.loge("support_zan_class");
                // Saving the position, share and view helper lets returnSupport update this same
                // row once the like request answers.
                position = event.position;
                mShare = event.share;
                // Appending "" converts the numeric id into the String that SupportBean and the
                // preference keys need.
                shareContentId = event.share.shareContent.shareContentId + "";
                mHelper = event.helper;
                mPresenter.supportRequest(new SupportBean(AppApplication.getToken(), shareContentId));//点赞
            }
        });
    }

    /**
     * Each resume switches to refresh mode at page 1 and reloads, so coming back to this screen
     * replaces the list with a fresh first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        notesAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        getShareList();
    }

    /**
     * 请求选项卡悦读笔记数据
     */
    private void getShareList() {
        // The page size is fixed at "10", and the child id is read from the CHILD_ID preference on
        // every call, so a change of child takes effect on the next request.
        mPresenter.getNotesRequest(new GetNotesBean(AppApplication.getToken(), currentPage, "10",
                type, SPUtils.getSharedStringData(getActivity(), "CHILD_ID")));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(getActivity(), view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The null check stops a refresh before the views are bound; refresh mode makes setData
     * replace the adapter contents instead of appending.
     */
    @Override
    public void onRefresh() {
        if (irecyclerView != null) {
            notesAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irecyclerView.setRefreshing(true);
            getShareList();
        }
    }

    /**
     * The page number goes up before the request, so returnShareList sees a page above 1 and
     * setData appends; for example, after page 1 a pull-up asks for page 2.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        if (irecyclerView != null) {
            notesAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            getShareList();
        }
    }

    @Override
    public void showLoading(String title) {
    }

    /**
     * Clears both the pull-down spinner and the load-more footer, whichever kind of request has
     * just ended.
     */
    @Override
    public void stopLoading() {
        irecyclerView.setRefreshing(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * Only a first-page response switches between the list and the empty view: an empty page 1
     * shows rlEmpty and skips setData, while later pages go straight to setData.
     */
    @Override
    public void returnShareList(ShareListBean shareListBean) {
        List<ShareListBean.Share> data = shareListBean.data;
        LogUtils.loge("返回的阅读分享数据" + shareListBean.toString());
        if (currentPage == 1) {
            if (shareListBean.data.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setData(data);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            setData(data);
        }

    }

    /**
     * In refresh mode the rows are always replaced. Otherwise a nonempty page 1 replaces them, a
     * nonempty later page is appended, and an empty page sets the footer to THE_END. For example,
     * page 3 with 0 items gives THE_END, and page 3 with 10 items appends them.
     */
    private void setData(List<ShareListBean.Share> data) {
        if (notesAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            notesAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                if (currentPage == 1) {
                    //不能允许加载更多
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    notesAdapter.replaceAll(data);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    notesAdapter.addAll(data);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * 点赞成功
     */
    @Override
    public void returnSupport(BaseResponse baseResponse) {
        /*
         *   点赞成功之后，点赞数量加1或减一，数量为1及以上则显示点赞人名字，否则隐藏
         */
        String isZan = SPUtils.getSharedStringData(getActivity(), AppConstant.ZAN + shareContentId);

        // Works on the row helper saved from the latest like event; the count text must be a plain
        // integer or Integer.valueOf throws NumberFormatException.
        TextView textView = (TextView) mHelper.getView(R.id.tv_zan_count);
        int zanCount = Integer.valueOf(textView.getText().toString());
        LogUtils.loge("点赞数量为(fragment) = " + zanCount + ", isZan = " + isZan);

        TextView tvZanName = (TextView) mHelper.getView(R.id.tv_zan_name);
        String zanNamesOld = String.valueOf(tvZanName.getText().toString());

        // The state stored under ZAN plus the share id is read: "1" means the user had already
        // liked the share, so this response removes the like, and any other value adds one.
        if (isZan.equals("1")) {//点过赞
            zanCount = zanCount - 1;
            textView.setText(String.valueOf(zanCount));//点赞数量减1
            SPUtils.setSharedStringData(getActivity(), AppConstant.ZAN + shareContentId, "0");//存储点赞状态
            mHelper.setImageResource(R.id.iv_zan, R.drawable.note_fabulous);//切换点赞样式

            // For example, count 3 with the names "A、B、Me" becomes 2, and removing the first entry
            // equal to the NICKNAME preference leaves "A、B". The result is also saved under
            // ZANNAME plus the id.
            if (zanCount >= 1) {//点赞数量不小于1,显示名字并更新点赞名字文本
                mHelper.setVisible(R.id.ll_support, true);
                List<String> names = new ArrayList<>(Arrays.asList(zanNamesOld.split("、")));//去除自己的名字
                names.remove(SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                String zanNames = TextUtils.join("、", names);
                mHelper.setText(R.id.tv_zan_name, zanNames);
                intent_zanName = zanNames;
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            } else {//不显示名字文本
                // When the count reaches 0, the liker row is hidden and the saved name string is
                // set to empty.
                mHelper.setVisible(R.id.ll_support, false);
                intent_zanName = "";
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            }

        } else {//未点过赞
            zanCount = zanCount + 1;
            textView.setText(String.valueOf(zanCount));//点赞数量加1
            SPUtils.setSharedStringData(getActivity(), AppConstant.ZAN + shareContentId, "1");//存储点赞状态
            mHelper.setImageResource(R.id.iv_zan, R.drawable.note_fabulous_no);//切换点赞样式
            RxBus.getInstance().post("refresh_noteList", true);//通知刷新笔记列表

            mHelper.setVisible(R.id.ll_support, true);
            // When others have already liked the share, the user's nickname is appended after a
            // "、" separator, so "A" becomes "A、Me". When the new count is 1, the nickname alone
            // replaces the text.
            if (zanCount > 1) {
                mHelper.setText(R.id.tv_zan_name, tvZanName.getText().toString() + "、" +
                        SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                intent_zanName = tvZanName.getText().toString() + "、" + SPUtils.getSharedStringData(getActivity(), "NICKNAME");
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);

            } else {
                mHelper.setText(R.id.tv_zan_name, SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                intent_zanName = SPUtils.getSharedStringData(getActivity(), "NICKNAME");
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            }
        }
    }

    /**
     * These remaining NotesContract.View callbacks are not used by this screen, so comment and
     * reward responses leave it unchanged.
     */
    @Override
    public void returnComment(BaseResponse baseResponse) {
    }

    @Override
    public void returnRewardStudent(BaseResponse baseResponse) {
    }

    @Override
    public void returnNoteRewardStudent(BaseResponse baseResponse) {
    }
}
