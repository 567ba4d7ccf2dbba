/*
 * Issues the share-list and comment requests through the model, holds each Subscription in
 * mRxManage and passes results to the view through returnShareList and returnComment. Both error
 * handlers only log the message, so the view is never told of a failure. The share-list subscriber
 * is built with true and the comment subscriber with false as the second RxSubscriber argument.
 */
package com.brileto.alingdu_parent.ui.child.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.GetShareListBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.ui.child.contract.ChildCreateContract;

public class ChildCreatePresenter extends ChildCreateContract.Presenter{
    @Override
    public void shareListRequest(GetShareListBean getShareListBean) {
        mRxManage.add(mModel.getReadShare(getShareListBean)
                .subscribe(new RxSubscriber<ShareListBean>(mContext,true) {
                    @Override
                    protected void _onNext(ShareListBean shareListBean) {
                        mView.returnShareList(shareListBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }

    /**
     * returnComment receives the bare BaseResponse, so any status in it is for the view to check.
     */
    @Override
    public void commentRequest(CommentBean commentBean) {
        mRxManage.add(mModel.comment(commentBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnComment(baseResponse);

                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }
}
