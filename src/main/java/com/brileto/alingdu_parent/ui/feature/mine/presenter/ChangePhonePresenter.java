/*
 * Drives the phone-change flow with three independent requests to the model: fetching a
 * verification code, checking a code, and updating the phone number. Each request is subscribed
 * once and added to mRxManage. Each success goes to its own view callback, and any failure goes to
 * showErrorTip and the log. The presenter keeps no state between calls, so any order, such as
 * requesting a code before checking it, is left to the view.
 */
package com.brileto.alingdu_parent.ui.feature.mine.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ChangePhoneBean;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.ChangePhoneContract;

public class ChangePhonePresenter extends ChangePhoneContract.Presenter {
    @Override
    public void verificationCodeRequest(GetVerificationCodeBean bean) {
        mRxManage.add(mModel.getVerificationCode(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnVerificationCode(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }

    @Override
    public void CheckCodeRequest(String VerifyCode, String VerifyContent, String VerifyType, String UserType) {
        // The four strings are passed unchanged and in the same order to checkCode; nothing here
        // checks them for null or empty values.
        mRxManage.add(mModel.checkCode(VerifyCode,VerifyContent,VerifyType,UserType)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnCheckCode(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }

    @Override
    public void updatePhoneRequest(ChangePhoneBean bean) {
        // The presenter relays the BaseResponse without inspecting it, so the view must decide
        // whether the update succeeded.
        mRxManage.add(mModel.updatePhone(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnUpdatePhone(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }
}
