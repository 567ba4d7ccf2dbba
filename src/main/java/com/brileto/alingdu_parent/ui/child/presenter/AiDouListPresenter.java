/*
 * Starts the list request through the model, keeps the resulting Subscription in mRxManage, and
 * routes a successful AidouListBean to the view's returnAidouList.
 */
package com.brileto.alingdu_parent.ui.child.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.AidouListBean;
import com.brileto.alingdu_parent.ui.child.contract.AidouListContract;

public class AiDouListPresenter extends AidouListContract.Presenter{

    @Override
    public void aidouListRequest(String accessToken, String currentPage, String perPage) {
        mRxManage.add(mModel.getAidouList(accessToken, currentPage, perPage)
                .subscribe(new RxSubscriber<AidouListBean>(mContext,false) {
                    @Override
                    protected void _onNext(AidouListBean aidouListBean) {
                        mView.returnAidouList(aidouListBean);
                    }

                    // On failure only a log line is written, and the view receives no call on this
                    // path.
                    @Override
                    protected void _onError(String message) {
                      LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }
}
