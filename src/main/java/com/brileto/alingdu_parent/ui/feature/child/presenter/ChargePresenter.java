/*
 * Runs the network calls behind a charge screen: creating an Ali order, fetching wx pay data,
 * checking an order and getting a trade number. Each call goes through mModel, is registered with
 * mRxManage, and sends its result to a matching view callback. The calls share no state of their
 * own, so the presenter enforces no order between them; any sequence, such as creating an order
 * before checking it, is up to the view. Only aliOrderRequest and checkOrderRequest show errors to
 * the user through showErrorTip; the other two only log them.
 */
package com.brileto.alingdu_parent.ui.feature.child.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.GetAliOrderBean;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.WxPayData;
import com.brileto.alingdu_parent.ui.feature.child.contract.ChargeContract;

public class ChargePresenter extends ChargeContract.Presenter{
    @Override
    public void aliOrderRequest(GetAliOrderBean getAliOrderBean) {
        mRxManage.add(mModel.getAliOrder(getAliOrderBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnAliOrder(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error is shown to the user as well as logged, so a failed order
                        // creation is visible on screen.
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }

    @Override
    public void wxPayRequest(GetAliOrderBean getAliOrderBean) {
        // The same GetAliOrderBean type is used as input here, so one set of order fields feeds
        // both payment paths.
        mRxManage.add(mModel.getWxPayData(getAliOrderBean)
                .subscribe(new RxSubscriber<WxPayData>(mContext,true) {
                    @Override
                    protected void _onNext(WxPayData baseResponse) {
                        mView.returnWxPayData(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error is only logged, so the view receives neither data nor an error
                        // tip when this request fails.
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }

    @Override
    public void checkOrderRequest(CheckAliPayBean checkAliPayBean) {
        mRxManage.add(mModel.checkOrder(checkAliPayBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnCheckOrder(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        // As with order creation, a failed check is shown to the user rather than
                        // only logged.
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }

    @Override
    public void tradeNoRequest(TokenBean tokenBean) {
        // This is the only request in this class that passes false as the second RxSubscriber
        // argument; the other three pass true.
        mRxManage.add(mModel.getTradeNo(tokenBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnTradeNo(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }
}
