/*
 * Loads book data: one request fetches the book types and the other fetches the books matching a
 * GetBookListBean. Each method gets the service from Api.getDefault with fixed arguments and adds
 * Api.getCacheControl and AppApplication.getCode. It then passes the result through an identity
 * map and ends with RxSchedulers.io_main. No fields persist between calls.
 */
package com.brileto.alingdu_parent.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BookListBean;
import com.brileto.alingdu_parent.bean.BookTypeBean;
import com.brileto.alingdu_parent.bean.GetBookListBean;
import com.brileto.alingdu_parent.ui.main.contract.BookListContract;

import rx.Observable;
import rx.functions.Func1;

public class BookListModel implements BookListContract.Model {
    /**
     * Takes no filter, so the request carries only the cache-control value and the code.
     */
    @Override
    public Observable<BookTypeBean> getBookTypeList() {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getBookTypeList(Api.getCacheControl(), AppApplication.getCode())
                .map(new Func1<BookTypeBean, BookTypeBean>() {
                    @Override
                    public BookTypeBean call(BookTypeBean bookTypeBean) {
                        return bookTypeBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * The request parameter and the map's parameter share the name bookListBean; inside call it
     * means the BookListBean response, which shadows the GetBookListBean request.
     */
    @Override
    public Observable<BookListBean> getBookList(GetBookListBean bookListBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getBookList(Api.getCacheControl(), AppApplication.getCode(), bookListBean)
                .map(new Func1<BookListBean, BookListBean>() {
                    @Override
                    public BookListBean call(BookListBean bookListBean) {
                        return bookListBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
