/*
 * Shows a paged list of one child's Chinese recitation tasks. initView reads the stored token and
 * the child id from the launching intent, then attaches the adapter to the recycler over the
 * `datas` list and asks the presenter for page 1. The presenter answers through returnReciteTask.
 * Pull-to-refresh resets the page to 1 and marks the adapter's page bean as a refresh, so the
 * results replace the list. Load-more increments the page and clears that mark, so the results are
 * appended. Only the first response decides whether the empty placeholder or the list is shown.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.GetChineseHomeworkBean;
import com.brileto.alingdu_parent.bean.ReciteTaskList;
import com.brileto.alingdu_parent.ui.adapter.ChineseHomeworkAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 语文作业
 * */
public class ChineseHomeworkActivity extends BaseActivity<ChineseHomeworkPresenter, ChineseHomeworkModel> implements ChineseHomeworkContract.View, OnRefreshListener, OnLoadMoreListener {

    IRecyclerView irecyclerView;
    ImageView ivBack;
    RelativeLayout rlEmpty;

    /**
     * One-based page number sent with every request; onRefresh resets it to 1 and onLoadMore
     * increments it before requesting.
     */
    int currentPage = 1;
    String childId;
    /**
     * The adapter is built over this list.
     */
    List<ReciteTaskList.Data> datas = new ArrayList<>();
    ChineseHomeworkAdapter chineseHomeworkAdapter;
    String mToken;
    /**
     * Cleared by the first response, so only that response can switch between the empty
     * placeholder and the list.
     */
    boolean isFirstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chinesehomework;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The token comes from shared preferences under "TOKEN" and the child id from the
        // "childId" extra; both go into every request.
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        childId = getIntent().getStringExtra("childId");

        irecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chineseHomeworkAdapter = new ChineseHomeworkAdapter(this, datas);
        irecyclerView.setAdapter(chineseHomeworkAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // The first request passes true as the loading flag, as refresh does; load-more passes
        // false.
        getReciteTaskList(true);
    }

    private void getReciteTaskList(boolean isLoading) {
        // Page size is fixed at "10", sent as a string, so the third load asks for page 3 with ten
        // rows.
        mPresenter.getReciteTaskRequest(new GetChineseHomeworkBean(mToken, currentPage, "10", childId), isLoading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Left empty, so any loading call routed here shows nothing; stopLoading below still cancels
     * the shared LoadingDialog.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Click handler for the back button, which the binding class attaches; it closes the activity.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void returnReciteTask(ReciteTaskList list) {
        LogUtils.loge("语文作业列表 = " + list);
        // Only the first response can show the placeholder: with zero rows the list is hidden and
        // setData is skipped. Later responses go straight to setData, so an empty page after that
        // point never brings the placeholder back.
        if (isFirstLoad){
            isFirstLoad = false;
            if (list.data.size() == 0){
                rlEmpty.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            }else {
                rlEmpty.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                setData(list);
            }
        }else {
            setData(list);
        }


    }

    private void setData(ReciteTaskList list) {
        List<ReciteTaskList.Data> data = list.data;
        // The page bean's refresh flag, set by onRefresh or onLoadMore, picks the branch. A
        // refresh stops the spinner and replaces all rows. A load-more appends non-empty pages, or
        // shows the end footer when the page is empty. For example, if page 3 returns 0 rows the
        // footer shows the end and currentPage stays 3, so the next load-more asks for page 4.
        if (chineseHomeworkAdapter.getPageBean().isRefresh()){
            irecyclerView.setRefreshing(false);
            chineseHomeworkAdapter.replaceAll(data);
        }else {
            if (data.size()>0){
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                chineseHomeworkAdapter.addAll(data);
            }else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Guards against the callback arriving before the list view is bound.
        if (irecyclerView != null){
            chineseHomeworkAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irecyclerView.setRefreshing(true);
            getReciteTaskList(true);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (irecyclerView != null) {
            // Cleared before the request so setData appends this page instead of replacing the
            // list.
            chineseHomeworkAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            getReciteTaskList(false);
        }
    }
}
