/*
 * Sends a new address to the AddNewAddress endpoint with the same chain as SettlementModel. That
 * chain is Api.getDefault with the app context, the cache-control and AppApplication.getCode()
 * values ahead of the bean, an identity map, then RxSchedulers.io_main().
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.addaddress;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AddNewAddress;
import com.brileto.alingdu_parent.bean.AddNewAddressBean;

import rx.Observable;
import rx.functions.Func1;

public class AddAddressModel implements AddAddressContract.Model {
    @Override
    public Observable<AddNewAddress> addNewAddress(AddNewAddressBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .AddNewAddress(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<AddNewAddress, AddNewAddress>() {
                    @Override
                    public AddNewAddress call(AddNewAddress addNewAddress) {
                        return addNewAddress;
                    }
                })
                .compose(RxSchedulers.<AddNewAddress>io_main());
    }
}
