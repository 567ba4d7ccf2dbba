/*
 * Connects settlement screen actions to the Model. Each public method subscribes to one Model
 * Observable through an RxSubscriber built with mContext and registers the subscription with
 * mRxManage. It then forwards the emitted value to the matching View callback. The methods differ
 * in how they report failure: the two payment requests stop loading and call returnErrorTip,
 * checkOrderRequest and removeBook call showErrorTip, and getAddress and getMyOrderList only log.
 * mModel and mContext are read as soon as a method runs, and mView only when a result or error
 * arrives.
 */
package com.brileto.alingdu_parent.ui.feature.myorder.settlement;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.AlipayOrder;
import com.brileto.alingdu_parent.bean.BookOrder;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.DefaultAddress;
import com.brileto.alingdu_parent.bean.GetAlipayBean;
import com.brileto.alingdu_parent.bean.GetRemoveBookBean;
import com.brileto.alingdu_parent.bean.MyOrderSettlementBean;
import com.brileto.alingdu_parent.bean.WxpayOrder;

public class MyOrderSettlementPresenter extends MyOrderSettlementContract.Presenter {

    public void getAddress(String billType) {

        // The RxSubscriber flag is false here and in getMyOrderList, and true for the payment,
        // check and removal requests.
        mRxManage.add(mModel.getDefaultAddress(billType).subscribe(new RxSubscriber<DefaultAddress>(mContext,false) {
            @Override
            protected void _onNext(DefaultAddress result) {
                mView.returnDefaultAddress(result);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void alipayRequest(GetAlipayBean bean) {
        mRxManage.add(mModel.AlipayOrder(bean).subscribe(new RxSubscriber<AlipayOrder>(mContext, true) {
            @Override
            protected void _onNext(AlipayOrder alipayOrder) {
                // stopLoading runs first on both success and error, so the loading state has ended
                // before returnAlipayOrder or returnErrorTip is called; wxpayRequest does the
                // same.
                mView.stopLoading();
                mView.returnAlipayOrder(alipayOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.returnErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void wxpayRequest(GetAlipayBean getAlipayBean) {
        mRxManage.add(mModel.WxpayOrder(getAlipayBean).subscribe(new RxSubscriber<WxpayOrder>(mContext,true) {
            @Override
            protected void _onNext(WxpayOrder alipayOrder) {
                mView.stopLoading();
                mView.returnWxpayOrder(alipayOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.returnErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void checkOrderRequest(CheckAliPayBean bean) {
        mRxManage.add(mModel.checkOrder(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse checkAliPayBean) {
                mView.returnCheckOrder(checkAliPayBean);
            }

            @Override
            protected void _onError(String message) {
                // Errors here go to BaseView's showErrorTip rather than the contract's
                // returnErrorTip, stopLoading is not called, and the message is appended to the
                // log line.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    public void removeBook(GetRemoveBookBean getRemoveBookBean) {
        mRxManage.add(mModel.removeBook(getRemoveBookBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnRemoveBook(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    public void getMyOrderList(MyOrderSettlementBean bean) {
        // Like address failures, order-list failures are only logged and never reach the View.
        mRxManage.add(mModel.getMyOrderList(bean).subscribe(new RxSubscriber<BookOrder>(mContext, false) {
            @Override
            protected void _onNext(BookOrder bookOrder) {
                mView.returnBookOrder(bookOrder);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
