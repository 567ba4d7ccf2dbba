/*
 * Drives the charge screen by subscribing to each Model request and routing its result to the
 * View. Each public method starts one request, wraps the subscription in an RxSubscriber and
 * registers it with mRxManage. Successful results go to the matching View callback. Failures are
 * handled in one of three ways: some methods show an error tip, one stops the loading indicator,
 * and the rest only log the failure.
 */
package com.brileto.alingdu_parent.ui.feature.payaidou.charge;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.GetAliOrderBeanNew;
import com.brileto.alingdu_parent.bean.ParentBean;
import com.brileto.alingdu_parent.bean.PayInfo;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.WxPayData;

public class AiDouChargeNewPresenter extends AiDouChargeNewContract.Presenter {
    /**
     * Fetches payment info; it is the only method that calls stopLoading, and it does so on both
     * success and failure.
     */
    public void payInfoRequest(Object request) {
        // The RxSubscriber is built with false here; checkOrder, aliOrder, wxPay and parentBean
        // requests pass true instead.
        mRxManage.add(mModel.payInfoRequest(request).subscribe(new RxSubscriber<PayInfo>(mContext, false) {
            @Override
            protected void _onNext(PayInfo bean) {
                mView.stopLoading();
                mView.returnPayInfo(bean);
            }
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // The failure message is not included in this log, unlike the other methods.
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * Checks an order's status, and the View gets the raw BaseResponse to interpret.
     */
    public void checkOrderRequest(CheckAliPayBean checkOrderBean) {
        mRxManage.add(mModel.checkOrder(checkOrderBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnCheckOrder(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // Besides logging, the failure message is shown to the user, which only this
                // method and aliOrderRequest do.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    /**
     * Creates an order for the Ali payment path and passes the server's BaseResponse to the View.
     */
    public void aliOrderRequest(GetAliOrderBeanNew orderBean) {
        mRxManage.add(mModel.getAliOrder(orderBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnAliOrder(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    /**
     * Requests the data for the WeChat payment path from the same order bean type used by
     * aliOrderRequest.
     */
    public void wxPayRequest(GetAliOrderBeanNew orderBean) {
        mRxManage.add(mModel.getWxPayData(orderBean).subscribe(new RxSubscriber<WxPayData>(mContext, true) {
            @Override
            protected void _onNext(WxPayData bean) {
                mView.returnWxPayData(bean);
            }

            @Override
            protected void _onError(String message) {
                // A failure here only logs, so the View gets no callback and no error tip.
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
    /**
     * Fetches a trade number using the token bean, and failures are only logged.
     */
    public void tradeNoRequest(TokenBean orderBean) {
        mRxManage.add(mModel.getTradeNo(orderBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnTradeNo(baseResponse);
            }
            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    /**
     * Loads the account's bean count for display; on failure the View receives nothing.
     */
    public void beanCountRequest(String userId) {
        mRxManage.add(mModel.getBeanCount(userId).subscribe(new RxSubscriber<BeanCount>(mContext, false) {
            @Override
            protected void _onNext(BeanCount bean) {
                mView.returnBeanCount(bean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    /**
     * Loads the parent's profile by user id, and errors only reach the log.
     */
    public void parentBeanRequest(String userId) {
        mRxManage.add(mModel.getParentInfo(userId).subscribe(new RxSubscriber<ParentBean>(mContext, true) {
            @Override
            protected void _onNext(ParentBean bean) {
                mView.returnParentBean(bean);
            }
            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
