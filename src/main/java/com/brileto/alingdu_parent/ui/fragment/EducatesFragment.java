/*
 * Shows a paged news list for the category given in the "type" argument, asking the presenter for
 * pages of ten items and drawing each reply into the recycler view. initView builds the adapter
 * over an empty list and asks for page 1. onRefresh and onLoadMore set the adapter's refresh flag
 * and the page counter before each request. returnNewsList reads that flag back to decide whether
 * to replace or append, so the flag must be set before the request it belongs to.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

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
import com.brileto.alingdu_parent.ui.adapter.NewsListAdapter;
import com.brileto.alingdu_parent.ui.feature.news.contract.NewsContract;
import com.brileto.alingdu_parent.ui.feature.news.model.NewsModel;
import com.brileto.alingdu_parent.ui.feature.news.presenter.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class EducatesFragment extends BaseFragment<NewsPresenter, NewsModel> implements NewsContract.View, OnRefreshListener, OnLoadMoreListener {

  /**
   * Category key read from the "type" argument in initView and sent with every request.
   */
  private String mType;
  @BindView(R.id.irc_news_detail)
  IRecyclerView mIRecyclerView;
  private NewsListAdapter mNewsListAdapter;
  /**
   * Page number for the next request: 1 for the first load and after each refresh, then 2, 3 and
   * so on with each load-more.
   */
  private int currentPage = 1;

  /**
   * Backing list given to the adapter; it is cleared before the adapter is built, so a recreated
   * view starts with no items.
   */
  private List<NewsBean.News> data = new ArrayList<>();

  @Override
  public void initPresenter() {
    // Connects the presenter to this view and the model, so newsListRequest replies arrive in
    // returnNewsList.
    mPresenter.setVM(this, mModel);
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_newsdetail;
  }

  @Override
  protected void initView() {
    // getArguments() must not be null here; the fragment has to be created with a "type" string.
    mType = getArguments().getString("type");
    mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    data.clear();
    mNewsListAdapter = new NewsListAdapter(getActivity(), data);
    mIRecyclerView.setAdapter(mNewsListAdapter);
    mIRecyclerView.setOnRefreshListener(this);
    mIRecyclerView.setOnLoadMoreListener(this);
    // Requests only when the adapter holds no items; on a fresh view this sends page "1" with size
    // "10".
    if (mNewsListAdapter.getSize() <= 0) {
      mPresenter.newsListRequest(new GetNewsBean(AppApplication.getToken(), currentPage + "", "10",
          mType));
    }
  }

  @Override
  public void returnNewsList(NewsBean bean) {
    LogUtils.loge("返回的新闻数据为" + bean.toString());
    // This local holds the server reply, not the data field behind the adapter.
    List<NewsBean.News> data = bean.data;
    // A refresh reply replaces the whole list and hides the pull indicator. Any other reply is
    // treated as load-more: an empty page shows the end footer, and a non-empty page is appended.
    if (mNewsListAdapter.getPageBean().isRefresh()) {
      mIRecyclerView.setRefreshing(false);
      mNewsListAdapter.replaceAll(data);
    } else {
      if (data.size() > 0) {
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mNewsListAdapter.addAll(data);
      } else {
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
      }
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
  public void onRefresh() {
    if (null != mNewsListAdapter) {
      mNewsListAdapter.getPageBean().setRefresh(true);
      // Resetting to 1 here means the next load-more asks for page 2.
      currentPage = 1;
      mIRecyclerView.setRefreshing(true);
      mPresenter.newsListRequest(new GetNewsBean(AppApplication.getToken(), currentPage + "", "10",
          mType));
    }
  }

  @Override
  public void onLoadMore(View loadMoreView) {
    if (null != mNewsListAdapter) {
      mNewsListAdapter.getPageBean().setRefresh(false);
      mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
      // Raised before the request, so two load-mores after a refresh send page "3".
      currentPage = currentPage + 1;
      mPresenter.newsListRequest(new GetNewsBean(AppApplication.getToken(), currentPage + "", "10",
          mType));
    }
  }
}
