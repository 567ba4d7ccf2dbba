/*
 * Submits a nickname change through the model and passes the server's reply back to the view. The
 * subscription is added to mRxManage, so it is tracked with the presenter's other requests.
 */
package com.brileto.alingdu_parent.ui.feature.mine.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ChangeNickname;
import com.brileto.alingdu_parent.ui.feature.mine.contract.ChangeNickContract;

public class ChangeNickPresenter extends ChangeNickContract.Presenter {
    @Override
    public void updateNickRequest(ChangeNickname bean) {
        mRxManage.add(mModel.updateNickname(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnUpdateNick(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Unlike the header presenter, a failure is shown to the user through
                        // showErrorTip before it is logged.
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }
}
