/*
 * Declares the roles of the course purchase screen: the Model returns Observables for course info,
 * order creation per payment channel, order checking and the child list, and the View receives
 * each result or an error message.
 */
package com.brileto.alingdu_parent.ui.feature.trainorder;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.TrainBuyBean;
import com.brileto.alingdu_parent.bean.TrainInfo;

import rx.Observable;

public interface TrainOrderContract {
    interface Model extends BaseModel {

        //返回支付课程的信息
        Observable<TrainInfo> trainInfo(String token);

        //支付宝支付订单
        Observable<BaseResponse> AlipayOrder(TrainBuyBean trainBuyBean);

        //微信支付订单
        Observable<BaseResponse> WxpayOrder(TrainBuyBean trainBuyBean);

        //校验订单
        Observable<BaseResponse> checkOrder(CheckAliPayBean checkAliPayBean);
        //获取我的孩子
        Observable<MyChildBean> getMyChild(String token);
    }

    /**
     * TrainOrderActivity implements these; each return method carries one result type from the
     * Model, and returnErrorTip carries a failure as text.
     */
    interface View extends BaseView {
        //返回支付宝支付订单结果
        void returnAlipayOrder(BaseResponse baseResponse);

        //返回微信支付订单结果
        void returnWxpayOrder(BaseResponse baseResponse);

        //返回检验订单结果
        void returnCheckOrder(BaseResponse baseResponse);

        //错误信息反馈
        void returnErrorTip(String msg);

        //返回支付所需课程信息
        void returnTrainInfo(TrainInfo trainInfo);

        //返回我的孩子
        void returnMyChild(MyChildBean  childBean);
    }

    /**
     * Empty; it only fixes BasePresenter's type parameters to this contract's View and Model.
     */
    class Presenter extends BasePresenter<View, Model> {
    }
}
