/*
 * Implements the charge screen's Model by issuing server calls through Api and returning each as
 * an Observable. Every method gets its service from Api.getDefault with the same three arguments,
 * and passes Api.getCacheControl() and AppApplication.getCode() ahead of the request argument.
 * Each stream goes through a pass-through map and then the RxSchedulers.io_main transformer before
 * it reaches the Presenter. None of the methods inspect or change the server's response, so any
 * checking of results is left to the subscriber.
 */
package com.brileto.alingdu_parent.ui.feature.payaidou.charge;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.GetAliOrderBeanNew;
import com.brileto.alingdu_parent.bean.ParentBean;
import com.brileto.alingdu_parent.bean.PayInfo;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.WxPayData;

import rx.Observable;
import rx.functions.Func1;

public class AiDouChargeNewModel implements AiDouChargeNewContract.Model {
    @Override
    public Observable<PayInfo> payInfoRequest(Object request) {
        // The request object goes straight to getPayInfo, so its shape must match what that
        // endpoint expects.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getPayInfo(Api.getCacheControl(), AppApplication.getCode(), request)
                .map(new Func1<PayInfo, PayInfo>() {
                    @Override
                    public PayInfo call(PayInfo payInfo) {
                        // Identity mapping: the PayInfo from the service is emitted unchanged, and
                        // the same pattern repeats in every method below.
                        return payInfo;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse> checkOrder(CheckAliPayBean checkOrderBean) {
        // Posts the CheckAliPayBean to checkOrder and emits the raw BaseResponse.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").checkOrder(Api.getCacheControl(), AppApplication.getCode(), checkOrderBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse> getAliOrder(GetAliOrderBeanNew orderBean) {
        // Uses getAliOrderNew, and getWxPayData below takes the same GetAliOrderBeanNew type but
        // sends it to getWxPayDataNew instead.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getAliOrderNew(Api.getCacheControl(), AppApplication.getCode(), orderBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<WxPayData> getWxPayData(GetAliOrderBeanNew orderBean) {
        // The reply is typed as WxPayData rather than BaseResponse, so the subscriber receives the
        // payment fields directly.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getWxPayDataNew(Api.getCacheControl(), AppApplication.getCode(), orderBean)
                .map(new Func1<WxPayData, WxPayData>() {
                    @Override
                    public WxPayData call(WxPayData wxPayData) {
                        return wxPayData;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse> getTradeNo(TokenBean orderBean) {
        // Sends the TokenBean to getTradeNo and returns the response wrapped in BaseResponse.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getTradeNo(Api.getCacheControl(), AppApplication.getCode(), orderBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BeanCount> getBeanCount(String userId) {
        // Queries by user id alone; an empty or null id is passed through without any check here.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getBeanCount(Api.getCacheControl(), AppApplication.getCode(), userId)
                .map(new Func1<BeanCount, BeanCount>() {
                    @Override
                    public BeanCount call(BeanCount beanCount) {
                        return beanCount;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ParentBean> getParentInfo(String userId) {
        // Like getBeanCount, this looks up by user id and emits the ParentBean unchanged.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getParentInfo(Api.getCacheControl(), AppApplication.getCode(), userId)
                .map(new Func1<ParentBean, ParentBean>() {
                    @Override
                    public ParentBean call(ParentBean parentBean) {
                        return parentBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
