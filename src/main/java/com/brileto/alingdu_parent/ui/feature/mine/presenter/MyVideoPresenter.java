/*
 * Lists the user's own videos and deletes one on request. Each action is a single model call whose
 * subscription is added to mRxManage and whose result goes to a matching view callback. Deleting a
 * video does not reload the list here; the view receives only the delete response. Failures of
 * either request are only logged.
 */
package com.brileto.alingdu_parent.ui.feature.mine.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.DeleteVideoBean;
import com.brileto.alingdu_parent.bean.GetMyVideoBean;
import com.brileto.alingdu_parent.bean.MyNewVideoBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.MyVideoContract;

public class MyVideoPresenter extends MyVideoContract.Presenter {

    @Override
    public void myVideoRequest(GetMyVideoBean bean) {
        mRxManage.add(mModel.getMyVideo(bean)
                .subscribe(new RxSubscriber<MyNewVideoBean>(mContext,true) {
                    @Override
                    protected void _onNext(MyNewVideoBean myNewVideoBean) {
                        mView.returnMyVideo(myNewVideoBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }

    @Override
    public void deleteRequest(DeleteVideoBean bean) {
        mRxManage.add(mModel.deleteVideo(bean)
        .subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                // The BaseResponse reaches the view unchecked, so confirming the delete and
                // updating any list on screen are done there.
                mView.returnDelete(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }
}
