/*
 * Defines the three roles of the order settlement screen. The Model has six calls that each return
 * an rx Observable: default address, AlipayOrder, WxpayOrder, order check, book removal and the
 * order list. The View has one callback per result plus returnErrorTip. The Presenter is tied to
 * both through BasePresenter's type parameters, and its subclass hands each emitted value to the
 * View callback of the same kind.
 */
package com.brileto.alingdu_parent.ui.feature.myorder.settlement;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.AlipayOrder;
import com.brileto.alingdu_parent.bean.BookOrder;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.DefaultAddress;
import com.brileto.alingdu_parent.bean.GetAlipayBean;
import com.brileto.alingdu_parent.bean.GetRemoveBookBean;
import com.brileto.alingdu_parent.bean.MyOrderSettlementBean;
import com.brileto.alingdu_parent.bean.WxpayOrder;

import rx.Observable;

public interface MyOrderSettlementContract {
    interface Model extends BaseModel {

        Observable<DefaultAddress> getDefaultAddress(String address);

        Observable<AlipayOrder> AlipayOrder(GetAlipayBean alipayBean);

        Observable<WxpayOrder> WxpayOrder(GetAlipayBean getAlipayBean);

        Observable<BaseResponse> checkOrder(CheckAliPayBean bean);

        Observable<BaseResponse> removeBook(GetRemoveBookBean getRemoveBookBean);

        Observable<BookOrder> getMyOrderList(MyOrderSettlementBean bean);
    }

    interface View extends BaseView {

        void returnDefaultAddress(DefaultAddress defaultAddress);

        void returnAlipayOrder(AlipayOrder alipayOrder);

        void returnErrorTip(String msg);

        void returnWxpayOrder(WxpayOrder wxpayOrder);

        void returnCheckOrder(BaseResponse bean);

        void returnRemoveBook(BaseResponse removeBookBean);

        void returnBookOrder(BookOrder bookOrder);
    }

    /**
     * Declares no members; it only fixes BasePresenter's View and Model types, so a subclass can
     * call mView and mModel methods from this contract without casts.
     */
    class Presenter extends BasePresenter<View,Model> {
    }
}
