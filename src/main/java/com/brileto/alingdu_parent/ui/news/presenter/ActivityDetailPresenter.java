/*
 * Drives the share request for the activity detail screen. shareContentRequest subscribes to the
 * model's Observable and keeps the subscription in mRxManage. A successful response is forwarded
 * to the view through returnShareContent.
 */
package com.brileto.alingdu_parent.ui.news.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.bean.ShareContentBean;
import com.brileto.alingdu_parent.ui.news.contract.ActivityDetailContract;

public class ActivityDetailPresenter extends ActivityDetailContract.Presenter {
    @Override
    public void shareContentRequest(GetShareBean getShareBean) {
        mRxManage.add(mModel.getShareContent(getShareBean).subscribe(new RxSubscriber<ShareContentBean>(mContext,false) {
            @Override
            protected void _onNext(ShareContentBean shareContentBean) {
                mView.returnShareContent(shareContentBean);
            }

            @Override
            protected void _onError(String message) {
                // On failure the error is only logged, so the view receives nothing and keeps its
                // current state.
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
