/*
 * Runs the order requests and routes their results to the view. Each public method subscribes to
 * the matching model Observable and registers the subscription with mRxManage. Success is
 * forwarded to the view's return method. mModel, mView, mContext and mRxManage come from the
 * presenter base and must be set before these methods run.
 */
package com.brileto.alingdu_parent.ui.feature.myorder;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetRemoveOrderBean;
import com.brileto.alingdu_parent.bean.MyOrderBean;
import com.brileto.alingdu_parent.bean.MyOrderList;

public class MyOrderPresenter extends MyOrderContract.Presenter {
    public MyOrderPresenter() {
    }

    public void getMyOrderList(MyOrderBean myOrderBean) {
        // Success hands the list to the view; failure shows the message as an error tip and logs
        // it.
        mRxManage.add(mModel.getMyOrderList(myOrderBean).subscribe(new RxSubscriber<MyOrderList>(mContext, false) {


            @Override
            protected void _onNext(MyOrderList myOrderList) {
                mView.returnMyOrderList(myOrderList);
            }

            // The error text comes from RxSubscriber's _onError argument.
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void removeOrder(GetRemoveOrderBean getRemoveOrderBean) {
        mRxManage.add(mModel.removeOrder(getRemoveOrderBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {


            @Override
            protected void _onNext(BaseResponse response) {

                // Loading is stopped before the result is delivered so the view's handler can act
                // on a screen that is no longer loading.
                mView.stopLoading();
                mView.returnRemoveOrder(response);

            }

            @Override
            protected void _onError(String message) {
                // On failure loading is stopped and the error is only logged; returnRemoveOrder is
                // not called.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }
}
