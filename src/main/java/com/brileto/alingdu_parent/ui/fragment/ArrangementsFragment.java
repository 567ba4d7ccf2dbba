/*
 * Shows arrangements of the type passed in the "type" argument as a two-column list, loaded ten at
 * a time through ArrangementPresenter. onRefresh resets to page 1 and marks the adapter's page
 * bean as a refresh. onLoadMore moves to the next page and clears that mark. returnArrangementBean
 * reads the mark to either replace the whole list or append to it. A later page that comes back
 * empty sets the footer to its end state, showing the text set in initView. The loading and error
 * callbacks are empty, so a failed request shows nothing.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ArrangementBean;
import com.brileto.alingdu_parent.bean.GetArrangementBean;
import com.brileto.alingdu_parent.ui.adapter.ArrangementAdapter;
import com.brileto.alingdu_parent.ui.feature.news.contract.ArrangementContract;
import com.brileto.alingdu_parent.ui.feature.news.model.ArrangementModel;
import com.brileto.alingdu_parent.ui.feature.news.presenter.ArrangementPresenter;

import java.util.ArrayList;
import java.util.List;

public class ArrangementsFragment extends BaseFragment<ArrangementPresenter, ArrangementModel> implements ArrangementContract.View, OnRefreshListener, OnLoadMoreListener {

    IRecyclerView mIRecyclerView;
    /**
     * Page numbers start at 1 and are sent to the server as strings.
     */
    private int currentPage = 1;
    private String mType;
    private List<ArrangementBean.Arrangement> data = new ArrayList<>();
    private ArrangementAdapter mArrangementAdapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The arguments must hold "type", as set by ArrangementFragment.createFragment; with no
        // arguments this line throws.
        mType = getArguments().getString("type");
        mIRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayout.VERTICAL, false));
        data.clear();
        mArrangementAdapter = new ArrangementAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mArrangementAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // The footer's end view is given the text shown once a load returns no more items.
        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(getActivity());
        TextView textView = (TextView) loadMoreFooterView.getTheEndView();
        textView.setText("暂无活动数据");
        mIRecyclerView.setLoadMoreFooterView(loadMoreFooterView);
        //触发自动刷新
        if (mArrangementAdapter.getSize() <= 0) {
            // The first load requests page currentPage, which is 1 here, with page size "10".
            mPresenter.arrangementRequest(new GetArrangementBean(AppApplication.getToken(), "" + currentPage, "10", mType));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_newsdetail;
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
    public void returnArrangementBean(ArrangementBean arrangementBean) {
        LogUtils.loge("返回的活动安排数据为" + arrangementBean.toString());
        List<ArrangementBean.Arrangement> newdata = arrangementBean.data;
        // For example, after onRefresh the mark is true and page 1 replaces the list; after
        // onLoadMore for page 2 with 3 items they are appended and the footer hides; a page 3 with
        // 0 items sets THE_END.
        if (mArrangementAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mArrangementAdapter.replaceAll(newdata);
        } else {
            // currentPage is not rolled back when a page comes back empty, so the next load-more
            // asks for the page after it.
            if (newdata.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mArrangementAdapter.addAll(newdata);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The null check skips refresh and load-more that arrive before initView has made the
        // adapter.
        if (mArrangementAdapter != null) {
            mArrangementAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            mIRecyclerView.setRefreshing(true);
            mPresenter.arrangementRequest(
                    new GetArrangementBean(AppApplication.getToken(), "" + currentPage, "10", mType));
        }
    }

    @Override
    public void onLoadMore(View view) {
        if (mArrangementAdapter != null) {
            mArrangementAdapter.getPageBean().setRefresh(false);
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // The page is advanced before the request and is never rolled back when the request
            // fails.
            currentPage++;
            mPresenter.arrangementRequest(
                    new GetArrangementBean(AppApplication.getToken(), "" + currentPage, "10", mType));
        }
    }
}
