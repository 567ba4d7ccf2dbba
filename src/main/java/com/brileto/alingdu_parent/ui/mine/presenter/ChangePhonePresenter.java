/*
 * Presenter for changing the phone number, with three independent requests: sending a verification
 * code, checking a code, and updating the phone. Each one forwards its arguments to the model and
 * hands a successful reply to its own view callback. On error, each shows the message through
 * showErrorTip and logs it. The presenter keeps no state between calls, so the view decides the
 * order of the three steps.
 */
package com.brileto.alingdu_parent.ui.mine.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ChangePhoneBean;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;
import com.brileto.alingdu_parent.ui.mine.contract.ChangePhoneContract;

public class ChangePhonePresenter extends ChangePhoneContract.Presenter {

    @Override
    public void verificationCodeRequest(GetVerificationCodeBean getVerificationCodeBean) {
        mRxManage.add(
                mModel.getVerificationCode(getVerificationCodeBean)
                        .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                            @Override
                            protected void _onNext(BaseResponse baseResponse) {
                                mView.returnVerificationCode(baseResponse);
                            }

                            @Override
                            protected void _onError(String message) {
                                // showErrorTip receives the raw message from _onError, and the log
                                // line carries the same text behind a fixed prefix.
                                mView.showErrorTip(message);
                                LogUtils.loge("请求失败" + message);
                            }
                        })
        );
    }

    /**
     * Unlike the other two requests, the code check takes its four values as separate strings
     * instead of a bean, and passes them to checkCode in the same order.
     */
    @Override
    public void CheckCodeRequest(String phoneNo, String code, String type, String token) {
        mRxManage.add(
                mModel.checkCode(phoneNo, code, type, token)
                        .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                            @Override
                            protected void _onNext(BaseResponse baseResponse) {
                                mView.returnCheckCode(baseResponse);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.showErrorTip(message);
                                LogUtils.loge("请求失败" + message);
                            }
                        })
        );
    }

    @Override
    public void updatePhoneRequest(ChangePhoneBean changePhoneBean) {
        // All three requests build their RxSubscriber with the flag true and register their
        // Subscription in the shared mRxManage.
        mRxManage.add(
                mModel.updatePhone(changePhoneBean)
                        .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                            @Override
                            protected void _onNext(BaseResponse baseResponse) {
                                mView.returnUpdatePhone(baseResponse);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.showErrorTip(message);
                                LogUtils.loge("请求失败" + message);
                            }
                        })
        );
    }
}
