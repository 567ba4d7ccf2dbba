/*
 * Shows the user's address list in a pull-to-refresh list and turns row actions into server
 * requests. Row buttons in AddressListAdapter post "delete" and "set_defaultaddress" events, which
 * the subscribers registered in initView receive and pass to the presenter. Results come back
 * through the returnXxx callbacks. A successful default change posts "success_address", which
 * resets to page 1 and reloads. The list is also reloaded on every onResume, so changes made on
 * the add and edit screens show up on return. The token read in initView goes into every request
 * bean.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.addresslist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.AllAddress;
import com.brileto.alingdu_parent.bean.DefaultAddressBean;
import com.brileto.alingdu_parent.bean.DeleteAddress;
import com.brileto.alingdu_parent.bean.GetAddressListBean;
import com.brileto.alingdu_parent.bean.GetDeleteAddressBean;
import com.brileto.alingdu_parent.ui.feature.paybook.address.addaddress.AddAddressActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/***
 * (收货地址页面)
 */

public class AddressListActivity extends BaseActivity<AddressListPresenter, AddressListModel> implements AddressListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * These four views are assigned by AddressListActivity_ViewBinding when ButterKnife.bind runs,
     * and its unbind sets them back to null.
     */
    ImageView ivBack;
    IRecyclerView irecyclerView;
    RelativeLayout rlEmpty;
    Button btAddAddress;

    AddressListAdapter addressListAdapter;
    /**
     * Page sent with each list request. onRefresh and the "success_address" event reset it to 1,
     * and setData uses it to choose between replacing and appending rows.
     */
    private int currentPage = 1;
    /**
     * Backing list handed to the adapter when it is created.
     */
    List<AllAddress.AddressList> datas = new ArrayList<>();
    private String mToken;
    int addressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addresslist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Reads the stored login token once; all three request beans carry it.
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addressListAdapter = new AddressListAdapter(this, datas);
        irecyclerView.setAdapter(addressListAdapter);

        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // The adapter posts the whole row item here. The delete request is sent only if the user
        // confirms in the dialog; cancel does nothing.
        mRxManager.on("delete", new Action1<AllAddress.AddressList>() {
            @Override
            public void call(final AllAddress.AddressList addressList) {
                android.support.v7.app.AlertDialog.Builder promptDialog = new android.support.v7.app.AlertDialog.Builder(AddressListActivity.this);
                promptDialog.setTitle("确定要删除该地址么？");
                promptDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int addressId = addressList.addressId;
                        mPresenter.deleteAddress(new GetDeleteAddressBean(mToken, addressId));
                    }
                });
                promptDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                promptDialog.create().show();
            }
        });

        // Receives the id of a row whose isDefault is not 1, stores it in the addressId field,
        // then requests the default change.
        mRxManager.on("set_defaultaddress", new Action1<Integer>() {
            @Override
            public void call(Integer i) {
                addressId = i;
                mPresenter.setDefaultAddress(new DefaultAddressBean(mToken, addressId));
            }
        });

        // Posted by returnDefaultAddress on success. Resetting to page 1 makes the reload replace
        // the rows rather than append to them.
        mRxManager.on("success_address", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                currentPage = 1;
                getAllAddress();
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on first start and whenever the screen returns to the front, for example after the
        // add or modify screen closes.
        super.onResume();
        getAllAddress();
    }


    /**
     * Builds the request from the token, the current page and 10.
     */
    private void getAllAddress() {
        mPresenter.getAllAddress(new GetAddressListBean(mToken, currentPage, Integer.parseInt("10")));
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * On page 1, an empty result shows the empty layout and hides the list without calling
     * setData, so adapter data is left as it was. A non-empty page 1 does the reverse. Later pages
     * go straight to setData.
     */
    @Override
    public void returnAllAddress(AllAddress allAddress) {
        LogUtils.loge("收货地址-allAddress = " + allAddress);
        if (currentPage == 1) {
            if (allAddress.data.addressList.size() == 0) {
                rlEmpty.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                setData(allAddress);
            }
        } else {
            setData(allAddress);
        }
    }

    /**
     * If the adapter's page bean is in refresh mode, stops the spinner and replaces all rows.
     * Otherwise, a non-empty page 1 replaces the rows and a later non-empty page appends, for
     * example page 2 with 3 items adds 3 rows. An empty result marks the footer as the end.
     */
    private void setData(AllAddress allAddress) {
        List<AllAddress.AddressList> addressList = allAddress.data.addressList;
        if (addressListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            addressListAdapter.replaceAll(addressList);
        } else {
            if (addressList.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    addressListAdapter.replaceAll(addressList);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    addressListAdapter.addAll(addressList);
                }
            } else {
                //最后一页
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnDeleteAddress(DeleteAddress deleteAddress) {
        LogUtils.loge("删除地址-deleteAddress = " + deleteAddress);
        // Success is the string code "200". Both branches toast the server message, but only
        // success reloads the list, using the current page.
        if (deleteAddress.code.equals("200")) {
            ToastUitl.showShort(deleteAddress.msg);
            getAllAddress();
        } else {
            ToastUitl.showShort(deleteAddress.msg);

        }
    }

    @Override
    public void returnDefaultAddress(BaseResponse<String> defaultAddress) {
        LogUtils.loge("设置默认地址-defaultAddress = " + defaultAddress);
        if (defaultAddress.code.equals("200")) {
            ToastUitl.showShort(defaultAddress.msg);
            // Goes through the bus so that the "success_address" subscriber resets the page before
            // reloading.
            RxBus.getInstance().post("success_address", true);
        } else {
            ToastUitl.showShort(defaultAddress.msg);

        }
    }

    @Override
    public void showLoading(String msg) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound to both the back image and the add button by the generated binding. The add screen's
     * result shows up through onResume.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_add_address:
                startActivity(AddAddressActivity.class);
                break;
        }
    }

    /**
     * Sets the page bean's refresh flag so setData takes the replace branch, goes back to page 1
     * and shows the spinner until the response arrives.
     */
    @Override
    public void onRefresh() {
        addressListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getAllAddress();
    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }
}
