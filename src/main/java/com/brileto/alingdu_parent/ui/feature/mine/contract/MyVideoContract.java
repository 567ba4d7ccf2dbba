/*
 * Groups the View, Model and Presenter roles for listing and deleting the user's videos.
 * getMyVideo emits the MyNewVideoBean that returnMyVideo accepts, and deleteVideo emits a
 * BaseResponse for returnDelete.
 */
package com.brileto.alingdu_parent.ui.feature.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.DeleteVideoBean;
import com.brileto.alingdu_parent.bean.GetMyVideoBean;
import com.brileto.alingdu_parent.bean.MyNewVideoBean;

import rx.Observable;

/**
 * My  Video
 */

public interface MyVideoContract {
	interface View extends BaseView {
		void returnMyVideo(MyNewVideoBean data);

		void returnDelete(BaseResponse data);
	}

	interface Model extends BaseModel {
		/**
		 * MyNewVideoBean holds the MyNewVideo entries that MyVideoAdapter lists.
		 */
		Observable<MyNewVideoBean> getMyVideo(GetMyVideoBean bean);

		Observable<BaseResponse> deleteVideo(DeleteVideoBean bean);
	}

	abstract static class Presenter extends BasePresenter<View, Model> {
		public abstract void myVideoRequest(GetMyVideoBean bean);

		public abstract void deleteRequest(DeleteVideoBean bean);
	}
}
