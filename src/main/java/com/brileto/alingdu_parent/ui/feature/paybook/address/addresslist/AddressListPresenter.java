/*
 * Runs the three address requests for the list screen. Each method subscribes to the matching
 * model Observable and adds the subscription to mRxManage. Every subscriber is built with mContext
 * and true. On success it stops loading and hands the result to the View. On error it stops
 * loading and only logs, so the View is not told.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.addresslist;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.AllAddress;
import com.brileto.alingdu_parent.bean.DefaultAddressBean;
import com.brileto.alingdu_parent.bean.DeleteAddress;
import com.brileto.alingdu_parent.bean.GetAddressListBean;
import com.brileto.alingdu_parent.bean.GetDeleteAddressBean;

/***
 * (收货地址列表 理presenter类)
 */

public class AddressListPresenter extends AddressListContract.Presenter {

    public void getAllAddress(GetAddressListBean bean) {
        // Passes the full page response to the View, which decides between showing the empty
        // state, replacing rows and appending.
        mRxManage.add(mModel.getAllAddress(bean).subscribe(new RxSubscriber<AllAddress>(mContext, true) {
            @Override
            protected void _onNext(AllAddress allAddress) {
                mView.stopLoading();
                mView.returnAllAddress(allAddress);
            }

            @Override
            protected void _onError(String message) {
                // A failed list request leaves the current rows and state as they are.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void deleteAddress(GetDeleteAddressBean bean) {
        // Sends the delete only after the activity's confirm dialog; the View reloads the list
        // when the code is "200".
        mRxManage.add(mModel.deleteAddress(bean).subscribe(new RxSubscriber<DeleteAddress>(mContext, true) {
            @Override
            protected void _onNext(DeleteAddress deleteAddress) {
                mView.stopLoading();
                mView.returnDeleteAddress(deleteAddress);
            }

            @Override
            protected void _onError(String message) {
                // A failed delete shows no toast; the row stays in the list.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void setDefaultAddress(DefaultAddressBean bean) {
        // The View toasts the result and, on success, posts the event that reloads page 1.
        mRxManage.add(mModel.setDefaultAddress(bean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<String> defaultAddress) {
                mView.stopLoading();
                mView.returnDefaultAddress(defaultAddress);
            }

            @Override
            protected void _onError(String message) {
                // On failure the list is not reloaded, so the marker stays on the old default.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }
}
