/*
 * Declares the contract for the screen that charges an account's balance, tying a View, a Model
 * and a Presenter together. The Model turns each request into an Observable, and the Presenter
 * subscribes to it and hands each result to the matching View callback.
 */
package com.brileto.alingdu_parent.ui.feature.payaidou.charge;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.GetAliOrderBeanNew;
import com.brileto.alingdu_parent.bean.ParentBean;
import com.brileto.alingdu_parent.bean.PayInfo;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.WxPayData;

import rx.Observable;

public interface AiDouChargeNewContract {
    /**
     * Callbacks the Presenter invokes, one per Model request; each receives the decoded response
     * object for that request.
     */
    interface View extends BaseView {
        void returnTradeNo(BaseResponse response);

        void returnParentBean(ParentBean bean);

        void returnCheckOrder(BaseResponse response);

        void returnAliOrder(BaseResponse response);

        void returnWxPayData(WxPayData data);

        void returnBeanCount(BeanCount count);

        void returnPayInfo(PayInfo bean);
    }
    /**
     * Each method returns an Observable for one server request, keyed by a request bean or a user
     * id.
     */
    interface Model extends BaseModel {
        Observable<BaseResponse> getTradeNo(TokenBean orderBean);

        Observable<ParentBean> getParentInfo(String userId);

        Observable<BaseResponse> checkOrder(CheckAliPayBean checkOrderBean);

        Observable<BaseResponse> getAliOrder(GetAliOrderBeanNew orderBean);

        Observable<WxPayData> getWxPayData(GetAliOrderBeanNew orderBean);

        Observable<BeanCount> getBeanCount(String userId);

        /**
         * Takes an untyped Object, so the caller decides the body shape passed on to the API.
         */
        Observable<PayInfo> payInfoRequest(Object request);
    }
    /**
     * Left abstract and empty here; the request methods are added by AiDouChargeNewPresenter.
     */
    abstract class Presenter extends BasePresenter<AiDouChargeNewContract.View, AiDouChargeNewContract.Model> {
    }
}
