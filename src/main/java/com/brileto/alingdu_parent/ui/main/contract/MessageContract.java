package com.brileto.alingdu_parent.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.GetMessageBean;
import com.brileto.alingdu_parent.bean.MessageBean;
import com.brileto.alingdu_parent.bean.MyVideoCommentBean;

import rx.Observable;

/**
 * @description 消息: 通知消息列表, 评论消息列表
 */
public interface MessageContract {
    interface Model extends BaseModel {
        Observable<MessageBean> getMessageList(GetMessageBean messageBean);

        Observable<MyVideoCommentBean> getCommentMessage(GetMessageBean messageBean);
    }

    interface View extends BaseView {
        void returnMessage(MessageBean bean);

        /** 评论消息 (只列通知消息的页面不用) */
        default void returnCommentMessage(MyVideoCommentBean bean) {
        }
    }

    abstract class Presenter extends BasePresenter<MessageContract.View, MessageContract.Model> {
        public abstract void messageRequest(GetMessageBean messageBean);

        public abstract void commentMessageRequest(GetMessageBean messageBean);
    }
}
