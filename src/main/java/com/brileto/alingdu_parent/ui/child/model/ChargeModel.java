/*
 * Wraps four service calls for orders and payment: the Ali order, the Wx pay data, order checking
 * and the trade number. Each call is built on Api.getDefault with the same first three arguments,
 * then the shared cache-control value, the app code and the request bean. Every method passes the
 * response through an identity map and composes RxSchedulers.io_main() last, so that transformer
 * covers the whole chain before ChargePresenter subscribes. No state is kept between calls.
 */
package com.brileto.alingdu_parent.ui.child.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.GetAliOrderBean;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.WxPayData;
import com.brileto.alingdu_parent.ui.child.contract.ChargeContract;

import rx.Observable;
import rx.functions.Func1;

public class ChargeModel implements ChargeContract.Model{
    /**
     * getAliOrder and getWxPayData take the same GetAliOrderBean type but reach different service
     * methods, so one request bean can feed either path.
     */
    @Override
    public Observable<BaseResponse> getAliOrder(GetAliOrderBean getAliOrderBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").getAliOrder(Api.getCacheControl(),AppApplication.getCode(),getAliOrderBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseRespose) {
                        return baseRespose;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<WxPayData> getWxPayData(GetAliOrderBean getAliOrderBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").getWxPayData(Api.getCacheControl(),AppApplication.getCode(),getAliOrderBean)
                .map(new Func1<WxPayData, WxPayData>() {
                    @Override
                    public WxPayData call(WxPayData wxPayData) {
                        return wxPayData;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Returns a bare BaseResponse, so reading its status is left to the subscriber.
     */
    @Override
    public Observable<BaseResponse> checkOrder(CheckAliPayBean checkAliPayBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").checkOrder(Api.getCacheControl(),AppApplication.getCode(),checkAliPayBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseRespose) {
                        return baseRespose;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Unlike the other three methods, this takes a TokenBean. The same client arguments and
     * pass-through mapping apply.
     */
    @Override
    public Observable<BaseResponse> getTradeNo(TokenBean tokenBean) {

        return Api.getDefault(0,AppApplication.getAppContext(),"1003").getTradeNo(Api.getCacheControl(),AppApplication.getCode(),tokenBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseRespose) {
                        return baseRespose;
                    }
                })
                .compose(RxSchedulers.io_main());
    }


}
