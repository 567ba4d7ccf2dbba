/*
 * Runs the share-content request. It subscribes to the model's Observable with an RxSubscriber
 * built on mContext, forwards each emitted ShareContentBean to the view, and only logs failures.
 */
package com.brileto.alingdu_parent.ui.feature.news.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.bean.ShareContentBean;
import com.brileto.alingdu_parent.ui.feature.news.contract.ActivityDetailContract;

public class ActivityDetailPresenter extends ActivityDetailContract.Presenter {


    @Override
    public void shareContentRequest(GetShareBean bean) {
        // The subscription is registered with mRxManage, so it is tracked alongside the
        // presenter's other requests.
        mRxManage.add(mModel.getShareContent(bean).subscribe(new RxSubscriber<ShareContentBean>(mContext, false) {
            @Override
            protected void _onNext(ShareContentBean bean) {
                mView.returnShareContent(bean);
            }
            @Override
            protected void _onError(String message) {
            // Failure is only logged, so the view gets no callback for a failed request.
            LogUtils.loge("请求失败"+message);
            }
        }));
    }
}
