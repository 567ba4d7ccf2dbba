/*
 * Declares the MVP contract for the current user's video comments. videoCommentRequest takes a
 * GetMessageBean, and the Model's getCommentMessage turns the same bean type into an rx Observable
 * of MyVideoCommentBean, which the View receives via returnMyVideoComment. Its nested
 * MyVideoComment type is the item type of MyVideoCommentAdapter.
 */
package com.brileto.alingdu_parent.ui.feature.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.GetMessageBean;
import com.brileto.alingdu_parent.bean.MyVideoCommentBean;

import rx.Observable;

public interface MyCommentContract {

    interface View extends BaseView {
        void returnMyVideoComment(MyVideoCommentBean videoCommentBean);
    }

    interface Model extends BaseModel {

        Observable<MyVideoCommentBean> getCommentMessage(GetMessageBean getMessageBean);
    }

    public abstract static class Presenter extends BasePresenter<MyCommentContract.View, MyCommentContract.Model> {

        public abstract void videoCommentRequest(GetMessageBean getMessageBean);

    }
}
