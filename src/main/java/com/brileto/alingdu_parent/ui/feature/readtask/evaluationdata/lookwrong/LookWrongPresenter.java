/*
 * Subscribes to the model's list request and adds the subscription to mRxManage. A successful bean
 * goes straight to the view's returnWrongTestList. A failure is only logged, so the view gets no
 * callback and its pager stays empty.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata.lookwrong;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetWrongTestListBean;
import com.brileto.alingdu_parent.bean.WrongTestListBean;

public class LookWrongPresenter extends LookWrongContract.Presenter {
    public void wrongTestListRequest(GetWrongTestListBean getWrongTestListBean){
        mRxManage.add(mModel.getWrongTestList(getWrongTestListBean).subscribe(new RxSubscriber<WrongTestListBean>(mContext,true) {
            @Override
            protected void _onNext(WrongTestListBean wrongTestListBean) {
                mView.returnWrongTestList(wrongTestListBean);
            }
            @Override
            protected void _onError(String message) {
                // The error message passed in is not shown or logged; only a fixed text is
                // written.
                LogUtils.loge("请求失败");
            }
        }));
    }
}
