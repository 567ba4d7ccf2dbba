/*
 * Runs a book search through the model and delivers the BookListBean to the view, or the error
 * message through showErrorTip.
 */
package com.brileto.alingdu_parent.ui.book.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.BookListBean;
import com.brileto.alingdu_parent.bean.GetBookListBean;
import com.brileto.alingdu_parent.ui.book.contract.SearchBookContract;

public class SearchBookPresenter extends SearchBookContract.Presenter {


    @Override
    public void bookListRequest(GetBookListBean getBookListBean) {
        // The subscriber is built with true, as in the book-detail request, and the subscription
        // is held in mRxManage.
        mRxManage.add(((SearchBookContract.Model) mModel).getBookList(getBookListBean).subscribe(new RxSubscriber<BookListBean>(mContext,true) {
            @Override
            protected void _onNext(BookListBean bookListBean) {
                mView.returnBookList(bookListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }
}
