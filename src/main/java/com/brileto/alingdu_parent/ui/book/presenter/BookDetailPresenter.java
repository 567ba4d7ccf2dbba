/*
 * Requests one book's details through the model, passes the result to the view, and keeps the
 * subscription in mRxManage.
 */
package com.brileto.alingdu_parent.ui.book.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.BookDetailBean;
import com.brileto.alingdu_parent.ui.book.contract.BookDetailContract;

public class BookDetailPresenter extends BookDetailContract.Presenter {

    @Override
    public void bookDetailRequest(String token, String bookId) {
        // The subscriber is built with true, unlike the read-share requests; on failure the
        // message is only logged and the view gets no call at all.
        mRxManage.add(((BookDetailContract.Model) mModel).getBookDetail(token,bookId).subscribe(new RxSubscriber<BookDetailBean>(mContext,true) {
            @Override
            protected void _onNext(BookDetailBean bookListBean) {
                mView.returnBookDetail(bookListBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }
}
