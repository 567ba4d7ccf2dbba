/*
 * Presenter for the child screen that loads the child data for a token and sends a rebind request,
 * passing each reply straight to its view callback. A failure in either request is only logged and
 * reaches no view method.
 */
package com.brileto.alingdu_parent.ui.mine.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ChangeBindBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.ui.mine.contract.MyChildContract;

public class MyChildPresenter extends MyChildContract.Presenter {

    @Override
    public void myChildRequest(String token) {
        mRxManage.add(
                mModel.getMyChild(token)
                        .subscribe(new RxSubscriber<MyChildBean>(mContext, true) {
                            @Override
                            protected void _onNext(MyChildBean myChildBean) {
                                mView.returnMyChild(myChildBean);
                            }

                            @Override
                            protected void _onError(String message) {
                                // No view method runs on failure, so nothing in this presenter
                                // updates the screen when the load fails.
                                LogUtils.loge("请求失败" + message);
                            }
                        })
        );
    }

    @Override
    public void changeBindRequest(ChangeBindBean changeBindBean) {
        mRxManage.add(
                mModel.changeBind(changeBindBean)
                        .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
                            @Override
                            protected void _onNext(BaseResponse baseResponse) {
                                mView.returnChangeBind(baseResponse);
                            }

                            @Override
                            protected void _onError(String message) {
                                LogUtils.loge("请求失败" + message);
                            }
                        })
        );
    }
}
