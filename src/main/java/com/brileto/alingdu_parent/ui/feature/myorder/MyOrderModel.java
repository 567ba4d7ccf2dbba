/*
 * Turns the two order requests into Observables. Each call builds the default API client with the
 * app context, sends the cache-control value and the app code along with the request body, and
 * passes the response through unchanged. The stream then goes through RxSchedulers.io_main before
 * the presenter subscribes.
 */
package com.brileto.alingdu_parent.ui.feature.myorder;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetRemoveOrderBean;
import com.brileto.alingdu_parent.bean.MyOrderBean;
import com.brileto.alingdu_parent.bean.MyOrderList;

import rx.Observable;
import rx.functions.Func1;

public class MyOrderModel implements MyOrderContract.Model {


    @Override
    public Observable<MyOrderList> getMyOrderList(MyOrderBean myOrderBean) {
        // The request is built when this method runs; nothing is sent until the returned
        // Observable is subscribed.
        return Api.getDefault(0, AppApplication.getAppContext(),"2001")
                .getMyOrderList(
                        Api.getCacheControl(),
                        AppApplication.getCode(),
                        myOrderBean
                )
                .map(new Func1<MyOrderList, MyOrderList>() {
                    // Identity mapping: the Observable emits exactly the object the API returned.
                    @Override
                    public MyOrderList call(MyOrderList response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<MyOrderList>io_main());
    }

    @Override
    public Observable<BaseResponse> removeOrder(GetRemoveOrderBean getRemoveOrderBean) {
        // Same client, cache-control and app-code arguments as getMyOrderList, only the endpoint
        // and body type differ.
        return Api.getDefault(0, AppApplication.getAppContext(),"2001")
                .removeOrder(
                        Api.getCacheControl(),
                        AppApplication.getCode(),
                        getRemoveOrderBean
                )
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
