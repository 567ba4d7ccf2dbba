/*
 * Declares the add-address roles. The Model turns an AddNewAddressBean into an Observable of
 * AddNewAddress, and the View gets that result through returnAddNewAddress or an error message
 * through returnErrorTip. The Presenter joins the two through BasePresenter.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.addaddress;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.AddNewAddress;
import com.brileto.alingdu_parent.bean.AddNewAddressBean;

import rx.Observable;

public interface AddAddressContract {
    interface Model extends BaseModel {
        Observable<AddNewAddress> addNewAddress(AddNewAddressBean bean);
    }

    interface View extends BaseView {
        void returnAddNewAddress(AddNewAddress entity);
        void returnErrorTip(String msg);
    }

    class Presenter extends BasePresenter<View, Model> {
    }
}
