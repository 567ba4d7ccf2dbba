/*
 * Shows the orders returned for filter type 9 in a pull-to-refresh and load-more recycler view
 * backed by MyOrderAdapter. Each request goes through the presenter with the stored token and
 * currentPage, and replies come back to returnMyOrderList or showErrorTip. The adapter page bean's
 * refresh flag, set by onRefresh and onLoadMore, tells setData whether to replace or append. This
 * screen offers no delete action of its own.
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
import com.brileto.alingdu_parent.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单已取消
 */

public class CancelFragment extends BaseFragment<MyOrderPresenter, MyOrderModel> implements MyOrderContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set by the binding class, so it is package-visible and null until onCreateView binds it.
     */
    IRecyclerView irecyclerView;

    RelativeLayout rlEmpty;

    MyOrderAdapter myOrderAdapter;

    String token;

    /**
     * One-based page. It goes back to 1 on resume and refresh, is raised by load-more, and is
     * lowered again if a load-more fails.
     */
    int currentPage = 1;
    /**
     * Filter value sent with every list request from this screen.
     */
    int type = 9;

    // 空数据
    List<MyOrderList.OrderList> data = new ArrayList<>();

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
        // Read once; every later request reuses this value until initView runs again.
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myOrderAdapter = new MyOrderAdapter(getActivity(), data);
        irecyclerView.setAdapter(myOrderAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page one. setData replaces the list for page one whichever way the
        // refresh flag stands.
        currentPage = 1;
        getMyOrderList();
    }

    /**
     * 请求订单列表
     */
    private void getMyOrderList() {
        // Built at call time from token, currentPage and type, so currentPage must be updated
        // before calling.
        mPresenter.getMyOrderList(new MyOrderBean(token, currentPage, type, "10"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds irecyclerView and rlEmpty to the view inflated by the base class.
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
        // A failed pull only stops the spinner. A failed load-more hides the footer and undoes the
        // page step; for example, failing on page 3 sets currentPage to 2, so the next load-more
        // retries page 3.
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
        // Points the field at the reply's list; the adapter keeps the list it was constructed
        // with.
        data = orderList.data.getOrderList();

        // 如果是第一页先加载数据在判断,否则加载下一页
        if(currentPage == 1) {
            // 判断返回集合是否有数据
            if (data.size() > 0) {
                // Restores the list view in case an earlier empty reply had hidden it.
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

    /**
     * 请求删除订单反馈
     * @param baseResponse
     */
    @Override
    public void returnRemoveOrder(BaseResponse baseResponse) {
    }

    /**
     * 刷新数据
     * @param data
     */
    private void setData(List<MyOrderList.OrderList> data) {
        // 根据pageBean刷新或者加载判断当前操作,true刷新,false加载
        if (myOrderAdapter.getPageBean().isRefresh()) {
            // Stops the spinner and replaces the list even when the reply is empty.
            irecyclerView.setRefreshing(false);
            myOrderAdapter.replaceAll(data);
        } else {
            // 如果集合有值就可以直接add进adapter中
            if (data.size() > 0) {
                if (currentPage == 1) {
                    // 如果是第一页加载更多图标隐藏，并根据replaceAll是否移除原集合再添加返回数据赋值
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    myOrderAdapter.replaceAll(data);
                } else {
                    // 否则add到当前adapter进行刷新
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    // Appends without touching earlier pages.
                    myOrderAdapter.addAll(data);
                }
            } else {
                // An empty later page leaves currentPage on the page just requested.
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    // 刷新
    @Override
    public void onRefresh() {
        // Set before the request so setData treats the reply as a replacement.
        myOrderAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        // 显示下拉刷新
        irecyclerView.setRefreshing(true);
        getMyOrderList();
    }

    // 加载更多
    @Override
    public void onLoadMore(View loadMoreView) {
        // Cleared first so setData appends the coming page.
        myOrderAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        //获取更多数据 ，当前页码+1
        currentPage ++;
        getMyOrderList();
    }
}
