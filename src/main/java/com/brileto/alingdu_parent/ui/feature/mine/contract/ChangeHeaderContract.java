/*
 * Groups the View, Model and Presenter roles for updating the header: the Model's updateHeader
 * emits the same BaseResponse type that View.returnUpdateHeader accepts, and a concrete Presenter
 * implements updateHeaderRequest.
 */
package com.brileto.alingdu_parent.ui.feature.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.ChangeHeaderBean;

import rx.Observable;

/**
 * 作用：Change  Header
 */

public interface ChangeHeaderContract {
	interface View extends BaseView{
		void returnUpdateHeader(BaseResponse data);
	}

	interface Model extends BaseModel{
		Observable<BaseResponse> updateHeader(ChangeHeaderBean bean);
	}

	abstract static class Presenter extends BasePresenter<View,Model>{
		public abstract void updateHeaderRequest(ChangeHeaderBean bean);
	}
}
