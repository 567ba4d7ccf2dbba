/*
 * Forwards the token, student id and paging strings to the model, subscribes with true as
 * RxSubscriber's second argument and keeps the Subscription in mRxManage. Each ChildTestBean is
 * passed to the view's returnChildTest.
 */
package com.brileto.alingdu_parent.ui.child.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ChildTestBean;
import com.brileto.alingdu_parent.ui.child.contract.ChildTestContract;

public class ChildTestPresenter extends ChildTestContract.Presenter{
    @Override
    public void childTestRequest(String accessToken, String studentId, String currentPage, String perPage) {
        mRxManage.add(mModel.getChildTest(accessToken, studentId, currentPage, perPage)
                .subscribe(new RxSubscriber<ChildTestBean>(mContext,true) {
                    @Override
                    protected void _onNext(ChildTestBean childTestBean) {
                        mView.returnChildTest(childTestBean);
                    }

                    // Failures are only logged, so the view receives neither an error tip nor any
                    // other call.
                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }
}
