/*
 * Contract for a book's reading-share list with comment and support actions: each Model call
 * returns an rx Observable, the list as a ShareListBean and the two actions as a plain
 * BaseResponse, and each has a matching View callback and Presenter request taking the same
 * arguments.
 */
package com.brileto.alingdu_parent.ui.book.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.SupportBean;

import rx.Observable;

public interface ReadShareContract {
    interface Model extends BaseModel {
        /**
         * Page number and page size travel as strings, in the order book id, page number, page
         * size, user id, which the Presenter's ShareListRequest repeats.
         */
        Observable<ShareListBean> getShareList(String bookId, String pageNum, String pageSize,String userId);

        Observable<BaseResponse> comment(CommentBean commentBean);
        Observable<BaseResponse> support(SupportBean supportBean);
    }

    interface View extends BaseView {
        void returnShareList(ShareListBean shareListBean);

        void returnCommentResult(BaseResponse baseResponse);
        void returnSupportResult(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void ShareListRequest(String bookId, String pageNum, String pageSize,String userId);

        public abstract void commentRequest(CommentBean commentBean);
        public abstract void supportRequest(SupportBean supportBean);
    }
}
