/*
 * Requests read-count data for a GetReadTaskBean through the model and delivers the ReadTaskBean
 * to the view, reporting failures to the user.
 */
package com.brileto.alingdu_parent.ui.feature.child.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetReadTaskBean;
import com.brileto.alingdu_parent.bean.ReadTaskBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.ReadCountContract;

public class ReadCountPresenter extends ReadCountContract.Presenter{
    @Override
    public void readTaskRequest(GetReadTaskBean getReadTaskBean) {
        mRxManage.add(mModel.getReadCount(getReadTaskBean)
                .subscribe(new RxSubscriber<ReadTaskBean>(mContext,false) {
                    @Override
                    protected void _onNext(ReadTaskBean readTaskBean) {
                        mView.returnReadTask(readTaskBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Unlike most presenters in this package, failures reach the view through
                        // showErrorTip as well as the log, so the user sees why the data is
                        // missing.
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }
}
