/*
 * Declares the feedback-submission interaction as a Model, View and Presenter trio on the common
 * MVP bases. saveFeedBack on the Model returns an Observable of BaseResponse, which is the type
 * returnFeedBack receives. The Presenter's feedBackRequest passes the same FeedBackBean.
 */
package com.brileto.alingdu_parent.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.FeedBackBean;

import rx.Observable;

/**
 *
 * @description 意见反馈
 */

public interface FeedBackContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> saveFeedBack(FeedBackBean feedBackBean);
    }

    interface View extends BaseView {
        void returnFeedBack(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<FeedBackContract.View, FeedBackContract.Model> {
        public abstract void feedBackRequest(FeedBackBean feedBackBean);
    }
}
