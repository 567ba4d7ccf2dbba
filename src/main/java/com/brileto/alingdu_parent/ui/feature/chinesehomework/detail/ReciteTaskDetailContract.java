/*
 * Pairs the homework screen, its network model and its presenter. The model returns Observables
 * for the task detail and the reward call. The presenter subscribes to them and passes each result
 * to the matching View callback.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework.detail;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.GetReciteTaskDetailBean;
import com.brileto.alingdu_parent.bean.ReciteTaskDetail;
import com.brileto.alingdu_parent.bean.RewardStudentBean;

import rx.Observable;

public interface ReciteTaskDetailContract {
    interface View extends BaseView{
        void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail);

        void returnRewardStudent(BaseResponse baseResponse);
    }

    interface Model extends BaseModel{
        Observable<ReciteTaskDetail> getReciteTaskDetail(GetReciteTaskDetailBean getReciteTaskDetailBean);

        /**
         * Sends a reward for a student and emits the server's plain response.
         */
        Observable<BaseResponse> rewardStudent(RewardStudentBean rewardStudentBean);//打赏
    }

    /**
     * Fixes the generic View and Model types so concrete presenters can use mView and mModel
     * without casts.
     */
    public static abstract class Presenter extends BasePresenter<ReciteTaskDetailContract.View, ReciteTaskDetailContract.Model> {
    }
}
