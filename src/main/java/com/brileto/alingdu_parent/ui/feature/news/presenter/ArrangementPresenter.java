/*
 * Runs the arrangement request. It subscribes to the model's getArrangement Observable, hands each
 * emitted ArrangementBean to the view, and only logs failures.
 */
package com.brileto.alingdu_parent.ui.feature.news.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ArrangementBean;
import com.brileto.alingdu_parent.bean.GetArrangementBean;
import com.brileto.alingdu_parent.ui.feature.news.contract.ArrangementContract;

public class ArrangementPresenter extends ArrangementContract.Presenter {

    @Override
    public void arrangementRequest(GetArrangementBean bean) {
        // The subscription goes into mRxManage, the presenter's shared holder for its request
        // subscriptions.
        mRxManage.add(mModel.getArrangement(bean).subscribe(new RxSubscriber<ArrangementBean>(mContext, false) {
            @Override
            protected void _onNext(ArrangementBean bean) {
                mView.returnArrangementBean(bean);
            }
            @Override
            protected void _onError(String message) {
            // Errors produce only a log entry, so returnArrangementBean is not called when the
            // request fails.
            LogUtils.loge("请求失败"+message);
            }
        }));
    }
}
