/*
 * Groups the View, Model and Presenter roles for changing the nickname: updateNickname emits the
 * BaseResponse type that returnUpdateNick accepts, and a concrete Presenter implements
 * updateNickRequest.
 */
package com.brileto.alingdu_parent.ui.feature.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.ChangeNickname;

import rx.Observable;

/**
 * Change Nick
 */

public interface ChangeNickContract {
	interface View extends BaseView {
		void returnUpdateNick(BaseResponse data);
	}

	interface Model extends BaseModel {
		Observable<BaseResponse> updateNickname(ChangeNickname bean);
	}

	abstract static class Presenter extends BasePresenter<View, Model> {
		public abstract void updateNickRequest(ChangeNickname bean);
	}
}
