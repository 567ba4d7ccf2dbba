/*
 * Sends the user's feedback to the model to be saved and relays the reply to the view. On failure
 * it shows an error tip and logs the message; the request's subscription is added to mRxManage.
 */
package com.brileto.alingdu_parent.ui.feature.mine.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.FeedBackBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.FeedBackContract;

public class FeedBackPresenter extends FeedBackContract.Presenter {

    @Override
    public void feedBackRequest(FeedBackBean bean) {
        mRxManage.add(mModel.saveFeedBack(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // The response is passed through unchecked, so any success or failure code
                        // inside it is handled by the view.
                        mView.returnFeedBack(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }
}
