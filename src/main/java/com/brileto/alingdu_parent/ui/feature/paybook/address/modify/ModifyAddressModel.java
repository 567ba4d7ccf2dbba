/*
 * Sends an edited address to the server and returns the reply as an Observable for the presenter
 * to subscribe to.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.modify;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AddNewAddressBean;

import rx.Observable;
import rx.functions.Func1;

public class ModifyAddressModel implements ModifyAddressContract.Model{
    @Override
    public Observable<BaseResponse<String>> modifyAddress(AddNewAddressBean bean) {
        // Uses the same getDefault arguments as EvaluationDataModel, and passes cache control, the
        // app code and the bean. The map hands each response through unchanged, and io_main is
        // applied last so that it wraps the whole chain.
        return Api.getDefault(0,AppApplication.getAppContext(),"2001")
                .modifyAddress(Api.getCacheControl(),AppApplication.getCode(),bean)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.io_main())
                ;
    }
}
