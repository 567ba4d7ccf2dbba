/*
 * Loads one page of main reading data for an openid and child_id through the model and passes the
 * ReadMainBean to the view, showing any error to the user.
 */
package com.brileto.alingdu_parent.ui.feature.child.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ReadMainBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.ReadMainContract;

public class ReadMainPresenter extends ReadMainContract.Presenter{
    @Override
    public void readMainRequest(String openid, String child_id, String page_no, String count) {
        mRxManage.add(mModel.getReadMain(openid,child_id,page_no,count)
                .subscribe(new RxSubscriber<ReadMainBean>(mContext,false) {
                    @Override
                    protected void _onNext(ReadMainBean readMainBean) {
                        mView.returnReadMain(readMainBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The message is shown through showErrorTip before it is logged, so a
                        // failed page load is visible on screen rather than silently empty.
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }

}
