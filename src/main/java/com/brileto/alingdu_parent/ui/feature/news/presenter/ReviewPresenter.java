/*
 * Runs the review-list request. It subscribes to the model's getReviewList, passes each emitted
 * ArrangementBean to the view through returnReviewList, and logs any failure.
 */
package com.brileto.alingdu_parent.ui.feature.news.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ArrangementBean;
import com.brileto.alingdu_parent.bean.GetArrangementBean;
import com.brileto.alingdu_parent.ui.feature.news.contract.ReviewContract;

public class ReviewPresenter extends ReviewContract.Presenter {

    @Override
    public void reviewListRequest(GetArrangementBean bean) {
        // The subscription is stored in mRxManage, so it is tracked with the presenter's other
        // requests.
        mRxManage.add(mModel.getReviewList(bean).subscribe(new RxSubscriber<ArrangementBean>(mContext, false) {
            @Override
            protected void _onNext(ArrangementBean bean) {
                mView.returnReviewList(bean);
            }
            @Override
            protected void _onError(String message) {
                // Only a log line is written on failure, so the view receives no result for that
                // request.
                LogUtils.loge("请求失败"+message);
            }
        }));
    }
}
