/*
 * Declares the settlement screen's three roles. The Model turns each request bean into an
 * Observable of the matching response. The View receives each response through one return method.
 * The Presenter joins the two through BasePresenter's View and Model type parameters.
 * SettlementPresenter links each Model method to its View method, for example addOrder to
 * returnAddOrder and AlipayOrder to returnAlipayOrder.
 */
package com.brileto.alingdu_parent.ui.feature.paybook;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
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

public interface SettlementContract {
    interface Model extends BaseModel {
        Observable<AddOrder> addOrder(AddOrderBean bean);//添加订单（确认并生成订单）
        Observable<BookOrder> getBookOrder(TokenBean bean);//获取订单列表
        Observable<AlipayOrder> AlipayOrder(GetAlipayBean bean);//支付宝订单
        Observable<WxpayOrder> WxpayOrder(GetAlipayBean bean);//微信订单
        Observable<BaseResponse> checkOrder(CheckAliPayBean bean);
        /**
         * The parameter is named token here, yet SettlementModel passes the same String to Api's
         * getAddress under the name addressId.
         */
        Observable<DefaultAddress> getDefaultAddress(String token);//获取默认地址
        Observable<BaseResponse> removeBook(GetRemoveBookBean bean);//删除数据
    }

    interface View extends BaseView {
        void returnAddOrder(AddOrder entity);
        void returnBookOrder(BookOrder entity);
        void returnAlipayOrder(AlipayOrder entity);
        void returnWxpayOrder(WxpayOrder entity);
        void returnCheckOrder(BaseResponse entity);
        void returnDefaultAddress(DefaultAddress entity);
        void returnRemoveBook(BaseResponse entity);
        void returnErrorTip(String msg);
    }

    /**
     * Holds no members of its own; SettlementPresenter extends it with the request methods.
     */
    class Presenter extends BasePresenter<SettlementContract.View, SettlementContract.Model> {
    }
}
