/*
 * Declares view, model and presenter roles for one request that takes a GetMessageBean and yields
 * a MyVideoCommentBean for the View.
 */
package com.brileto.alingdu_parent.ui.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.GetMessageBean;
import com.brileto.alingdu_parent.bean.MyVideoCommentBean;

import rx.Observable;

public interface MyCommentContract {
    interface View extends BaseView {
        void returnMyVideoComment(MyVideoCommentBean myVideoCommentBean);
    }

    interface Model extends BaseModel {
        /**
         * Named getCommentMessage on the Model side; it pairs with the presenter's
         * videoCommentRequest, which takes the same GetMessageBean argument.
         */
        Observable<MyVideoCommentBean> getCommentMessage(GetMessageBean getMessageBean);
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void videoCommentRequest(GetMessageBean getMessageBean);
    }
}
