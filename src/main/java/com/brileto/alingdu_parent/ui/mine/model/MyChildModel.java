/*
 * Model for the child screen that turns two service calls into Observables for its presenter: one
 * fetches the child data for a token, the other sends a rebind request. Both build the service
 * through Api.getDefault with the same arguments, pass the cache-control value and the app code
 * ahead of their own argument, then apply the shared RxSchedulers transformer.
 */
package com.brileto.alingdu_parent.ui.mine.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChangeBindBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.ui.mine.contract.MyChildContract;

import rx.Observable;
import rx.functions.Func1;

public class MyChildModel implements MyChildContract.Model {
    @Override
    public Observable<MyChildBean> getMyChild(String token) {
        // The token is forwarded as given; no check for null or empty is made here.
        return Api.getDefault(0, AppApplication.getAppContext(),"1003").getMyChild(Api.getCacheControl(),AppApplication.getCode(),token)
                .map(new Func1<MyChildBean, MyChildBean>() {
                    @Override
                    public MyChildBean call(MyChildBean myChildBean) {
                        return myChildBean;
                    }
                }).compose(RxSchedulers.<MyChildBean>io_main());
    }

    @Override
    public Observable<BaseResponse> changeBind(ChangeBindBean changeBindBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"1003").changeBind(Api.getCacheControl(),AppApplication.getCode(),changeBindBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
