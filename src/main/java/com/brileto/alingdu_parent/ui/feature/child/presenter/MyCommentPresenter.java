/*
 * Loads the comment messages described by a GetMessageBean through the model and passes the
 * MyVideoCommentBean to the view through returnMyVideoComment. Failures are only logged.
 */
package com.brileto.alingdu_parent.ui.feature.child.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetMessageBean;
import com.brileto.alingdu_parent.bean.MyVideoCommentBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.MyCommentContract;

public class MyCommentPresenter extends MyCommentContract.Presenter{
    @Override
    public void videoCommentRequest(GetMessageBean getMessageBean) {
        // The second RxSubscriber argument is false, and on error the view gets no callback, so an
        // empty screen and a failed request look the same to it.
        mRxManage.add(mModel.getCommentMessage(getMessageBean)
                .subscribe(new RxSubscriber<MyVideoCommentBean>(mContext,false) {
                    @Override
                    protected void _onNext(MyVideoCommentBean baseResponse) {
                        mView.returnMyVideoComment(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }

}
