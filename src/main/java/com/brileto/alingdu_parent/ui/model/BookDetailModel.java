/*
 * Fetches one book's detail for a given student through the shared Api client and returns it as an
 * Observable of BookDetailBean.
 */
package com.brileto.alingdu_parent.ui.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BookDetailBean;
import com.brileto.alingdu_parent.ui.feature.book.contract.BookDetailContract;

import rx.Observable;
import rx.functions.Func1;

public class BookDetailModel implements BookDetailContract.Model {
    /**
     * Both ids are sent unchanged after the cache-control value and the app code. The map step
     * returns the parsed bean itself, and io_main is applied last so it covers the whole chain.
     */
    @Override
    public Observable<BookDetailBean> getBookDetail(String bookId, String studentId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getBookDetail(Api.getCacheControl(), AppApplication.getCode(), bookId, studentId)
                .map(new Func1<BookDetailBean, BookDetailBean>() {
                    @Override
                    public BookDetailBean call(BookDetailBean response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BookDetailBean>io_main());
    }
}
