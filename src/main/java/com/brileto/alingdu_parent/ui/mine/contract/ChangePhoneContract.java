/*
 * Declares the phone-change flow, which has three separate calls: request a verification code,
 * check a code, and update the phone. Each Model method returns an Observable of BaseResponse, and
 * each is matched by a View callback with that parameter and a Presenter request with the Model's
 * arguments. The contract itself does not enforce any order among the three calls.
 */
package com.brileto.alingdu_parent.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.ChangePhoneBean;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;

import rx.Observable;

/**
 *
 * @description 更换手机
 *              发送验证码
 *              校验验证码
 */

public interface ChangePhoneContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> getVerificationCode(GetVerificationCodeBean getVerificationCodeBean);

        /**
         * Unlike the other calls, this check passes four plain strings rather than a bean. The
         * Presenter's CheckCodeRequest takes the same four strings in the same order.
         */
        Observable<BaseResponse> checkCode(String type, String phone, String verifyCode, String businessType);

        Observable<BaseResponse> updatePhone(ChangePhoneBean changePhoneBean);
    }

    interface View extends BaseView {
        void returnVerificationCode(BaseResponse response);

        void returnCheckCode(BaseResponse response);

        void returnUpdatePhone(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void verificationCodeRequest(GetVerificationCodeBean getVerificationCodeBean);

        public abstract void CheckCodeRequest(String type1, String phone, String verifyCode, String businessType);

        public abstract void updatePhoneRequest(ChangePhoneBean changePhoneBean);
    }
}
