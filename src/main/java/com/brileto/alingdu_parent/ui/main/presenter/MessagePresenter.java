package com.brileto.alingdu_parent.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetMessageBean;
import com.brileto.alingdu_parent.bean.MessageBean;
import com.brileto.alingdu_parent.bean.MyVideoCommentBean;
import com.brileto.alingdu_parent.ui.main.contract.MessageContract;

public class MessagePresenter extends MessageContract.Presenter {

    @Override
    public void messageRequest(GetMessageBean messageBean) {
        mRxManage.add(mModel.getMessageList(messageBean)
                .subscribe(new RxSubscriber<MessageBean>(mContext, false) {
                    @Override
                    protected void _onNext(MessageBean bean) {
                        mView.returnMessage(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }

    @Override
    public void commentMessageRequest(GetMessageBean messageBean) {
        mRxManage.add(mModel.getCommentMessage(messageBean)
                .subscribe(new RxSubscriber<MyVideoCommentBean>(mContext, false) {
                    @Override
                    protected void _onNext(MyVideoCommentBean bean) {
                        mView.returnCommentMessage(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }
}
