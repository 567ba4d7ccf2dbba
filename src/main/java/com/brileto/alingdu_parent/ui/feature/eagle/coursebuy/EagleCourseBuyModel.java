/*
 * Performs the purchase screen's network calls. Each method builds the API service with the same
 * arguments and calls one endpoint, passing the cache-control value, the app code and the request
 * body or token. It then maps the response to itself and applies the io_main transformer before
 * returning the Observable. Nothing runs until the presenter subscribes.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.coursebuy;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.EagleCheckAliPayBean;
import com.brileto.alingdu_parent.bean.EagleCourseBuyBean;
import com.brileto.alingdu_parent.bean.MyChildBean;

import rx.Observable;
import rx.functions.Func1;

public class EagleCourseBuyModel implements EagleCourseBuyContract.Model {

    @Override
    public Observable<BaseResponse> AlipayOrder(EagleCourseBuyBean eagleCourseBuyBean) {
        // All four calls build the service identically; only the endpoint method and its body
        // differ.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .eagleAliPayOrder(Api.getCacheControl(), AppApplication.getCode(),eagleCourseBuyBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse alipayOrder) {
                        return alipayOrder;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> WxpayOrder(EagleCourseBuyBean eagleCourseBuyBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .eagleWxPayOrder(Api.getCacheControl(), AppApplication.getCode(),eagleCourseBuyBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse wxpayOrder) {
                        return wxpayOrder;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> checkOrder(EagleCheckAliPayBean eagleCheckAliPayBean) {
        // The body carries the token and the order number to verify, taken from either payment
        // path.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .eagleCourseBuyCheckOrder(Api.getCacheControl(), AppApplication.getCode(),eagleCheckAliPayBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse checkResult) {
                        return checkResult;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<MyChildBean> getMyChild(String token) {
        // This call is typed as MyChildBean rather than BaseResponse, so the view reads the
        // children from data without converting them.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getMyChild(Api.getCacheControl(), AppApplication.getCode(),token)
                .map(new Func1<MyChildBean, MyChildBean>() {
                    @Override
                    public MyChildBean call(MyChildBean myChild) {
                        return myChild;
                    }
                }).compose(RxSchedulers.<MyChildBean>io_main());
    }
}
