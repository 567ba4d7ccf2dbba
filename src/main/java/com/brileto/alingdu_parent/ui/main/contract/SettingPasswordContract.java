package com.brileto.alingdu_parent.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.ForgetPassword;

import rx.Observable;

/**
 * @description 忘记密码: 设置新密码
 */
public interface SettingPasswordContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> forgetPasswd(ForgetPassword bean);
    }

    interface View extends BaseView {
        void returnForgetPasswd(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<SettingPasswordContract.View, SettingPasswordContract.Model> {
        public abstract void forgetPasswdRequest(ForgetPassword bean);
    }
}
