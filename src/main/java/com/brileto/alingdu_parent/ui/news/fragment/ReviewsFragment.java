/*
 * Shows one paged review list, selected by the "type" argument, in a two-column vertical grid
 * inside an IRecyclerView with pull-to-refresh and load-more. Requests pass the token, a page
 * number and a page size of "10" to the presenter, and results come back through returnReviewList.
 * onRefresh and onLoadMore set the adapter page bean's refresh flag before asking. That flag
 * decides whether a reply replaces the grid or is appended to it.
 */
package com.brileto.alingdu_parent.ui.news.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;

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
import com.brileto.alingdu_parent.ui.news.adapter.ReviewAdapter;
import com.brileto.alingdu_parent.ui.news.contract.ReviewContract;
import com.brileto.alingdu_parent.ui.news.model.ReviewModel;
import com.brileto.alingdu_parent.ui.news.presenter.ReviewPresenter;

import java.util.ArrayList;
import java.util.List;

public class ReviewsFragment extends BaseFragment<ReviewPresenter,ReviewModel> implements ReviewContract.View ,OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.irc_news_detail)
    IRecyclerView mIRecyclerView;
    private ReviewAdapter mReviewAdapter;
    /**
     * One-based page number for the next request; a refresh resets it to 1, and each load-more
     * raises it before asking.
     */
    private int currentPage=1;
    private List<ArrangementBean.Arrangement> data= new ArrayList<>();
    private String mType;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_newsdetail;
    }
    @Override
    public void initPresenter() {
        // Wiring the view and model into the presenter must happen before any reviewListRequest.
        mPresenter.setVM(this,mModel);
    }
    @Override
    protected void initView() {
        // Needs the bundle that ReviewFragment.createFragment attaches; without it getArguments()
        // is null.
        mType = getArguments().getString("type");
        mIRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2,
                GridLayoutManager.VERTICAL, false));
        data.clear();
        mReviewAdapter=new ReviewAdapter(getActivity(),data);
        mIRecyclerView.setAdapter(mReviewAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // Only an empty adapter triggers the initial page request.
        if (mReviewAdapter.getSize() <= 0) {
            mPresenter.reviewListRequest(new GetArrangementBean(AppApplication.getToken(),""+currentPage,"10",mType));
        }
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
    public void returnReviewList(ArrangementBean arrangementBean) {
        LogUtils.loge("返回的现场回顾数据为"+arrangementBean.toString());
        // The local holds the received page and shadows the field of the same name.
        List<ArrangementBean.Arrangement> data = arrangementBean.data;
        // Refresh replies replace all items and stop the spinner. Load-more replies append, and
        // must carry a non-null list because its size is checked.
        if (mReviewAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mReviewAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReviewAdapter.addAll(data);
            } else {
                // An empty page signals the end, so the footer shows its end state. currentPage is
                // left at the page that returned nothing.
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // No request is made while the adapter does not exist yet.
        if (mReviewAdapter != null) {
            mReviewAdapter.getPageBean().setRefresh(true);
            currentPage=1;
            mIRecyclerView.setRefreshing(true);
            mPresenter.reviewListRequest(new GetArrangementBean(AppApplication.getToken(),""+currentPage,"10",mType));
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (mReviewAdapter != null) {
            mReviewAdapter.getPageBean().setRefresh(false);
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // For example, starting from page 1 after a refresh, three load-mores ask for pages 2,
            // 3 and 4.
            currentPage += 1;
            mPresenter.reviewListRequest(new GetArrangementBean(AppApplication.getToken(),""+currentPage,"10",mType));
        }
    }
}
