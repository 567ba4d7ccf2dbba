/*
 * Groups the View, Model and Presenter roles for changing the phone number across three calls:
 * requesting a verification code, checking codes, and saving the new number. Each Model call emits
 * a BaseResponse that matches one View callback, and a concrete Presenter implements the three
 * request methods.
 */
package com.brileto.alingdu_parent.ui.feature.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.ChangePhoneBean;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;

import rx.Observable;

/**
 * Change  Phone
 */

public interface ChangePhoneContract {
	interface View extends BaseView {
		void returnVerificationCode(BaseResponse data);

		void returnCheckCode(BaseResponse data);

		void returnUpdatePhone(BaseResponse data);
	}

	interface Model extends BaseModel {
		Observable<BaseResponse> getVerificationCode(GetVerificationCodeBean bean);

		/**
		 * Unlike the other two calls, this one takes four plain strings instead of a bean: the
		 * user id, the codes for the old and new numbers, and the new number.
		 */
		Observable<BaseResponse> checkCode(String userId, String oldMobileCode, String newMobileCode, String newMobile);

		Observable<BaseResponse> updatePhone(ChangePhoneBean bean);
	}

	abstract static class Presenter extends BasePresenter<View, Model> {
		public abstract void verificationCodeRequest(GetVerificationCodeBean bean);

		public abstract void CheckCodeRequest(String userId, String oldMobileCode, String newMobileCode, String newMobile);

		public abstract void updatePhoneRequest(ChangePhoneBean bean);
	}
}
