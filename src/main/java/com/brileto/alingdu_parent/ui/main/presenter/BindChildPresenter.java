package com.brileto.alingdu_parent.ui.main.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.BindChildBean;
import com.brileto.alingdu_parent.bean.LoginBean;
import com.brileto.alingdu_parent.bean.NewBindData;
import com.brileto.alingdu_parent.bean.UserBean;
import com.brileto.alingdu_parent.ui.main.contract.BindChildContract;

public class BindChildPresenter extends BindChildContract.Presenter {

    @Override
    public void userLoginRequest(LoginBean loginBean) {
        mRxManage.add(mModel.userLogin(loginBean)
                .subscribe(new RxSubscriber<UserBean>(mContext, true) {
                    @Override
                    protected void _onNext(UserBean userBean) {
                        mView.returnUserInfo(userBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }

    @Override
    public void childInfoRequest(BindChildBean bean) {
        mRxManage.add(mModel.getChildInfo(bean)
                .subscribe(new RxSubscriber<NewBindData>(mContext, true) {
                    @Override
                    protected void _onNext(NewBindData newBindData) {
                        BaseResponse<NewBindData.NewBind> response = new BaseResponse<>();
                        response.code = newBindData.code;
                        response.msg = newBindData.msg;
                        response.data = newBindData.data;
                        mView.returnChildInfo(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }
}
