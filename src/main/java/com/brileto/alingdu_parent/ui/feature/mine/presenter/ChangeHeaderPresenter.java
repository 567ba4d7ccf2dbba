/*
 * Sends a new profile picture to the model and passes the server's reply to the view. The request
 * runs as a subscription added to mRxManage, and mModel, mView and mContext come from the
 * inherited presenter base.
 */
package com.brileto.alingdu_parent.ui.feature.mine.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ChangeHeaderBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.ChangeHeaderContract;

public class ChangeHeaderPresenter extends ChangeHeaderContract.Presenter {
    @Override
    public void updateHeaderRequest(ChangeHeaderBean bean) {
        mRxManage.add(mModel.updateHeader(bean).subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnUpdateHeader(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // Failures are only logged here, so the view gets no callback and no error tip.
                LogUtils.loge("请求失败"+message);
            }
        }));
    }
}
