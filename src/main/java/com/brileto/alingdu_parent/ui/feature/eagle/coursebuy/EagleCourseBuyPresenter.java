/*
 * Turns view requests into model calls and routes the results back. Each method subscribes to one
 * model Observable with an RxSubscriber and adds the subscription to mRxManage. On success it
 * passes the result to the matching View method. On error it shows a tip and logs, except for the
 * child list, which only logs.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.coursebuy;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.EagleCheckAliPayBean;
import com.brileto.alingdu_parent.bean.EagleCourseBuyBean;
import com.brileto.alingdu_parent.bean.MyChildBean;

public class EagleCourseBuyPresenter extends EagleCourseBuyContract.Presenter{

    public void alipayRequest(EagleCourseBuyBean bean){
        // The response goes to the view without inspection; returnAlipayOrder decides on
        // success().
        mRxManage.add(mModel.AlipayOrder(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse alipayOrder) {
                mView.stopLoading();
                mView.returnAlipayOrder(alipayOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void wxpayRequest(EagleCourseBuyBean bean){
        // Same flow as the Alipay request, ending in returnWxpayOrder.
        mRxManage.add(mModel.WxpayOrder(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse wxpayOrder) {
                mView.stopLoading();
                mView.returnWxpayOrder(wxpayOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void checkOrderRequest(EagleCheckAliPayBean eagleCheckAliPayBean){
        // Unlike the order requests, success skips stopLoading and goes straight to
        // returnCheckOrder.
        mRxManage.add(mModel.checkOrder(eagleCheckAliPayBean).subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse checkResult) {
                mView.returnCheckOrder(checkResult);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    public void getChildList(String token){
        // Passes false where the other requests pass true. On error it only logs, so the grid
        // stays empty and studentId stays unset.
        mRxManage.add(mModel.getMyChild(token).subscribe(new RxSubscriber<MyChildBean>(mContext, false) {
            @Override
            protected void _onNext(MyChildBean myChild) {
                mView.returnMyChild(myChild);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

}
