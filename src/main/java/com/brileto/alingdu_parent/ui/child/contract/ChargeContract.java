/*
 * Declares the view, model and presenter roles for four charge requests: Ali order, order check,
 * Wx pay data and trade number. Each presenter request method takes the same argument as its
 * matching Model method, whose rx Observable carries the value meant for the matching View return
 * method. Three results arrive as a plain BaseResponse; only the Wx pay request has its own type.
 */
package com.brileto.alingdu_parent.ui.child.contract;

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
        void returnAliOrder(BaseResponse baseResponse);
        void returnCheckOrder(BaseResponse baseResponse);
        void returnWxPayData(WxPayData wxPayData);
        void returnTradeNo(BaseResponse baseResponse);
    }
    interface Model extends BaseModel {
        /**
         * getAliOrder and getWxPayData both take a GetAliOrderBean, so one order request object
         * can serve either pay path.
         */
        Observable<BaseResponse> getAliOrder(GetAliOrderBean getAliOrderBean);
        Observable<BaseResponse> checkOrder(CheckAliPayBean checkAliPayBean);
        Observable<WxPayData> getWxPayData(GetAliOrderBean getAliOrderBean);
        Observable<BaseResponse> getTradeNo(TokenBean tokenBean);
    }
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void aliOrderRequest(GetAliOrderBean getAliOrderBean);
        public abstract void checkOrderRequest(CheckAliPayBean checkAliPayBean);
        public abstract void wxPayRequest(GetAliOrderBean getAliOrderBean);
        public abstract void tradeNoRequest(TokenBean tokenBean);
    }
}
