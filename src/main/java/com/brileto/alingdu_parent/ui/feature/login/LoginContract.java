/*
 * Declares the three roles of the login flow. The Model turns a LoginBean into an Observable of
 * UserBean, the Presenter exposes userLoginRequest, and the View receives the result through
 * returnUserInfo.
 */
package com.brileto.alingdu_parent.ui.feature.login;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.LoginBean;
import com.brileto.alingdu_parent.bean.UserBean;

import rx.Observable;

public interface LoginContract {
    interface Model extends BaseModel {
        Observable<UserBean> userLogin(LoginBean loginBean);
    }


    interface View extends BaseView {
        void returnUserInfo(UserBean userBean);
    }


    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void userLoginRequest(LoginBean loginBean);

    }
}
