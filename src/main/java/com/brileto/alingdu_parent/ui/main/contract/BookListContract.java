package com.brileto.alingdu_parent.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.BookListBean;
import com.brileto.alingdu_parent.bean.BookTypeBean;
import com.brileto.alingdu_parent.bean.GetBookListBean;

import rx.Observable;

/**
 * @description 找书: 图书类型, 按类型/年级/能力图书/有视频筛选的图书列表
 */
public interface BookListContract {
    interface Model extends BaseModel {
        Observable<BookTypeBean> getBookTypeList();

        Observable<BookListBean> getBookList(GetBookListBean bookListBean);
    }

    interface View extends BaseView {
        void returnBookList(BookListBean bookListBean);

        void returnBookType(BookTypeBean bookTypeBean);
    }

    abstract class Presenter extends BasePresenter<BookListContract.View, BookListContract.Model> {
        public abstract void bookTypeRequest();

        public abstract void bookListRequest(GetBookListBean bookListBean);
    }
}
