package com.brileto.alingdu_parent.ui.main.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.AbilityScoreBean;
import com.brileto.alingdu_parent.bean.AwardBean;
import com.brileto.alingdu_parent.bean.AwardBeanConfig;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.ChangeBindBean;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.GetShareListBean;
import com.brileto.alingdu_parent.bean.GetTimeBean;
import com.brileto.alingdu_parent.bean.MessageUnreadBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.NoticeBean;
import com.brileto.alingdu_parent.bean.PerformanceBean;
import com.brileto.alingdu_parent.bean.SchoolMagazine;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.Statistic;
import com.brileto.alingdu_parent.bean.SupportBean;
import com.brileto.alingdu_parent.ui.main.contract.ChildContract;

import java.util.List;

public class ChildPresenter extends ChildContract.Presenter {

    @Override
    public void abilityScoreRequest(String token, String studentId) {
        mRxManage.add(mModel.getAbilityScore(token, studentId).subscribe(new RxSubscriber<AbilityScoreBean>(mContext, false) {
            @Override
            protected void _onNext(AbilityScoreBean bean) {
                mView.returnAbilityScore(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void performanceRequest(String token, String studentId) {
        mRxManage.add(mModel.getPerformance(token, studentId).subscribe(new RxSubscriber<PerformanceBean>(mContext, false) {
            @Override
            protected void _onNext(PerformanceBean bean) {
                mView.returnPerformance(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void shareListRequest(GetShareListBean shareListBean) {
        mRxManage.add(mModel.getReadShare(shareListBean).subscribe(new RxSubscriber<ShareListBean>(mContext, false) {
            @Override
            protected void _onNext(ShareListBean bean) {
                mView.returnShareList(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void supportRequest(SupportBean supportBean) {
        mRxManage.add(mModel.support(supportBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnSupport(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void awardRequest(AwardBean awardBean) {
        mRxManage.add(mModel.award(awardBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnAward(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void awardNumRequest(String token) {
        mRxManage.add(mModel.queryAwardNum(token).subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<String>> baseResponse) {
                mView.returnAwardNum(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void awardNumNewRequest(Object o) {
        mRxManage.add(mModel.awardNumNew(o).subscribe(new RxSubscriber<AwardBeanConfig>(mContext, false) {
            @Override
            protected void _onNext(AwardBeanConfig config) {
                mView.returnAwardNumNew(config);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void myChildRequest(String token) {
        mRxManage.add(mModel.getMyChild(token).subscribe(new RxSubscriber<MyChildBean>(mContext, false) {
            @Override
            protected void _onNext(MyChildBean bean) {
                mView.returnMyChild(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void beanCountRequest(String token) {
        mRxManage.add(mModel.getBeanCount(token).subscribe(new RxSubscriber<BeanCount>(mContext, false) {
            @Override
            protected void _onNext(BeanCount beanCount) {
                mView.returnBeanCount(beanCount);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void commentRequest(CommentBean commentBean) {
        mRxManage.add(mModel.comment(commentBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnComment(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void awardInfoRequest(String token) {
        mRxManage.add(mModel.getAwardInfo(token).subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<String>> baseResponse) {
                mView.returnAwardInfo(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void messageUnreadRequest(String token) {
        mRxManage.add(mModel.getMessageUnread(token).subscribe(new RxSubscriber<MessageUnreadBean>(mContext, false) {
            @Override
            protected void _onNext(MessageUnreadBean bean) {
                mView.returnMessageUnread(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void changeBindRequest(ChangeBindBean changeBindBean) {
        mRxManage.add(mModel.changeBind(changeBindBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnChangeBind(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void noticeRequest(NoticeBean noticeBean) {
        mRxManage.add(mModel.getNotice(noticeBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnNotice(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void setTime(GetTimeBean getTimeBean) {
        mRxManage.add(mModel.setTime(getTimeBean).subscribe(new RxSubscriber<Statistic>(mContext, false) {
            @Override
            protected void _onNext(Statistic statistic) {
                mView.returnTimeResult(statistic);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void schoolMagazine(String token) {
        mRxManage.add(mModel.schoolMagazine(token).subscribe(new RxSubscriber<SchoolMagazine>(mContext, false) {
            @Override
            protected void _onNext(SchoolMagazine bean) {
                mView.returnSchoolMagazine(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
