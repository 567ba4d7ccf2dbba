/*
 * Turns view requests into model subscriptions and routes each outcome back to the view.
 * Subscriptions are kept in mRxManage alongside the presenter. Success calls the matching return
 * method, and failure goes to showErrorTip with the message.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework.detail;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetReciteTaskDetailBean;
import com.brileto.alingdu_parent.bean.ReciteTaskDetail;
import com.brileto.alingdu_parent.bean.RewardStudentBean;

public class ReciteTaskDetailPresenter extends ReciteTaskDetailContract.Presenter {

    public void reciteTaskDetailRequest(GetReciteTaskDetailBean getReciteTaskDetailBean) {
        mRxManage.add(mModel.getReciteTaskDetail(getReciteTaskDetailBean).subscribe(new RxSubscriber<ReciteTaskDetail>(mContext, false) {
            @Override
            protected void _onNext(ReciteTaskDetail reciteTaskDetail) {
                // Loading is stopped before the result is delivered so the view handles data with
                // no dialog up.
                mView.stopLoading();
                mView.returnReciteTaskDetail(reciteTaskDetail);
            }
            @Override
            protected void _onError(String message) {
                // On failure the error tip comes before stopping the loader, then the failure is
                // logged.
                mView.showErrorTip(message);
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void awardStudentRequest(RewardStudentBean rewardStudentBean) {
        // The second RxSubscriber argument is true here but false for the detail request; the two
        // requests differ only in this flag and in the callbacks they route to.
        mRxManage.add(mModel.rewardStudent(rewardStudentBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnRewardStudent(baseResponse);
            }
            @Override
            protected void _onError(String message) {
                // In ChineseHomeworkDetailActivity this error path also opens the recharge screen.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
