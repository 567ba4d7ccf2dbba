/*
 * Implements the purchase screen's Model on the app's Api service. Each of the five methods gets
 * the default service with the same arguments and calls one endpoint with the cache-control value,
 * the app code and its payload. The reply passes through an identity map, and
 * RxSchedulers.io_main() is applied, so all five share one threading setup. Errors are not caught
 * here and reach the subscriber as they are.
 */
package com.brileto.alingdu_parent.ui.feature.trainorder;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.TrainBuyBean;
import com.brileto.alingdu_parent.bean.TrainInfo;

import rx.Observable;
import rx.functions.Func1;

public class TrainOrderModel implements TrainOrderContract.Model {
    @Override
    public Observable<BaseResponse> AlipayOrder(TrainBuyBean trainBuyBean) {
        // The arguments to getDefault are the same in every method here, so all five calls use the
        // same service setup.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .trainAliPayOrder(Api.getCacheControl(), AppApplication.getCode(),trainBuyBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> WxpayOrder(TrainBuyBean trainBuyBean) {
        // Same TrainBuyBean as the Alipay order; only the endpoint differs.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .trainWxPayOrder(Api.getCacheControl(), AppApplication.getCode(),trainBuyBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());    }

    @Override
    public Observable<BaseResponse> checkOrder(CheckAliPayBean checkAliPayBean) {
        // Takes a CheckAliPayBean rather than a TrainBuyBean, with the same header values as the
        // other calls.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .checkOrder(Api.getCacheControl(), AppApplication.getCode(),checkAliPayBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<TrainInfo> trainInfo(String token) {
        // The login token is the only payload, as in getMyChild below.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .trainInfo(Api.getCacheControl(), AppApplication.getCode(),token)
                .map(new Func1<TrainInfo, TrainInfo>() {
                    @Override
                    public TrainInfo call(TrainInfo trainInfo) {
                        return trainInfo;
                    }
                }).compose(RxSchedulers.<TrainInfo>io_main());    }

    @Override
    public Observable<MyChildBean> getMyChild(String token) {
        // Yields the MyChildBean whose data list fills the child grid in returnMyChild.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getMyChild(Api.getCacheControl(), AppApplication.getCode(),token)
                .map(new Func1<MyChildBean, MyChildBean>() {
                    @Override
                    public MyChildBean call(MyChildBean myChildBean) {
                        return myChildBean;
                    }
                }).compose(RxSchedulers.<MyChildBean>io_main());

    }
}
