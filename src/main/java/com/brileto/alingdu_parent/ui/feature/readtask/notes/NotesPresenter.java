/*
 * Runs the notes screen's requests: each public method subscribes to the matching NotesModel
 * Observable with an RxSubscriber and hands the resulting Subscription to mRxManage. On success
 * the result goes to the View callback of the same name. On failure the message is logged, and
 * only the two reward requests also show it to the user through showErrorTip. The list request is
 * the only one that calls stopLoading, doing so on both paths.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.notes;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.GetNotesBean;
import com.brileto.alingdu_parent.bean.NoteRewardStudentBean;
import com.brileto.alingdu_parent.bean.RewardStudentBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.SupportBean;

public class NotesPresenter extends NotesContract.Presenter {


    //获取笔记分享列表
    public void getNotesRequest(GetNotesBean getNotesBean) {
        // The Subscription goes to mRxManage instead of being dropped, so the presenter keeps a
        // handle on the request while it is in flight.
        mRxManage.add(
                mModel.getNotesRequest(getNotesBean)
                        .subscribe(new RxSubscriber<ShareListBean>(mContext, false) {
                                       @Override
                                       protected void _onNext(ShareListBean t) {
                                           // stopLoading runs before returnShareList and also in
                                           // _onError, so the View's loading state ends whether
                                           // the request succeeds or fails.
                                           mView.stopLoading();
                                           mView.returnShareList(t);
                                       }

                                       @Override
                                       protected void _onError(String message) {
                                           mView.stopLoading();
                                           // Beyond stopLoading, the View gets no failure
                                           // callback; the message only reaches the log.
                                           LogUtils.loge("请求失败" + message);
                                       }
                                   }

                        ));
    }



    //支持
    public void supportRequest(SupportBean supportBean){
        mRxManage.add(
                mModel.support(supportBean)
                        .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
                                       @Override
                                       protected void _onNext(BaseResponse t) {
                                           mView.returnSupport(t);
                                       }

                                       @Override
                                       protected void _onError(String message) {
                                           // A failed support request only reaches the log;
                                           // returnSupport is not called and no error tip is
                                           // shown.
                                           LogUtils.loge("请求失败" + message);
                                       }
                                   }

                        ));
    }

    //发表评论
    public void commentRequest(CommentBean commentBean){
        mRxManage.add(
                mModel.comment(commentBean)
                        .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
                                       @Override
                                       protected void _onNext(BaseResponse t) {
                                           mView.returnComment(t);
                                       }

                                       @Override
                                       protected void _onError(String message) {
                                           // As with support, a failed comment is only logged and
                                           // returnComment is not called.
                                           LogUtils.loge("请求失败" + message);
                                       }
                                   }

                        ));
    }

    //奖励
    public void awardStudentRequest(RewardStudentBean rewardStudentBean){
        mRxManage.add(
                mModel.rewardStudent(rewardStudentBean)
                        .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                                       @Override
                                       protected void _onNext(BaseResponse t) {
                                           mView.returnRewardStudent(t);
                                       }

                                       @Override
                                       protected void _onError(String message) {
                                           // The error tip is shown before logging, so the user
                                           // sees the failure message for a reward even though the
                                           // other requests stay silent on failure.
                                           mView.showErrorTip(message);
                                           LogUtils.loge("请求失败" + message);
                                       }
                                   }

                        ));
    }

    //奖励(笔记)
    public void noteRewardStudentRequest(NoteRewardStudentBean noteRewardStudentBean){
        mRxManage.add(
                mModel.noteRewardStudent(noteRewardStudentBean)
                        .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                                       @Override
                                       protected void _onNext(BaseResponse t) {
                                           mView.returnNoteRewardStudent(t);
                                       }

                                       @Override
                                       protected void _onError(String message) {
                                           mView.showErrorTip(message);
                                           LogUtils.loge("请求失败" + message);
                                       }
                                   }

                        ));
    }


}
