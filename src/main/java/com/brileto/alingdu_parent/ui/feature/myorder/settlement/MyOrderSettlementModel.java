/*
 * Implements the settlement Model by turning each request into an Observable from the Api service,
 * and keeps no state between calls. Every method follows the same pipeline. It builds the service
 * with Api.getDefault, then calls one endpoint with the cache-control value,
 * AppApplication.getCode() and the request argument. An identity map and the RxSchedulers io_main
 * transformer end the chain. Each Observable is returned without being subscribed;
 * MyOrderSettlementPresenter subscribes to them.
 */
package com.brileto.alingdu_parent.ui.feature.myorder.settlement;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AlipayOrder;
import com.brileto.alingdu_parent.bean.BookOrder;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.DefaultAddress;
import com.brileto.alingdu_parent.bean.GetAlipayBean;
import com.brileto.alingdu_parent.bean.GetRemoveBookBean;
import com.brileto.alingdu_parent.bean.MyOrderSettlementBean;
import com.brileto.alingdu_parent.bean.WxpayOrder;

import rx.Observable;
import rx.functions.Func1;

public class MyOrderSettlementModel implements MyOrderSettlementContract.Model {

    @Override
    public Observable<AlipayOrder> AlipayOrder(GetAlipayBean bean) {
        // The same three arguments to Api.getDefault appear in every method here, so changing them
        // in one method affects only that request.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .alipayOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<AlipayOrder, AlipayOrder>() {
                    @Override
                    public AlipayOrder call(AlipayOrder bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.<AlipayOrder>io_main());
    }

    @Override
    public Observable<WxpayOrder> WxpayOrder(GetAlipayBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .wxpayOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<WxpayOrder, WxpayOrder>() {
                    @Override
                    public WxpayOrder call(WxpayOrder bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.<WxpayOrder>io_main());
    }

    @Override
    public Observable<BaseResponse> checkOrder(CheckAliPayBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .checkOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> removeBook(GetRemoveBookBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .removeBook(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BookOrder> getMyOrderList(MyOrderSettlementBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .toBookList(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BookOrder, BookOrder>() {
                    @Override
                    public BookOrder call(BookOrder bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.<BookOrder>io_main());
    }

    @Override
    public Observable<DefaultAddress> getDefaultAddress(String address) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getAddress(Api.getCacheControl(), AppApplication.getCode(), address)
                .map(new Func1<DefaultAddress, DefaultAddress>() {
                    @Override
                    public DefaultAddress call(DefaultAddress bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.<DefaultAddress>io_main());
    }
}
