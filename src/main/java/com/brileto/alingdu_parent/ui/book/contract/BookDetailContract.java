/*
 * Contract for fetching one book's detail: the Model yields an rx Observable of BookDetailBean for
 * a user id and book id, the View takes the bean, and the Presenter, typed over both, takes the
 * same two ids.
 */
package com.brileto.alingdu_parent.ui.book.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.BookDetailBean;

import rx.Observable;

public interface BookDetailContract {
    interface Model extends BaseModel {
        Observable<BookDetailBean> getBookDetail(String userId, String bookId);
    }

    interface View extends BaseView {
        void returnBookDetail(BookDetailBean bookDetailBean);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void bookDetailRequest(String userId,String bookId);
    }
}
