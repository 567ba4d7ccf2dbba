/*
 * Sends the train order screen's requests (Alipay order, WeChat Pay order, order check, train info
 * and child list) through mModel and hands each result or error message to mView. Every method
 * builds an RxSubscriber and adds the subscription to mRxManage. mView and mModel must be set on
 * the presenter before any request is made, or the callbacks and calls fail on null.
 */
package com.brileto.alingdu_parent.ui.feature.trainorder;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.TrainBuyBean;
import com.brileto.alingdu_parent.bean.TrainInfo;

public class TrainOrderPresenter extends TrainOrderContract.Presenter {

    public void alipayRequest(TrainBuyBean trainBuyBean) {
        // Both pay requests and the order check pass true as the second RxSubscriber argument,
        // while trainPayInfo and getChildList pass false.
        mRxManage.add(mModel.AlipayOrder(trainBuyBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse orderAlipayBean) {
                // The loading state is ended before the result is handed on, and the same is done
                // in _onError, so it ends whether the order call succeeds or fails.
                mView.stopLoading();
                mView.returnAlipayOrder(orderAlipayBean);
            }

            @Override
            protected void _onError(String message) {
                // On failure the view shows the message, but only a fixed text is logged, not the
                // message itself.
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void wxpayRequest(TrainBuyBean trainBuyBean) {
        mRxManage.add(mModel.WxpayOrder(trainBuyBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse orderWxpayBean) {
                mView.stopLoading();
                mView.returnWxpayOrder(orderWxpayBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * Unlike the two pay requests, neither callback here calls stopLoading, so any loading state
     * must be ended by the view.
     */
    public void checkOrderRequest(CheckAliPayBean checkAliPayBean) {
        mRxManage.add(mModel.checkOrder(checkAliPayBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse checkOrderBean) {
                mView.returnCheckOrder(checkOrderBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    /**
     * A failure is only logged, so on error returnTrainInfo is never called and the view gets no
     * error tip.
     */
    public void trainPayInfo(String id) {
        mRxManage.add(mModel.trainInfo(id).subscribe(new RxSubscriber<TrainInfo>(mContext, false) {
            @Override
            protected void _onNext(TrainInfo info) {
                mView.returnTrainInfo(info);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * As with trainPayInfo, errors only reach the log and the view is not told.
     */
    public void getChildList(String phone) {
        mRxManage.add(mModel.getMyChild(phone).subscribe(new RxSubscriber<MyChildBean>(mContext, false) {
            @Override
            protected void _onNext(MyChildBean bean) {
                mView.returnMyChild(bean);
            }
            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
