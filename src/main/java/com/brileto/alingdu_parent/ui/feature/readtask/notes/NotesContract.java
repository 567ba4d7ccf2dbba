/*
 * Declares the three roles of the reading-notes screen: a Model that returns Rx Observables for
 * the notes list and four posting requests, a View with one return callback per request, and an
 * abstract Presenter typed on both. A presenter asks its Model for a stream and hands each result
 * to the matching View method.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.notes;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.GetNotesBean;
import com.brileto.alingdu_parent.bean.NoteRewardStudentBean;
import com.brileto.alingdu_parent.bean.RewardStudentBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.SupportBean;

import rx.Observable;

public interface NotesContract {

    interface Model extends BaseModel {

        Observable<ShareListBean> getNotesRequest(GetNotesBean getNotesBean);

        //支持
        Observable<BaseResponse> support(SupportBean supportBean);

        //评论
        Observable<BaseResponse> comment(CommentBean commentBean);

        //奖励
        Observable<BaseResponse> rewardStudent(RewardStudentBean rewardStudentBean);


        Observable<BaseResponse> noteRewardStudent(NoteRewardStudentBean noteRewardStudentBean);
    }

    interface View extends BaseView {

        void returnShareList(ShareListBean baseResponse);

        void returnSupport(BaseResponse baseResponse);

        void returnComment(BaseResponse baseResponse);

        void returnRewardStudent(BaseResponse baseResponse);

        void returnNoteRewardStudent(BaseResponse baseResponse);
    }

    /**
     * Declares nothing itself, so the mView, mModel, mContext and mRxManage that NotesPresenter
     * uses come from BasePresenter.
     */
    abstract class Presenter extends BasePresenter<NotesContract.View, NotesContract.Model> {
    }
}
