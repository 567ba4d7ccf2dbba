package com.brileto.alingdu_parent.ui.main.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ChangePwdBean;
import com.brileto.alingdu_parent.ui.main.contract.ChangePwdContract;

public class ChangePwdPresenter extends ChangePwdContract.Presenter {

    @Override
    public void updatePasswdRequest(ChangePwdBean bean) {
        mRxManage.add(mModel.updatePasswd(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        mView.returnUpdatePasswd(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }
}
