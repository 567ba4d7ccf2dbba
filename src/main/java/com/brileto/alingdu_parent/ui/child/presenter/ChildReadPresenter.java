/*
 * Subscribes to the model's ChildReadBean request with true as RxSubscriber's second argument,
 * keeps the Subscription in mRxManage and hands a successful result to the view's returnChildRead.
 */
package com.brileto.alingdu_parent.ui.child.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ChildReadBean;
import com.brileto.alingdu_parent.bean.GetChildReadBean;
import com.brileto.alingdu_parent.ui.child.contract.ChildReadContract;

public class ChildReadPresenter extends ChildReadContract.Presenter{
    /**
     * The query bean goes to the model unchanged, and each call subscribes anew and adds another
     * Subscription to mRxManage.
     */
    @Override
    public void childReadRequest(GetChildReadBean getChildReadBean) {
        mRxManage.add(mModel.getChildRead(getChildReadBean)
                .subscribe(new RxSubscriber<ChildReadBean>(mContext,true) {
                    @Override
                    protected void _onNext(ChildReadBean childReadBean) {
                       mView.returnChildRead(childReadBean);
                    }

                    // A failure is only logged; the view gets no call.
                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }
}
