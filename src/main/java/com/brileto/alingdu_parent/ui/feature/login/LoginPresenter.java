/*
 * Subscribes to the model's login stream and routes the outcome to the view. A UserBean goes to
 * returnUserInfo, and an error message goes to showErrorTip and the log.
 */
package com.brileto.alingdu_parent.ui.feature.login;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.LoginBean;
import com.brileto.alingdu_parent.bean.UserBean;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void userLoginRequest(LoginBean loginBean) {
        // The subscription is added to mRxManage. mModel and mView must already be set through
        // setVM before this runs.
        mRxManage.add(mModel.userLogin(loginBean)
                .subscribe(new RxSubscriber<UserBean>(mContext, true) {

                    @Override
                    protected void _onNext(UserBean userBean) {
                        mView.returnUserInfo(userBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }

                })
        );

    }

}
