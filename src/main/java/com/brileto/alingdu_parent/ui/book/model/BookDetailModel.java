/*
 * Builds the request for one book's details from the token and book id, adding the cache-control
 * value and application code, and returns an Observable that BookDetailPresenter subscribes to.
 */
package com.brileto.alingdu_parent.ui.book.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BookDetailBean;
import com.brileto.alingdu_parent.ui.book.contract.BookDetailContract;

import rx.Observable;
import rx.functions.Func1;

public class BookDetailModel implements BookDetailContract.Model {

    @Override
    public Observable<BookDetailBean> getBookDetail(String token, String bookId) {
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").getBookDetail(Api.getCacheControl(), AppApplication.getCode(), token, bookId).map(new Func1<BookDetailBean, BookDetailBean>() {
            @Override
            public BookDetailBean call(BookDetailBean bookDetailBean) {
                return bookDetailBean;
            }
        }).compose(RxSchedulers.<BookDetailBean>io_main());
    }
}
