/*
 * Sends a book search built from a GetBookListBean to the server and returns the resulting
 * BookListBean as an Observable that SearchBookPresenter subscribes to.
 */
package com.brileto.alingdu_parent.ui.book.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BookListBean;
import com.brileto.alingdu_parent.bean.GetBookListBean;
import com.brileto.alingdu_parent.ui.book.contract.SearchBookContract;

import rx.Observable;
import rx.functions.Func1;

public class SearchBookModel implements SearchBookContract.Model {


    @Override
    public Observable<BookListBean> getBookList(GetBookListBean bookListBean) {
        // Every search criterion travels inside the one GetBookListBean; only the cache-control
        // value and the application code are added here, with the same service lookup the other
        // book models use.
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").getBookList(Api.getCacheControl(), AppApplication.getCode()+"", bookListBean)
                .map(new Func1<BookListBean, BookListBean>() {
                    @Override
                    public BookListBean call(BookListBean bookListBean) {
                        return bookListBean;
                    }
                }).compose(RxSchedulers.<BookListBean>io_main());
    }
}
