package com.brileto.alingdu_parent.ui.main.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;
import com.brileto.alingdu_parent.bean.RegisterBean;
import com.brileto.alingdu_parent.ui.main.contract.RegisterContract;

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void verificationCodeRequest(GetVerificationCodeBean bean) {
        mRxManage.add(mModel.getVerificationCode(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        mView.returnVerificationCode(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }

    @Override
    public void CheckCodeRequest(String phoneNo, String code, String type, String token) {
        mRxManage.add(mModel.checkCode(phoneNo, code, type, token)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        mView.returnCheckCode(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }

    @Override
    public void registerRequest(RegisterBean bean) {
        mRxManage.add(mModel.register(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        mView.returnRegister(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }
}
