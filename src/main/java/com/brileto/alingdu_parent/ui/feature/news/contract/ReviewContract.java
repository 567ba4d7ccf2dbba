/*
 * Defines the review-list contract, which reuses the arrangement request and response types:
 * reviewListRequest sends a GetArrangementBean to getReviewList, and the resulting ArrangementBean
 * reaches the view through returnReviewList.
 */
package com.brileto.alingdu_parent.ui.feature.news.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.ArrangementBean;
import com.brileto.alingdu_parent.bean.GetArrangementBean;

import rx.Observable;

public interface ReviewContract {
    interface View extends BaseView {
        /**
         * Receives the review list as an ArrangementBean.
         */
        void returnReviewList(ArrangementBean bean);
    }

    interface Model extends BaseModel {
        Observable<ArrangementBean> getReviewList(GetArrangementBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void reviewListRequest(GetArrangementBean bean);
    }
}
