/*
 * Drives the reading-share screen by starting the model's list, comment and support requests,
 * handing each successful response to its own view callback, and adding every subscription to
 * mRxManage. Failed list and comment requests reach the view through showErrorTip and are logged,
 * while a failed support request is only logged.
 */
package com.brileto.alingdu_parent.ui.book.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.SupportBean;
import com.brileto.alingdu_parent.ui.book.contract.ReadShareContract;

public class ReadSharePresenter extends ReadShareContract.Presenter {


    @Override
    public void ShareListRequest(String token, String bookId,String currentPage,String pageSize) {
        // The page values go straight to the model, so the caller must supply the page to load on
        // every call.
        mRxManage.add(((ReadShareContract.Model) mModel).getShareList(token,bookId,currentPage,pageSize).subscribe(new RxSubscriber<ShareListBean>(mContext,false) {
            @Override
            protected void _onNext(ShareListBean bookListBean) {
                mView.returnShareList(bookListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void commentRequest(CommentBean commentBean) {
        mRxManage.add(((ReadShareContract.Model) mModel).comment(commentBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse bookListBean) {
                // The raw BaseResponse is forwarded without being inspected here, so the view must
                // decide whether the comment was accepted.
                mView.returnCommentResult(bookListBean);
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
        mRxManage.add(((ReadShareContract.Model) mModel).support(supportBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse bookListBean) {
                mView.returnSupportResult(bookListBean);
            }

            @Override
            protected void _onError(String message) {
                // Unlike the other two requests, the view is not notified here, so a failed
                // support shows no error tip.
                LogUtils.loge("请求失败");
            }
        }));
    }
}
