/*
 * Shows one paged news list, chosen by the "type" argument, in a vertical IRecyclerView with
 * pull-to-refresh and load-more. Each request goes through the presenter with the token, a page
 * number and a page size of "10", and the reply arrives in returnNewsList. Before each request,
 * onRefresh or onLoadMore sets the refresh flag on the adapter's page bean. That flag tells
 * returnNewsList whether to replace the list or append to it.
 */
package com.brileto.alingdu_parent.ui.news.fragment;

import android.support.v7.widget.LinearLayoutManager;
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
import com.brileto.alingdu_parent.bean.GetNewsBean;
import com.brileto.alingdu_parent.bean.NewsBean;
import com.brileto.alingdu_parent.ui.news.adapter.NewsListAdapter;
import com.brileto.alingdu_parent.ui.news.contract.NewsContract;
import com.brileto.alingdu_parent.ui.news.model.NewsModel;
import com.brileto.alingdu_parent.ui.news.presenter.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class EducatesFragment extends BaseFragment<NewsPresenter,NewsModel> implements NewsContract.View ,OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.irc_news_detail)
    IRecyclerView mIRecyclerView;
    private NewsListAdapter mNewsListAdapter;
    /**
     * One-based page number sent with each request; reset to 1 by a refresh and raised by one
     * before each load-more request.
     */
    private int currentPage=1;
    private List<NewsBean.News > data= new ArrayList<>();
    private String mType;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_newsdetail;
    }

    /**
     * The presenter needs this view and the model before any newsListRequest is made from initView
     * or the list callbacks.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        mType = getArguments().getString("type");
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        data.clear();
        mNewsListAdapter=new NewsListAdapter(getActivity(),data);
        mIRecyclerView.setAdapter(mNewsListAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // The first page is fetched only while the adapter holds no items.
        if (mNewsListAdapter.getSize() <= 0) {
            mPresenter.newsListRequest(new GetNewsBean(AppApplication.getToken(),""+currentPage,"10",mType));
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
    public void returnNewsList(NewsBean newsBean) {
        LogUtils.loge("返回的新闻书局数据为"+newsBean.toString());
        // This local is the received page; it hides the field of the same name, which stays the
        // list the adapter was built with.
        List<NewsBean.News> data = newsBean.data;
        // A refresh reply replaces everything and stops the spinner. A load-more reply appends,
        // and needs a non-null list because its size is read.
        if (mNewsListAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mNewsListAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mNewsListAdapter.addAll(data);
            } else {
                // An empty page means nothing further to load, so the footer switches to its end
                // state. currentPage stays at the page number that came back empty.
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Returns without a request if the adapter has not been created yet.
        if (mNewsListAdapter != null) {
            mNewsListAdapter.getPageBean().setRefresh(true);
            currentPage=1;
            mIRecyclerView.setRefreshing(true);
            mPresenter.newsListRequest(new GetNewsBean(AppApplication.getToken(),""+currentPage,"10",mType));
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (mNewsListAdapter != null) {
            mNewsListAdapter.getPageBean().setRefresh(false);
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // For example, after a refresh sets page 1, two load-mores request pages 2 and 3.
            currentPage += 1;
            mPresenter.newsListRequest(new GetNewsBean(AppApplication.getToken(),""+currentPage,"10",mType));
        }
    }
}
