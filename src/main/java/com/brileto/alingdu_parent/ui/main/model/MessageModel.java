/*
 * Provides messages for a GetMessageBean request, either as a MessageBean or as a
 * MyVideoCommentBean. Both methods take a service from Api.getDefault with the same arguments and
 * pass Api.getCacheControl and AppApplication.getCode before the bean, then apply
 * RxSchedulers.io_main. Only getMessageList adds an identity map first.
 */
package com.brileto.alingdu_parent.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetMessageBean;
import com.brileto.alingdu_parent.bean.MessageBean;
import com.brileto.alingdu_parent.bean.MyVideoCommentBean;
import com.brileto.alingdu_parent.ui.main.contract.MessageContract;

import rx.Observable;
import rx.functions.Func1;

public class MessageModel implements MessageContract.Model {
    /**
     * The map's messageBean parameter shadows the GetMessageBean argument of the same name, so
     * inside call it is the MessageBean response.
     */
    @Override
    public Observable<MessageBean> getMessageList(GetMessageBean messageBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getMessageList(Api.getCacheControl(), AppApplication.getCode(), messageBean)
                .map(new Func1<MessageBean, MessageBean>() {
                    @Override
                    public MessageBean call(MessageBean messageBean) {
                        return messageBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * With no map step, compose is applied directly to the service Observable; the type argument
     * MyVideoCommentBean is written out so the result keeps that element type. The same
     * GetMessageBean can drive both calls.
     */
    @Override
    public Observable<MyVideoCommentBean> getCommentMessage(GetMessageBean messageBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getCommentMessage(Api.getCacheControl(), AppApplication.getCode(), messageBean)
                .compose(RxSchedulers.<MyVideoCommentBean>io_main());
    }
}
