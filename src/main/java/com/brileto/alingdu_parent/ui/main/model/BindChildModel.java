/*
 * Turns two form beans, a login request and a child lookup request, into network Observables for
 * the child-binding screen. Both methods follow one chain: take a service from Api.getDefault with
 * the same three arguments, pass Api.getCacheControl and AppApplication.getCode ahead of the bean,
 * relay the response through map, then apply RxSchedulers.io_main. The class keeps no fields, so
 * the two requests share no state and may be made in any order.
 */
package com.brileto.alingdu_parent.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BindChildBean;
import com.brileto.alingdu_parent.bean.LoginBean;
import com.brileto.alingdu_parent.bean.NewBindData;
import com.brileto.alingdu_parent.bean.UserBean;
import com.brileto.alingdu_parent.ui.main.contract.BindChildContract;

import rx.Observable;
import rx.functions.Func1;

public class BindChildModel implements BindChildContract.Model {
    /**
     * The map step returns its input, so the subscriber gets exactly the UserBean that the service
     * login call emitted.
     */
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
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same chain as userLogin, but the BindChildBean goes to getChildInfo and the result is a
     * NewBindData.
     */
    @Override
    public Observable<NewBindData> getChildInfo(BindChildBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getChildInfo(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<NewBindData, NewBindData>() {
                    @Override
                    public NewBindData call(NewBindData newBindData) {
                        return newBindData;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
