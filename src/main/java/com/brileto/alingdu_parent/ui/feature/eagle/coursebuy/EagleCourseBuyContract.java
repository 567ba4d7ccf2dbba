/*
 * Defines the contract for the course purchase screen. The Model issues the four network calls as
 * Observables, and the abstract Presenter pairs a View with a Model through BasePresenter. The
 * View receives each result through a matching return method.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.coursebuy;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.EagleCheckAliPayBean;
import com.brileto.alingdu_parent.bean.EagleCourseBuyBean;
import com.brileto.alingdu_parent.bean.MyChildBean;

import rx.Observable;

public interface EagleCourseBuyContract {
    /**
     * Declares no members of its own; EagleCourseBuyPresenter adds the request methods.
     */
    public abstract class Presenter extends BasePresenter<View, Model>{

    }

    interface Model extends BaseModel{
        Observable<BaseResponse> AlipayOrder(EagleCourseBuyBean eagleCourseBuyBean);
        Observable<BaseResponse> WxpayOrder(EagleCourseBuyBean eagleCourseBuyBean);
        Observable<BaseResponse> checkOrder(EagleCheckAliPayBean orderNo);
        Observable<MyChildBean> getMyChild(String token);
    }

    interface View extends BaseView{
        /**
         * Each return method receives the raw response, whether or not it reports success.
         */
        void returnAlipayOrder(BaseResponse alipayOrder);
        void returnWxpayOrder(BaseResponse wechatOrder);
        void returnCheckOrder(BaseResponse checkResult);
        void returnMyChild(MyChildBean myChild);
    }
}
