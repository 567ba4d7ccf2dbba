/*
 * Declares the three roles of the book detail screen. The model fetches one book's details as an
 * Observable, the presenter subscribes to it, and the view receives the parsed BookDetailBean.
 */
package com.brileto.alingdu_parent.ui.feature.book.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.BookDetailBean;

import rx.Observable;

public interface BookDetailContract {
    interface Model extends BaseModel {
        /**
         * The token and book id are passed unchanged to the model, which returns a single
         * BookDetailBean for that book.
         */
        Observable<BookDetailBean> getBookDetail(String token, String bookId);
    }

    interface View extends BaseView {
        void returnBookDetail(BookDetailBean bookDetailBean);
    }

    abstract static class Presenter extends BasePresenter<View, Model>{
        public abstract void bookDetailRequest(String token,String bookId);
    }
}
