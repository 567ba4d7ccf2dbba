/*
 * Defines the view, model and presenter roles for the review list. It reuses GetArrangementBean as
 * the request type and ArrangementBean as the result type. The presenter's reviewListRequest, the
 * model's getReviewList and the view's returnReviewList pass that request and result between them.
 */
package com.brileto.alingdu_parent.ui.news.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.ArrangementBean;
import com.brileto.alingdu_parent.bean.GetArrangementBean;

import rx.Observable;

public interface ReviewContract {

    interface View extends BaseView {
        void returnReviewList(ArrangementBean arrangementBean);
    }

    interface Model extends BaseModel {
        Observable<ArrangementBean> getReviewList(GetArrangementBean getReviewBean);
    }

    abstract class Presenter extends BasePresenter<ReviewContract.View, ReviewContract.Model>{
        public abstract void reviewListRequest(GetArrangementBean getArrangementBean);
    }
}
