/*
 * Fetches one page of a child's test records for the given openid and child_id and passes the
 * ChildTestBean to the view; failures are only logged.
 */
package com.brileto.alingdu_parent.ui.feature.child.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ChildTestBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.ChildTestContract;

public class ChildTestPresenter extends ChildTestContract.Presenter{
    @Override
    public void childTestRequest(String openid, String child_id, String page_no, String count) {
        // All four arguments reach the model as unchecked strings, and the second RxSubscriber
        // argument is fixed at true for this request.
        mRxManage.add(mModel.getChildTest(openid,child_id,page_no,count)
                .subscribe(new RxSubscriber<ChildTestBean>(mContext,true) {
                    @Override
                    protected void _onNext(ChildTestBean bean) {
                        mView.returnChildTest(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }
}
