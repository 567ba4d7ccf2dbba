/*
 * Drives the mine screen's four data requests between the model and the view. Each method
 * subscribes to the matching Observable from the model, wraps the result in an RxSubscriber built
 * with the presenter's context, and passes successful results to the matching return method on the
 * view. Each subscription is added to the shared mRxManage. Failures are only logged and the view
 * is not called, so it keeps whatever data it showed before.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.mine;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetTimeBean;
import com.brileto.alingdu_parent.bean.MessageUnreadBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.SchoolMagazine;
import com.brileto.alingdu_parent.bean.Statistic;

public class MinePresenterNew extends MineContractNew.Presenter {
    public void myChildRequest(String userId) {
        // The subscription is added to mRxManage as soon as it is created; the request is sent by
        // this subscribe call.
        mRxManage.add(mModel.getMyChild(userId).subscribe(new RxSubscriber<MyChildBean>(mContext, false) {
            @Override
            protected void _onNext(MyChildBean myChildBean) {
                mView.returnMyChild(myChildBean);
            }

            @Override
            protected void _onError(String message) {
                // Only logs the failure; the view keeps showing its earlier child data.
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    public void messageUnreadRequest(String userId) {
        mRxManage.add(mModel.getMessageUnread(userId).subscribe(new RxSubscriber<MessageUnreadBean>(mContext, false) {
            @Override
            protected void _onNext(MessageUnreadBean messageUnreadBean) {
                mView.returnMessageUnread(messageUnreadBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    public void setTime(GetTimeBean getTimeBean) {
        // The statistic from posting the time record reaches the view through returnTimeResult.
        mRxManage.add(mModel.setTime(getTimeBean).subscribe(new RxSubscriber<Statistic>(mContext, false) {
            @Override
            protected void _onNext(Statistic statistic) {
                mView.returnTimeResult(statistic);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    public void schoolMagazine(String userId) {
        mRxManage.add(mModel.schoolMagazine(userId).subscribe(new RxSubscriber<SchoolMagazine>(mContext, false) {



            @Override
            protected void _onNext(SchoolMagazine schoolMagazine) {
                mView.returnSchoolMagazine(schoolMagazine);
            }

            @Override
            protected void _onError(String message) {
                // Unlike the other three handlers, this log line leaves out the error message.
                LogUtils.loge("请求失败");
            }
        }));
    }
}
