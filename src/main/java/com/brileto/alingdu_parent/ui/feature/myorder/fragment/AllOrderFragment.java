/*
 * Shows every order, requested with filter type -1, in a pull-to-refresh and load-more recycler
 * view backed by MyOrderAdapter. It also handles deleting an order from that list. The token is
 * read once and, together with currentPage, goes into each presenter request. Replies come back
 * through returnMyOrderList, returnRemoveOrder or showErrorTip. The adapter page bean's refresh
 * flag, set in onRefresh and onLoadMore, tells setData whether to replace or append. A delete
 * begins with an RxManager event under "order_cancel_0", is confirmed in a dialog, and a 200 reply
 * reloads page one. Pull and load-more are ignored when the recycler view is not bound.
 */
package com.brileto.alingdu_parent.ui.feature.myorder.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.brileto.alingdu_parent.bean.GetRemoveOrderBean;
import com.brileto.alingdu_parent.bean.MyOrderBean;
import com.brileto.alingdu_parent.bean.MyOrderList;
import com.brileto.alingdu_parent.bean.MyOrderTranBean;
import com.brileto.alingdu_parent.ui.adapter.myorder.MyOrderAdapter;
import com.brileto.alingdu_parent.ui.feature.myorder.MyOrderContract;
import com.brileto.alingdu_parent.ui.feature.myorder.MyOrderModel;
import com.brileto.alingdu_parent.ui.feature.myorder.MyOrderPresenter;
import com.brileto.alingdu_parent.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 全部订单
 */

public class AllOrderFragment extends BaseFragment<MyOrderPresenter, MyOrderModel> implements MyOrderContract.View,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned by the binding class, so it stays package-visible. It is null before binding and
     * after unbind, which the listeners below check for.
     */
    IRecyclerView irecyclerView;

    RelativeLayout rlEmpty;

    MyOrderAdapter myOrderAdapter;
    String token;
    /**
     * One-based page. It goes back to 1 on resume, on refresh and after a delete, is raised by
     * load-more, and is lowered when a load-more fails.
     */
    int currentPage = 1;
    /**
     * Filter value sent with every request from this screen.
     */
    int type = -1;

    // 空数据
    List<MyOrderList.OrderList> mData = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_forpay;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Every later list and delete request reuses this one read, so a changed token is only
        // seen when initView runs again.
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myOrderAdapter = new MyOrderAdapter(getActivity(), mData);
        irecyclerView.setAdapter(myOrderAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // Listens on this key for order numbers to delete. Nothing is sent until the user confirms
        // in the dialog.
        mRxManager.on("order_cancel_0", new Action1<MyOrderTranBean>() {
            @Override
            public void call(MyOrderTranBean myOrderTranBean) {
                // Held in a final local so the inner click listener can capture it.
                final String orderNo = myOrderTranBean.orderNo;

                new AlertDialog.Builder(getActivity())
                        .setTitle("是否要删除该订单?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // 删除订单
                                mPresenter.removeOrder(new GetRemoveOrderBean(token,orderNo));
                            }
                        })
                        // 取消选中，退出对话框
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always reloads page one. setData replaces the list for page one under either
        // state of the refresh flag.
        currentPage = 1;
        getMyOrderList();
    }

    /**
     * 请求全部订单列表
     */
    private void getMyOrderList() {
        // The request is built at call time from token, currentPage and type, so currentPage must
        // be set first.
        mPresenter.getMyOrderList(new MyOrderBean(token, currentPage, type, "10"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills irecyclerView and rlEmpty from the view inflated by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String s) {
        // Resets the view before the toast. A failed pull stops the spinner. A failed load-more
        // hides the footer and takes back its page step; for example, failing on page 2 returns
        // currentPage to 1, so the next load-more asks for page 2 again.
        if (myOrderAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
        } else {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (currentPage > 1) {
                currentPage--;
            }
        }
        ToastUtil.showShort(s);
    }

    @Override
    public void returnMyOrderList(MyOrderList orderList) {
        // Logs the whole reply at error level on every list response.
        Log.e("所有订列表 = ", orderList.toString());
        // Replaces the field with the reply's list; the adapter still holds the list it was built
        // with.
        mData = orderList.data.getOrderList();
        // An empty page one shows the empty layout and never reaches setData. A non-empty page one
        // restores the list first. Later pages always go through setData.
        if(currentPage == 1) {
            if (mData.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setData(mData);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            }
        } else {
            setData(mData);
        }
    }

    @Override
    public void returnRemoveOrder(BaseResponse baseResponse) {
        // On a "200" code, shows the message and reloads from page one so the deleted order
        // disappears. Otherwise only the message is shown.
        if(baseResponse.code.equals("200")) {
            ToastUtil.showShort(baseResponse.msg);
            currentPage = 1;
            getMyOrderList();
        } else {
            ToastUtil.showShort(baseResponse.msg);
        }
    }

    /**
     * A pull reply replaces the list and stops the spinner, whatever its size. For load-more, a
     * non-empty page hides the footer and replaces (page one) or appends (later pages). An empty
     * page shows THE_END and leaves currentPage on the page just asked for.
     */
    private void setData(List<MyOrderList.OrderList> data) {
        if (myOrderAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            myOrderAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    myOrderAdapter.replaceAll(data);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    myOrderAdapter.addAll(data);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }


    @Override
    public void onRefresh() {
        // Skipped when the view is not bound, so no request is sent and the page is left as it
        // was.
        if(irecyclerView != null) {
            // Must be set before the request so the reply replaces the list.
            myOrderAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            // 显示下拉刷新
            irecyclerView.setRefreshing(true);
            getMyOrderList();
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if(irecyclerView != null) {
            // Cleared before the request so the reply is appended.
            myOrderAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // Raised before asking; showErrorTip lowers it again if the request fails.
            currentPage++;
            getMyOrderList();
        }
    }
}
