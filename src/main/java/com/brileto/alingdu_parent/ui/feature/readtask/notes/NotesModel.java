/*
 * Builds the network calls behind the notes screen. Each of the five methods takes a client from
 * Api.getDefault with the same fixed arguments and calls the matching endpoint with
 * Api.getCacheControl(), AppApplication.getCode() and the request bean. It then maps the response
 * to the same type and applies the RxSchedulers.io_main() transformer before returning the
 * Observable to the presenter.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.notes;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.GetNotesBean;
import com.brileto.alingdu_parent.bean.NoteRewardStudentBean;
import com.brileto.alingdu_parent.bean.RewardStudentBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.SupportBean;

import rx.Observable;
import rx.functions.Func1;

public class NotesModel implements NotesContract.Model {

    /**
     * 获取读书笔记分享列表
     */
    @Override
    public Observable<ShareListBean> getNotesRequest(GetNotesBean getNotesBean) {
        // Api.getDefault and AppApplication.getCode() are called afresh on every request rather
        // than held in a field, so a change to the code applies to the next request made.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getNotes(Api.getCacheControl(), AppApplication.getCode(), getNotesBean)
                .map(new Func1<ShareListBean, ShareListBean>() {
                    @Override
                    public ShareListBean call(ShareListBean shareListBean) {
                        return shareListBean;
                    }
                })
                .compose(RxSchedulers.<ShareListBean>io_main());
    }

    //支持
    @Override
    public Observable<BaseResponse> support(SupportBean supportBean) {
        // Same pattern as the list request, but the endpoint replies with a plain BaseResponse
        // rather than a ShareListBean.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").support(Api.getCacheControl(), AppApplication.getCode(), supportBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    //评论
    @Override
    public Observable<BaseResponse> comment(CommentBean commentBean) {
        // Posts a CommentBean; the Observable yields the server's BaseResponse to whoever
        // subscribes.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").comment(Api.getCacheControl(), AppApplication.getCode(), commentBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    //奖励
    @Override
    public Observable<BaseResponse> rewardStudent(RewardStudentBean rewardStudentBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").rewardStudent(Api.getCacheControl(), AppApplication.getCode(), rewardStudentBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> noteRewardStudent(NoteRewardStudentBean noteRewardStudentBean) {
        // Differs from rewardStudent only in the endpoint called and the request bean type; both
        // return a plain BaseResponse.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").noteRewardStudent(Api.getCacheControl(), AppApplication.getCode(), noteRewardStudentBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

}
