/*
 * Declares the roles for book search. The presenter hands a GetBookListBean query to the model,
 * whose Observable yields a BookListBean that is passed on to the view.
 */
package com.brileto.alingdu_parent.ui.feature.book.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.BookListBean;
import com.brileto.alingdu_parent.bean.GetBookListBean;

import rx.Observable;

public interface SearchBookContract {
    interface Model extends BaseModel {
        /**
         * The whole query travels as one bean, so a new filter changes the bean and not this
         * signature.
         */
        Observable<BookListBean> getBookList(GetBookListBean getBookListBean);
    }

    interface View extends BaseView {
        void returnBookList(BookListBean bookListBean);
    }

    abstract static class Presenter extends BasePresenter<View, Model>{
        public abstract void bookListRequest(GetBookListBean getBookListBean);
    }
}
