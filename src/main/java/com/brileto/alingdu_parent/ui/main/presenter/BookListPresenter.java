package com.brileto.alingdu_parent.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.BookListBean;
import com.brileto.alingdu_parent.bean.BookTypeBean;
import com.brileto.alingdu_parent.bean.GetBookListBean;
import com.brileto.alingdu_parent.ui.main.contract.BookListContract;

public class BookListPresenter extends BookListContract.Presenter {

    @Override
    public void bookTypeRequest() {
        mRxManage.add(mModel.getBookTypeList()
                .subscribe(new RxSubscriber<BookTypeBean>(mContext, false) {
                    @Override
                    protected void _onNext(BookTypeBean bookTypeBean) {
                        mView.returnBookType(bookTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }

    @Override
    public void bookListRequest(GetBookListBean bookListBean) {
        mRxManage.add(mModel.getBookList(bookListBean)
                .subscribe(new RxSubscriber<BookListBean>(mContext, true) {
                    @Override
                    protected void _onNext(BookListBean bookListBean) {
                        mView.returnBookList(bookListBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }
}
