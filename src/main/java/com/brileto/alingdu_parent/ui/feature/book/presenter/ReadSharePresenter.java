/*
 * Runs the four network requests of the reading-share list. Each method subscribes to one model
 * Observable, registers the subscription with mRxManage, and on success hands the result to the
 * matching view callback. Failures of the list, comment and reward requests are passed to the
 * view's showErrorTip, while a failed support request is only logged.
 */
package com.brileto.alingdu_parent.ui.feature.book.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.NoteRewardStudentBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.SupportBean;
import com.brileto.alingdu_parent.ui.feature.book.contract.ReadShareContract;

public class ReadSharePresenter extends ReadShareContract.Presenter {
    @Override
    public void shareListRequest(String token, String bookId, String pageNo, String pageSize) {
        // Here false is passed as RxSubscriber's second flag, as for comment and support; only the
        // reward request passes true.
        mRxManage.add(mModel.getShareList(token, bookId, pageNo, pageSize).subscribe(new RxSubscriber<ShareListBean>(mContext, false) {
            @Override
            protected void _onNext(ShareListBean shareListBean) {
                mView.returnShareList(shareListBean);
            }

            @Override
            protected void _onError(String message) {
                // The message is shown to the user before it is logged, so a failed page load is
                // visible and not silent.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void commentRequest(CommentBean commentBean) {
        mRxManage.add(mModel.comment(commentBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnCommentResult(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void supportRequest(SupportBean supportBean) {
        mRxManage.add(mModel.support(supportBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnSupportResult(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // Unlike the other three requests, a failed support request is not reported to the
                // view; only the log records it.
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void noteRewardStudentRequest(NoteRewardStudentBean noteRewardStudentBean) {
        mRxManage.add(mModel.noteRewardStudent(noteRewardStudentBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnNoteRewardStudent(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // In this request both the view tip and the log carry the error message.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
