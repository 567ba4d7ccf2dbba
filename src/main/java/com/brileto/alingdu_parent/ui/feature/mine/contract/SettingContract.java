/*
 * Groups the View, Model and Presenter roles for the settings screen: logging out by parent id,
 * which emits a BaseResponse for returnLoginOut, and fetching share content, which emits an
 * AppShareBean for returnShareContent.
 */
package com.brileto.alingdu_parent.ui.feature.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.AppShareBean;
import com.brileto.alingdu_parent.bean.GetShareBean;

import rx.Observable;

public interface SettingContract {
	interface View extends BaseView {
		void returnLoginOut(BaseResponse data);

		void returnShareContent(AppShareBean data);
	}

	interface Model extends BaseModel {
		Observable<BaseResponse> loginOut(String parentId);

		/**
		 * The same GetShareBean input yields a ShareContentBean in MyVideoDetailContract but an
		 * AppShareBean here.
		 */
		Observable<AppShareBean> getShareContent(GetShareBean bean);
	}

	abstract static class Presenter extends BasePresenter<View, Model> {
		public abstract void loginOutRequest(String parentId);

		public abstract void shareContentRequest(GetShareBean bean);

	}
}
