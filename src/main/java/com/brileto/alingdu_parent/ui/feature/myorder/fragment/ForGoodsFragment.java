/*
 * Shows orders of type 2 in a pull-to-refresh, load-more IRecyclerView, fetching them page by page
 * through the presenter and switching to rl_empty when the first page is empty. Resuming or
 * pulling down restarts at page 1, scrolling to the end advances one page; every request goes
 * through getMyOrderList and comes back to returnMyOrderList or showErrorTip. The shared
 * currentPage and the adapter page bean's refresh flag pick between replacing the list, appending
 * to it, or rolling the page back after a failure.
 */
package com.brileto.alingdu_parent.ui.feature.myorder.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.MyOrderBean;
import com.brileto.alingdu_parent.bean.MyOrderList;
import com.brileto.alingdu_parent.ui.adapter.myorder.MyOrderAdapter;
import com.brileto.alingdu_parent.ui.feature.myorder.MyOrderContract;
import com.brileto.alingdu_parent.ui.feature.myorder.MyOrderModel;
import com.brileto.alingdu_parent.ui.feature.myorder.MyOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待收货订单
 */

public class ForGoodsFragment extends BaseFragment<MyOrderPresenter, MyOrderModel>
		implements MyOrderContract.View, OnRefreshListener, OnLoadMoreListener {
	IRecyclerView irecyclerView;
	RelativeLayout rlEmpty;
	MyOrderAdapter myOrderAdapter;
	String token;
	int currentPage = 1;//刷新List为数的页数
	/**
	 * The only value that separates this screen's requests from CompleteFragment's.
	 */
	int type = 2;
	List<MyOrderList.OrderList> data = new ArrayList<>();

	@Override
	public void initPresenter() {
		mPresenter.setVM(this,mModel);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_forpay;
	}

	@Override
	protected void initView() {
		token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
		irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		myOrderAdapter = new MyOrderAdapter(getActivity(),data);
		irecyclerView.setAdapter(myOrderAdapter);
		irecyclerView.setOnRefreshListener(this);
		irecyclerView.setOnLoadMoreListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every return to the screen starts over at page 1; the refresh flag keeps whatever the
		// last refresh or load-more set.
		currentPage = 1;
		getMyOrderList();
	}

	private void getMyOrderList() {
		mPresenter.getMyOrderList(new MyOrderBean(token,currentPage,type,"10"));
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void showErrorTip(String msg) {
		// A refresh failure just stops the spinner; a load-more failure hides the footer and steps
		// the page back.
		if (myOrderAdapter.getPageBean().isRefresh()) {
			irecyclerView.setRefreshing(false);
		} else {
			irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
			// Page 1 is never stepped below 1; from page 4 a failed load-more returns to 3 so the
			// next attempt requests 4 again.
			if (currentPage > 1) {
				currentPage--;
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
	public void returnMyOrderList(MyOrderList myOrderList) {
		data = myOrderList.data.getOrderList();
		// An empty first page shows the empty view and skips setData, so the list keeps its old
		// rows hidden behind it.
		if (currentPage == 1) {
			if (data.size() > 0) {
				irecyclerView.setVisibility(View.VISIBLE);
				rlEmpty.setVisibility(View.GONE);
				setData(data);
			} else {
				rlEmpty.setVisibility(View.VISIBLE);
				irecyclerView.setVisibility(View.GONE);
			}
		} else {
			setData(data);
		}
	}

	@Override
	public void returnRemoveOrder(BaseResponse baseResponse) {
	}

	@Override
	public void onRefresh() {
		myOrderAdapter.getPageBean().setRefresh(true);
		currentPage = 1;
		irecyclerView.setRefreshing(true);
		getMyOrderList();
	}

	@Override
	public void onLoadMore(View view) {
		myOrderAdapter.getPageBean().setRefresh(false);
		irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
		currentPage++;
		getMyOrderList();
	}

	private void setData(List<MyOrderList.OrderList> data) {
		// After a refresh the page is always a non-empty page 1 here, and it replaces the adapter
		// contents.
		if (myOrderAdapter.getPageBean().isRefresh()) {
			irecyclerView.setRefreshing(false);
			myOrderAdapter.replaceAll(data);
		} else {
			if (data.size() > 0) {
				// Page 1 without the refresh flag comes from a resume reload and replaces the
				// rows; later pages are appended.
				if (currentPage == 1) {
					irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
					myOrderAdapter.replaceAll(data);
				} else {
					irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
					myOrderAdapter.addAll(data);
				}

			} else {
				// An empty later page ends paging by showing THE_END in the footer.
				irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
			}
		}
	}

}
