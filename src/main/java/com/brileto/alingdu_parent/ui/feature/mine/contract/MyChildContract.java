/*
 * Groups the View, Model and Presenter roles for managing a parent's linked children. There are
 * three calls: listing children by parent id, changing a binding, and binding by code. Each Model
 * Observable emits the type that the matching View callback accepts.
 */
package com.brileto.alingdu_parent.ui.feature.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.ChangeBindBean;
import com.brileto.alingdu_parent.bean.ChildBindDataBean;
import com.brileto.alingdu_parent.bean.MyChildBean;

import rx.Observable;

/**
 * MY Child
 */

public interface MyChildContract {
	interface View extends BaseView {
		void returnMyChild(MyChildBean data);

		void returnChangeBind(BaseResponse data);

		void returnChildBind(ChildBindDataBean data);
	}

	interface Model extends BaseModel {
		Observable<MyChildBean> getMyChild(String parentId);

		Observable<BaseResponse> changeBind(ChangeBindBean bean);

		/**
		 * Binding takes only a bind code as a string and emits the ChildBindDataBean that
		 * returnChildBind receives.
		 */
		Observable<ChildBindDataBean> childBind(String bindCode);
	}

	abstract static class Presenter extends BasePresenter<View, Model> {
		public abstract void myChildRequest(String parentId);

		public abstract void changeBindRequest(ChangeBindBean bean);

		public abstract void childBindRequest(String bindCode);
	}
}
