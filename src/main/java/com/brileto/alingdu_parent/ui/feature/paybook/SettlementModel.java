/*
 * Implements each settlement Model request with the same chain. It takes the Api service from
 * Api.getDefault with the app context, calls the endpoint that matches the method, maps the
 * response and applies RxSchedulers.io_main(). Every endpoint receives Api.getCacheControl() and
 * AppApplication.getCode() ahead of the request argument, and both are read again on each call.
 * SettlementPresenter subscribes to the returned Observable.
 */
package com.brileto.alingdu_parent.ui.feature.paybook;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AddOrder;
import com.brileto.alingdu_parent.bean.AddOrderBean;
import com.brileto.alingdu_parent.bean.AlipayOrder;
import com.brileto.alingdu_parent.bean.BookOrder;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.DefaultAddress;
import com.brileto.alingdu_parent.bean.GetAlipayBean;
import com.brileto.alingdu_parent.bean.GetRemoveBookBean;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.WxpayOrder;

import rx.Observable;
import rx.functions.Func1;

public class SettlementModel implements SettlementContract.Model {
    @Override
    public Observable<AddOrder> addOrder(AddOrderBean bean) {
        // Every method here passes 0 and "2001" to Api.getDefault in the same way, so any change
        // to that selection has to be repeated in each one.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .addOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<AddOrder, AddOrder>() {
                    @Override
                    public AddOrder call(AddOrder orderBean) {
                        return orderBean;
                    }
                })
                .compose(RxSchedulers.<AddOrder>io_main());
    }

    @Override
    public Observable<BookOrder> getBookOrder(TokenBean bean) {
        // Same chain as addOrder, with the TokenBean sent to the bookOrder endpoint.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .bookOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BookOrder, BookOrder>() {
                    @Override
                    public BookOrder call(BookOrder orderBean) {
                        return orderBean;
                    }
                })
                .compose(RxSchedulers.<BookOrder>io_main());
    }

    /**
     * AlipayOrder and WxpayOrder both take a GetAlipayBean; they differ only in the endpoint
     * called and the response type.
     */
    @Override
    public Observable<AlipayOrder> AlipayOrder(GetAlipayBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .alipayOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<AlipayOrder, AlipayOrder>() {
                    @Override
                    public AlipayOrder call(AlipayOrder orderBean) {
                        return orderBean;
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
                    public WxpayOrder call(WxpayOrder orderBean) {
                        return orderBean;
                    }
                })
                .compose(RxSchedulers.<WxpayOrder>io_main());
    }

    @Override
    public Observable<BaseResponse> checkOrder(CheckAliPayBean bean) {
        // The response stays the shared BaseResponse type, so the presenter receives no
        // feature-specific bean for this call.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .checkOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse orderBean) {
                        return orderBean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * The String goes unchanged to getAddress as its third argument;
     * SettlementPresenter.getAddress passes a token here.
     */
    @Override
    public Observable<DefaultAddress> getDefaultAddress(String addressId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getAddress(Api.getCacheControl(), AppApplication.getCode(), addressId)
                .map(new Func1<DefaultAddress, DefaultAddress>() {
                    @Override
                    public DefaultAddress call(DefaultAddress defaultAddress) {
                        return defaultAddress;
                    }
                })
                .compose(RxSchedulers.<DefaultAddress>io_main());
    }

    @Override
    public Observable<BaseResponse> removeBook(GetRemoveBookBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .removeBook(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    // Despite its name, defaultAddress holds the BaseResponse of the remove call.
                    @Override
                    public BaseResponse call(BaseResponse defaultAddress) {
                        return defaultAddress;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
