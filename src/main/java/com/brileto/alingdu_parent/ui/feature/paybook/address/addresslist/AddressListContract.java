/*
 * Defines how the address list screen splits its work. The Model returns Observables for listing,
 * deleting and setting the default address. The Presenter subscribes to them, and the View
 * receives each result through its matching return method.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.addresslist;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.AllAddress;
import com.brileto.alingdu_parent.bean.DefaultAddressBean;
import com.brileto.alingdu_parent.bean.DeleteAddress;
import com.brileto.alingdu_parent.bean.GetAddressListBean;
import com.brileto.alingdu_parent.bean.GetDeleteAddressBean;

import rx.Observable;

/***
 * (收货地址列表 Contract类)
 */

public interface AddressListContract {
    /**
     * The presenter calls each callback only on success; errors are not passed to the View.
     */
    interface View extends BaseView {
        void returnAllAddress(AllAddress allAddress);

        void returnDeleteAddress(DeleteAddress deleteAddress);

        void returnDefaultAddress(BaseResponse<String> response);
    }

    interface Model extends BaseModel {
        Observable<AllAddress> getAllAddress(GetAddressListBean bean);

        Observable<DeleteAddress> deleteAddress(GetDeleteAddressBean bean);

        Observable<BaseResponse<String>> setDefaultAddress(DefaultAddressBean bean);

    }

    /**
     * Fixes the generic View and Model types. The request methods live in AddressListPresenter.
     */
    class Presenter extends BasePresenter<AddressListContract.View, AddressListContract.Model> {
    }
}
