/*
 * Loads the user's linked children and handles two binding requests: changing a binding and
 * fetching binding data for a group id. Each method makes one model call, adds its subscription to
 * mRxManage and delivers the result to a matching view callback. In all three methods a failure is
 * only logged, so the view receives nothing when a request fails.
 */
package com.brileto.alingdu_parent.ui.feature.mine.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ChangeBindBean;
import com.brileto.alingdu_parent.bean.ChildBindDataBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.MyChildContract;

public class MyChildPresenter extends MyChildContract.Presenter {
    @Override
    public void myChildRequest(String UserId) {
        mRxManage.add(mModel.getMyChild(UserId)
                .subscribe(new RxSubscriber<MyChildBean>(mContext,true) {
                    @Override
                    protected void _onNext(MyChildBean myChildBean) {
                        mView.returnMyChild(myChildBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }

    @Override
    public void changeBindRequest(ChangeBindBean bean) {
        mRxManage.add(mModel.changeBind(bean)
        .subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnChangeBind(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void childBindRequest(String groupId) {
        // groupId goes straight to the model with no null or empty check.
        mRxManage.add(mModel.childBind(groupId)
                .subscribe(new RxSubscriber<ChildBindDataBean>(mContext,false) {
                    @Override
                    protected void _onNext(ChildBindDataBean childBindDataBean) {
                        mView.returnChildBind(childBindDataBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }
}
