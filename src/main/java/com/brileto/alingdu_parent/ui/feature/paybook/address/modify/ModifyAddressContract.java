/*
 * Defines the address-editing screen. The Presenter drives a Model that sends an
 * AddNewAddressBean, and the View receives either the resulting BaseResponse<String> or an error
 * message.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.modify;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.AddNewAddressBean;

import rx.Observable;

public interface ModifyAddressContract {
    /**
     * A concrete class, unlike EvaluationDataContract.Presenter, and ModifyAddressPresenter
     * extends it.
     */
    class Presenter extends BasePresenter<View,Model>{
    }
    interface Model extends BaseModel{
        Observable<BaseResponse<String>> modifyAddress(AddNewAddressBean bean);
    }
    interface  View extends BaseView{
        void returnModifyAddress(BaseResponse<String> result);
        void returnErrorTip(String message);

    }
}
