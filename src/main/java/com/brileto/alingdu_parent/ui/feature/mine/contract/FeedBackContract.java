/*
 * Groups the View, Model and Presenter roles for submitting feedback: saveFeedBack emits the
 * BaseResponse type that returnFeedBack accepts, and a concrete Presenter implements
 * feedBackRequest.
 */
package com.brileto.alingdu_parent.ui.feature.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.FeedBackBean;

import rx.Observable;

/**
 * FeedBack
 */

public interface FeedBackContract {
	interface View extends BaseView {
		void returnFeedBack(BaseResponse data);
	}

	interface Model extends BaseModel {
		Observable<BaseResponse> saveFeedBack(FeedBackBean bean);
	}

	abstract static class Presenter extends BasePresenter<View, Model> {
		public abstract void feedBackRequest(FeedBackBean bean);
	}
}
