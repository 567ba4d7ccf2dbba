/*
 * Presenter for the settings screen that logs out with the given token and fetches the app's share
 * content, passing each reply to its own view callback. A logout failure is shown through
 * showErrorTip and logged, while a share-content failure is only logged.
 */
package com.brileto.alingdu_parent.ui.mine.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.AppShareBean;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.ui.mine.contract.SettingContract;

public class SettingPresenter extends SettingContract.Presenter{

    @Override
    public void loginOutRequest(String token) {
        // The token is passed through unchanged, and the presenter clears neither it nor any other
        // state when the reply arrives.
        mRxManage.add(
                mModel.loginOut(token)
                        .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                            @Override
                            protected void _onNext(BaseResponse baseResponse) {
                                mView.returnLoginOut(baseResponse);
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
    public void shareContentRequest(GetShareBean getShareBean) {
        mRxManage.add(
                mModel.getShareContent(getShareBean)
                        .subscribe(new RxSubscriber<AppShareBean>(mContext, false) {
                            @Override
                            protected void _onNext(AppShareBean shareContentBean) {
                                mView.returnShareContent(shareContentBean);
                            }

                            @Override
                            protected void _onError(String message) {
                                // The view gets no call on failure, so the screen receives neither
                                // share content nor an error tip.
                                LogUtils.loge("请求失败" + message);
                            }
                        })
        );
    }
}
