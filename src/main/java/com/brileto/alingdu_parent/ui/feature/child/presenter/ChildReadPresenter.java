/*
 * Loads a child's reading data through the model and delivers the ChildReadBean to the view, with
 * the caller choosing the RxSubscriber flag through show.
 */
package com.brileto.alingdu_parent.ui.feature.child.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ChildReadBean;
import com.brileto.alingdu_parent.bean.GetChildReadBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.ChildReadContract;

public class ChildReadPresenter extends ChildReadContract.Presenter{
    public void childReadRequest(GetChildReadBean getChildReadBean, boolean show) {
        mRxManage.add(mModel.getChildRead(getChildReadBean)
                .subscribe(new RxSubscriber<ChildReadBean>(mContext,show) {
                    @Override
                    protected void _onNext(ChildReadBean childReadBean) {
                        // stopLoading is called on both success and failure, so the view's loading
                        // state ends either way; on failure no other view method is called and the
                        // error is only logged.
                        mView.stopLoading();
                        mView.returnChildRead(childReadBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }
}
