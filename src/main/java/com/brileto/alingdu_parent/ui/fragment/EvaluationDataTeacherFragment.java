/*
 * Shows evaluation records as a paged list of ten per request, filtered by the "READ_TYPE"
 * argument and by the child id stored in shared preferences under "CHILD_ID". initView builds the
 * adapter and requests page 1. onRefresh and onLoadMore first set the adapter's refresh flag and
 * currentPage, then call getData. returnEvaluationData switches to an empty-state layout when page
 * 1 has no items; any other reply goes to setData, which replaces or appends rows depending on
 * that flag and on the page number.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.EvaluationData;
import com.brileto.alingdu_parent.bean.LookWrongBean;
import com.brileto.alingdu_parent.ui.adapter.EvaluationDataAdapter;
import com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata.EvaluationDataContract;
import com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata.EvaluationDataModel;
import com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata.EvaluationDataPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师评价数据
 */
public class EvaluationDataTeacherFragment extends BaseFragment<EvaluationDataPresenter, EvaluationDataModel> implements EvaluationDataContract.View, OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.irecyclerView)
  IRecyclerView irecyclerView;
  @BindView(R.id.rl_empty)
  RelativeLayout rlEmpty;
  public EvaluationDataAdapter evaluationDataAdapter;
  /**
   * Left at 0 if the fragment was created without arguments.
   */
  int type;
  private List<EvaluationData.Data> data = new ArrayList<>();
  /**
   * Next page to request; refresh sets it to 1, and each load-more adds one.
   */
  int currentPage = 1;

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_lookwrong;
  }

  @Override
  protected void initView() {
    if (getArguments() != null) {
      type = getArguments().getInt("READ_TYPE");
    }
    irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    evaluationDataAdapter = new EvaluationDataAdapter(getActivity(), data);
    irecyclerView.setAdapter(evaluationDataAdapter);
    irecyclerView.setOnRefreshListener(this);
    irecyclerView.setOnLoadMoreListener(this);
    getData();
  }

  private void getData() {
    // The child id is looked up again on each request, so the latest stored value is always sent.
    mPresenter.evaluationDataRequest(new LookWrongBean(AppApplication.getToken(), currentPage, "10", type, SPUtils.getSharedStringData(getActivity(), "CHILD_ID")));
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View inflate = super.onCreateView(inflater, container, savedInstanceState);
    // Binds the annotated fields to the root view before the fragment returns it.
    ButterKnife.bind(this, inflate);
    return inflate;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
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
    // Must happen before getData so that the reply is handled as a refresh in setData.
    evaluationDataAdapter.getPageBean().setRefresh(true);
    currentPage = 1;
    irecyclerView.setRefreshing(true);
    getData();
  }

  @Override
  public void onLoadMore(View loadMoreView) {
    evaluationDataAdapter.getPageBean().setRefresh(false);
    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
    // Incremented ahead of the request; after a refresh, the first load-more fetches page 2.
    currentPage = currentPage + 1;
    getData();
  }

  @Override
  public void returnEvaluationData(EvaluationData evaluationData) {
    // Only page 1 toggles between the list and rl_empty. An empty first page hides the list, and
    // any later page leaves visibility unchanged.
    if (currentPage == 1) {
      if (evaluationData.data.size() > 0) {
        irecyclerView.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
        setData(evaluationData);
      } else {
        irecyclerView.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
      }
    } else {
      setData(evaluationData);
    }
  }

  private void setData(EvaluationData evaluationData) {
    List<EvaluationData.Data> data1 = evaluationData.data;
    // Logs the full received page before it is applied.
    LogUtils.loge("返回的阅读分享数据" + data1.toString());
    // A refresh reply replaces the rows and ends the pull indicator. Otherwise, a non-empty page 1
    // replaces, a non-empty later page appends, and an empty page shows the end footer.
    if (evaluationDataAdapter.getPageBean().isRefresh()) {
      irecyclerView.setRefreshing(false);
      evaluationDataAdapter.replaceAll(data1);
    } else {
      if (data1.size() > 0) {
        if (currentPage == 1) {
          irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
          evaluationDataAdapter.replaceAll(data1);
        } else {
          irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
          evaluationDataAdapter.addAll(data1);
        }
      } else {
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
      }
    }
  }
}
