package com.brileto.alingdu_parent.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;
import com.brileto.alingdu_parent.bean.RegisterBean;

import rx.Observable;

/**
 * @description 注册 / 忘记密码: 获取验证码, 校验验证码, 注册
 */
public interface RegisterContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> getVerificationCode(GetVerificationCodeBean bean);

        Observable<BaseResponse> checkCode(String phoneNo, String code, String type, String token);

        Observable<BaseResponse> register(RegisterBean bean);
    }

    interface View extends BaseView {
        void returnVerificationCode(BaseResponse response);

        void returnCheckCode(BaseResponse response);

        void returnRegister(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<RegisterContract.View, RegisterContract.Model> {
        public abstract void verificationCodeRequest(GetVerificationCodeBean bean);

        public abstract void CheckCodeRequest(String phoneNo, String code, String type, String token);

        public abstract void registerRequest(RegisterBean bean);
    }
}
