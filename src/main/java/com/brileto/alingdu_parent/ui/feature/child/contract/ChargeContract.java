/*
 * Declares the MVP contract for the charge screen's payment calls, with four request methods on
 * the Presenter, four Model calls returning rx Observables, and four View callbacks. Only
 * getWxPayData yields a typed WxPayData; the other three Model calls return a generic
 * BaseResponse. GetAliOrderBean is the input to both getWxPayData and getAliOrder.
 */
package com.brileto.alingdu_parent.ui.feature.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.GetAliOrderBean;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.WxPayData;

import rx.Observable;

public interface ChargeContract {
    interface View extends BaseView {
        void returnWxPayData(WxPayData alipayBean);
          void returnAliOrder(BaseResponse bean);
        void returnTradeNo(BaseResponse bean);
        void returnCheckOrder(BaseResponse bean);

    }

    interface Model extends BaseModel {
        Observable<WxPayData> getWxPayData(GetAliOrderBean getAliOrderBean);

        Observable<BaseResponse> getAliOrder(GetAliOrderBean getAliOrderBean);

        /**
         * This call takes a TokenBean rather than an order bean, unlike the two calls above it,
         * and checkOrder takes a CheckAliPayBean.
         */
        Observable<BaseResponse> getTradeNo(TokenBean getAliOrderBean);

        Observable<BaseResponse> checkOrder(CheckAliPayBean getAliOrderBean);
    }

    public abstract static class Presenter extends BasePresenter<ChargeContract.View, ChargeContract.Model> {
        public abstract void wxPayRequest(GetAliOrderBean TokenBean);

        public abstract void aliOrderRequest(GetAliOrderBean TokenBean);

        public abstract void tradeNoRequest(TokenBean TokenBean);

        public abstract void checkOrderRequest(CheckAliPayBean TokenBean);

    }
}
