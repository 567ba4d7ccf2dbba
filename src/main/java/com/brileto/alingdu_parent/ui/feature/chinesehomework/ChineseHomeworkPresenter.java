/*
 * Runs the task-list request for the view. It subscribes to the model's Observable and registers
 * the subscription with mRxManage. On success it stops loading and hands the list to the view. On
 * failure it stops loading and logs, and the view receives no list.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetChineseHomeworkBean;
import com.brileto.alingdu_parent.bean.ReciteTaskList;

public class ChineseHomeworkPresenter extends ChineseHomeworkContract.Presenter {


    public void getReciteTaskRequest(GetChineseHomeworkBean getChineseHomeworkBean,boolean isLoading) {
        // isLoading and the context are forwarded to RxSubscriber; the activity passes true for
        // the first load and for refreshes, and false for load-more.
        mRxManage.add(mModel.getReciteTask(getChineseHomeworkBean).subscribe(new RxSubscriber<ReciteTaskList>(mContext,isLoading) {

            @Override
            protected void _onNext(ReciteTaskList list) {
                mView.stopLoading();
                mView.returnReciteTask(list);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }
}
