/*
 * Runs the home page requests. Each public method subscribes to one Model Observable, registers
 * the subscription with mRxManage, and forwards the emitted bean to the matching View callback.
 * Failures are logged with a fixed prefix, and in most methods nothing reaches the View; only
 * awardRequest and awardNumNewRequest also pass the message to showErrorTip. mModel, mView,
 * mContext and mRxManage come from BasePresenter and must be in place before any method here is
 * called.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.homepage;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.AwardBean;
import com.brileto.alingdu_parent.bean.AwardBeanConfig;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.GetTimeBean;
import com.brileto.alingdu_parent.bean.HotBookList;
import com.brileto.alingdu_parent.bean.MessageUnreadBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.RollActivityBean;
import com.brileto.alingdu_parent.bean.SchoolMagazine;
import com.brileto.alingdu_parent.bean.Statistic;
import com.brileto.alingdu_parent.bean.TokenBean;

import java.util.List;

public class HomePagePresenter extends HomePageContract.Presenter {
    /**
     * Nothing here cancels an earlier subscription before adding a new one, so each call starts
     * another request and adds another subscription to mRxManage.
     */
    public void myChildRequest(String token) {
        // Every method in this class builds its RxSubscriber with mContext and false, and hands
        // the resulting subscription to mRxManage.
        mRxManage.add(mModel.getMyChild(token).subscribe(new RxSubscriber<MyChildBean>(mContext, false) {
            @Override
            protected void _onNext(MyChildBean myChildBean) {
                // The bean is passed on without any check, so handling a failed or empty result is
                // left to the View callback.
                mView.returnMyChild(myChildBean);
            }

            @Override
            protected void _onError(String msg) {
                // Only logged: on failure the View gets no callback and keeps whatever it showed
                // before.
                LogUtils.loge("请求失败" + msg);
            }
        }));
    }

    public void messageUnreadRequest(String token) {
        mRxManage.add(mModel.getMessageUnread(token).subscribe(new RxSubscriber<MessageUnreadBean>(mContext, false) {
            @Override
            protected void _onNext(MessageUnreadBean messageUnreadBean) {
                mView.returnMessageUnread(messageUnreadBean);
            }

            @Override
            protected void _onError(String msg) {
                LogUtils.loge("请求失败" + msg);
            }
        }));
    }

    /**
     * Sends the caller's GetTimeBean and reports the Statistic the server returns through
     * returnTimeResult.
     */
    public void setTime(GetTimeBean getTimeBean) {
        mRxManage.add(mModel.setTime(getTimeBean).subscribe(new RxSubscriber<Statistic>(mContext, false) {
            @Override
            protected void _onNext(Statistic statistic) {
                mView.returnTimeResult(statistic);
            }

            @Override
            protected void _onError(String msg) {
                LogUtils.loge("请求失败" + msg);
            }
        }));
    }

    public void schoolMagazine(String token) {
        mRxManage.add(mModel.schoolMagazine(token).subscribe(new RxSubscriber<SchoolMagazine>(mContext, false) {
            @Override
            protected void _onNext(SchoolMagazine schoolMagazine) {
                mView.returnSchoolMagazine(schoolMagazine);
            }

            @Override
            protected void _onError(String msg) {
                // Unlike most handlers here, this one leaves msg out of the log line;
                // getHotPushBookList does the same.
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void beanCountRequest(String token) {
        mRxManage.add(mModel.getBeanCount(token).subscribe(new RxSubscriber<BeanCount>(mContext, false) {
            @Override
            protected void _onNext(BeanCount beanCount) {
                mView.returnBeanCount(beanCount);
            }

            @Override
            protected void _onError(String msg) {
                LogUtils.loge("请求失败" + msg);
            }
        }));
    }

    public void getHotPushBookList(String token) {
        mRxManage.add(mModel.getHotPushBook(token).subscribe(new RxSubscriber<HotBookList>(mContext, false) {
            @Override
            protected void _onNext(HotBookList hotBookList) {
                mView.returnHotPushBook(hotBookList);
            }

            @Override
            protected void _onError(String msg) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * Takes a TokenBean rather than a String, as the Model's getRollActivity expects.
     */
    public void rollActivityRequest(TokenBean token) {
        mRxManage.add(mModel.getRollActivity(token).subscribe(new RxSubscriber<RollActivityBean>(mContext, false) {
            @Override
            protected void _onNext(RollActivityBean rollActivityBean) {
                mView.returnRollActivity(rollActivityBean);
            }

            @Override
            protected void _onError(String msg) {
                LogUtils.loge("请求失败" + msg);
            }
        }));
    }


    /**
     * Uses the Model's queryAwardNum and reports through returnAwardNum; param goes through
     * unchanged.
     */
    public void awardNumRequest(String param) {
        mRxManage.add(mModel.queryAwardNum(param).subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<String>> baseResponse) {
                mView.returnAwardNum(baseResponse);
            }

            @Override
            protected void _onError(String msg) {
                LogUtils.loge("请求失败" + msg);
            }
        }));
    }

    /**
     * AwardBean is sent as given, and the raw BaseResponse reaches returnAward.
     */
    public void awardRequest(AwardBean awardBean) {
        mRxManage.add(mModel.award(awardBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnAward(baseResponse);
            }

            @Override
            protected void _onError(String msg) {
                // Award failures reach the user through showErrorTip before being logged, so the
                // View hears about both outcomes of this request.
                mView.showErrorTip(msg);
                LogUtils.loge("请求失败" + msg);
            }
        }));
    }

    public void awardNumNewRequest(Object param) {
        mRxManage.add(mModel.awardNumNew(param).subscribe(new RxSubscriber<AwardBeanConfig>(mContext, false) {
            @Override
            protected void _onNext(AwardBeanConfig baseResponse) {
                mView.returnAwardNumNew(baseResponse);
            }

            @Override
            protected void _onError(String msg) {
                // Handles failure the same way as awardRequest: the message reaches showErrorTip.
                mView.showErrorTip(msg);
                LogUtils.loge("请求失败" + msg);
            }
        }));
    }

    /**
     * The argument is named token here, but it goes to getAwardInfo as that method's only
     * parameter.
     */
    public void awardInfoRequest(String token) {
        mRxManage.add(mModel.getAwardInfo(token).subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<String>> baseResponse) {
                mView.returnAwardInfo(baseResponse);
            }

            @Override
            protected void _onError(String msg) {
                LogUtils.loge("请求失败" + msg);
            }
        }));
    }
}
