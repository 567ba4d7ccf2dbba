/*
 * Loads the review list for the view. reviewListRequest subscribes to the model's getReviewList,
 * adds the subscription to mRxManage, and delivers each ArrangementBean through returnReviewList.
 */
package com.brileto.alingdu_parent.ui.news.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ArrangementBean;
import com.brileto.alingdu_parent.bean.GetArrangementBean;
import com.brileto.alingdu_parent.ui.news.contract.ReviewContract;

public class ReviewPresenter extends ReviewContract.Presenter {
    @Override
    public void reviewListRequest(GetArrangementBean getArrangementBean) {
        mRxManage.add(mModel.getReviewList(getArrangementBean).subscribe(new RxSubscriber<ArrangementBean>(mContext,false) {
            @Override
            protected void _onNext(ArrangementBean arrangementBean) {
                mView.returnReviewList(arrangementBean);
            }

            @Override
            protected void _onError(String message) {
                // Failures are logged and nothing else happens, so the view is not notified of the
                // error.
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
