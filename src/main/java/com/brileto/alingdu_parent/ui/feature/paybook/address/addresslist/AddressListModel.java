/*
 * Turns each request bean into a server call. Each method gets the service from Api.getDefault
 * with the same arguments, passes the cache-control value and the app code along with the bean,
 * and applies RxSchedulers.io_main() before returning the Observable. The presenter subscribes to
 * these Observables.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.addresslist;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AllAddress;
import com.brileto.alingdu_parent.bean.DefaultAddressBean;
import com.brileto.alingdu_parent.bean.DeleteAddress;
import com.brileto.alingdu_parent.bean.GetAddressListBean;
import com.brileto.alingdu_parent.bean.GetDeleteAddressBean;

import rx.Observable;
import rx.functions.Func1;

/***
 * (收货地址列表 理model类)
 */


public class AddressListModel implements AddressListContract.Model {
    @Override
    public Observable<AllAddress> getAllAddress(GetAddressListBean bean) {
        // Fetches one page of addresses. The page and size come from the bean.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getAllAddress(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<AllAddress, AllAddress>() {
                    @Override
                    public AllAddress call(AllAddress allAddress) {
                        return allAddress;
                    }
                })
                .compose(RxSchedulers.<AllAddress>io_main());
    }

    @Override
    public Observable<DeleteAddress> deleteAddress(GetDeleteAddressBean bean) {
        // Deletes the address whose id is in the bean. The response code and message are checked
        // by the activity, not here.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .deleteAddress(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<DeleteAddress, DeleteAddress>() {
                    @Override
                    public DeleteAddress call(DeleteAddress deleteAddress) {
                        return deleteAddress;
                    }
                })
                .compose(RxSchedulers.<DeleteAddress>io_main());
    }

    @Override
    public Observable<BaseResponse<String>> setDefaultAddress(DefaultAddressBean bean) {
        // Marks the bean's address as the default. The reply is a BaseResponse whose code and msg
        // the activity reads.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .setDefaultAddress(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> stringBaseResponse) {
                        return stringBaseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
