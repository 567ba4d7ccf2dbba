package com.brileto.alingdu_parent.ui.main.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ForgetPassword;
import com.brileto.alingdu_parent.ui.main.contract.SettingPasswordContract;

public class SettingPasswordPresenter extends SettingPasswordContract.Presenter {

    @Override
    public void forgetPasswdRequest(ForgetPassword bean) {
        mRxManage.add(mModel.forgetPasswd(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        mView.returnForgetPasswd(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }
}
