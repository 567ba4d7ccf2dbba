/*
 * Builds the login request stream. The Api client sends the LoginBean together with the
 * cache-control value and the application code. The resulting UserBean Observable goes back to the
 * presenter.
 */
package com.brileto.alingdu_parent.ui.feature.login;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.LoginBean;
import com.brileto.alingdu_parent.bean.UserBean;

import rx.Observable;
import rx.functions.Func1;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<UserBean> userLogin(LoginBean loginBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .login(Api.getCacheControl(), AppApplication.getCode(), loginBean)
                .map(new Func1<UserBean, UserBean>() {
                    @Override
                    public UserBean call(UserBean userBean) {
                        return userBean;
                    }
                })
                .compose(RxSchedulers.<UserBean>io_main())
                ;
    }
}
