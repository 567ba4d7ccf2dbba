/*
 * Shows one paged, two-column grid of review items for the type given in its arguments, driven by
 * ReviewPresenter and ReviewModel. initView asks for page 1, pull-to-refresh asks for page 1
 * again, and load-more asks for the next page. Before each request, the adapter's page bean is
 * tagged as refresh or not. The presenter answers through returnReviewList, which reads that tag
 * to replace or append the list, so the tag must be set before the request is sent. Every request
 * carries the stored token, the page number as text, a page size of "10" and the type.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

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
import com.brileto.alingdu_parent.ui.adapter.ReviewAdapter;
import com.brileto.alingdu_parent.ui.feature.news.contract.ReviewContract;
import com.brileto.alingdu_parent.ui.feature.news.model.ReviewModel;
import com.brileto.alingdu_parent.ui.feature.news.presenter.ReviewPresenter;

import java.util.ArrayList;
import java.util.List;

public class ReviewsFragment extends BaseFragment<ReviewPresenter, ReviewModel> implements ReviewContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Page number of the most recent request; reset to 1 by onRefresh and advanced by onLoadMore.
     */
    private int currentPage = 1;
    IRecyclerView mIRecyclerView;
    private ReviewAdapter mReviewAdapter;
    /**
     * Backing list handed to the adapter; cleared just before the adapter is built.
     */
    private List<ArrangementBean.Arrangement> data = new ArrayList<>();
    private String mType;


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
    protected int getLayoutResource() {
        return R.layout.fragment_newsdetail;
    }

    @Override
    protected void initView() {
        // Reads the "type" value that ReviewFragment.createFragment puts in the arguments.
        mType = getArguments().getString("type");
        mIRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        data.clear();
        mReviewAdapter = new ReviewAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mReviewAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // The first page is requested only when the adapter reports no items.
        if (mReviewAdapter.getSize() <= 0) {
            mPresenter.reviewListRequest(new GetArrangementBean(AppApplication.getToken(), currentPage + "", "10",mType));
        }
    }



    @Override
    public void returnReviewList(ArrangementBean arrangementBean) {
        LogUtils.loge("返回的现场回顾数据为" + arrangementBean.toString());
        List<ArrangementBean.Arrangement> list = arrangementBean.data;
        // The tag was set by onRefresh (true) or onLoadMore (false). For example, once onLoadMore
        // has asked for page 3 the tag is false, so a non-empty reply is appended and an empty one
        // ends the list.
        if (mReviewAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mReviewAdapter.replaceAll(list);
        } else {
            // On load-more, an empty page means there is nothing further: the footer switches to
            // THE_END and the list is left unchanged.
            if (list.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReviewAdapter.addAll(list);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (null != mReviewAdapter) {
            //重置当前页为1页
            mReviewAdapter.getPageBean().setRefresh(true);
            // Reset before the request is built so that it asks for page "1".
            currentPage = 1;
            mIRecyclerView.setRefreshing(true);
            mPresenter.reviewListRequest(new GetArrangementBean(AppApplication.getToken(), currentPage + "", "10",mType));
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (null != mReviewAdapter) {
            //当前页数++
            mReviewAdapter.getPageBean().setRefresh(false);
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // Pre-increment: from page 1 this sends "2" and leaves currentPage at 2 for the next
            // load-more.
            mPresenter.reviewListRequest(new GetArrangementBean(AppApplication.getToken(), ++currentPage + "", "10",mType));
        }
    }


}
