/*
 * readProgressRequest subscribes to the model's read-progress stream and adds the subscription to
 * mRxManage. On success it stops the view's loading state and hands over the result. On error it
 * stops loading and only logs the message.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.readprogress;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ReadProgress;
import com.brileto.alingdu_parent.bean.ReadProgressBean;

/**
 * Description:阅读进展
 */
public class ReadProgressPresenter extends ReadProgressContract.Presenter {
    public void readProgressRequest(ReadProgressBean readProgressBean) {
        mRxManage.add(mModel.readProgress(readProgressBean).subscribe(new RxSubscriber<ReadProgress>(mContext,false) {
            @Override
            protected void _onNext(ReadProgress readProgress) {
                mView.stopLoading();
                mView.returnReadProgress(readProgress);
            }

            @Override
            protected void _onError(String message) {
                // The view is not told of the failure; it only sees loading stop.
                mView.stopLoading();
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
