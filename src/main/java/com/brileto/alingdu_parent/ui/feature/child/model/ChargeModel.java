/*
 * Wraps four Api service calls: getAliOrder, getWxPayData, checkOrder and getTradeNo. Each builds
 * its Observable the same way. It calls the shared Api service with the cache-control header, the
 * app code and the caller's request bean. It then maps the result back unchanged and composes
 * RxSchedulers.io_main(). The class has no fields, so each call stands alone, and nothing here
 * makes one depend on another having run first.
 */
package com.brileto.alingdu_parent.ui.feature.child.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.GetAliOrderBean;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.WxPayData;
import com.brileto.alingdu_parent.ui.feature.child.contract.ChargeContract;

import rx.Observable;
import rx.functions.Func1;

public class ChargeModel implements ChargeContract.Model {
    @Override
    public Observable<BaseResponse> getAliOrder(GetAliOrderBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getAliOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<WxPayData> getWxPayData(GetAliOrderBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getWxPayData(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<WxPayData, WxPayData>() {
                    @Override
                    public WxPayData call(WxPayData baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<WxPayData>io_main());
    }

    @Override
    public Observable<BaseResponse> checkOrder(CheckAliPayBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .checkOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> getTradeNo(TokenBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getTradeNo(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }


}
