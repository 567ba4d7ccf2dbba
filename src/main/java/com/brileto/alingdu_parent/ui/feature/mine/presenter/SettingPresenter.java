/*
 * Handles two settings actions: logging the user out on the server and fetching content for
 * sharing the app. Each makes one model call, adds its subscription to mRxManage and hands the
 * result to its own view callback.
 */
package com.brileto.alingdu_parent.ui.feature.mine.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.AppShareBean;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.SettingContract;

public class SettingPresenter extends SettingContract.Presenter {

    @Override
    public void loginOutRequest(String UserId) {
        // A failed logout is reported to the view through showErrorTip and also logged, while a
        // failed share request is only logged.
        mRxManage.add(mModel.loginOut(UserId)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // The presenter does nothing after the reply beyond this call, so any
                        // local sign-out step depends on returnLoginOut.
                        mView.returnLoginOut(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }

    @Override
    public void shareContentRequest(GetShareBean bean) {
        mRxManage.add(mModel.getShareContent(bean)
                .subscribe(new RxSubscriber<AppShareBean>(mContext,false) {
                    @Override
                    protected void _onNext(AppShareBean appShareBean) {
                        mView.returnShareContent(appShareBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }
}
