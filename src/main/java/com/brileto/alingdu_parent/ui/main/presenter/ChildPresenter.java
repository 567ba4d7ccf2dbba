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

    /** 请求失败: 交给页面显示 */
    private abstract class Subscriber<T> extends RxSubscriber<T> {
        Subscriber() {
            super(mContext, false);
        }

        @Override
        protected void _onError(String message) {
            mView.showErrorTip(message);
            LogUtils.loge("请求失败" + message);
        }
    }

    public void abilityScoreRequest(String token, String studentId) {
        mRxManage.add(mModel.getAbilityScore(token, studentId).subscribe(new Subscriber<AbilityScoreBean>() {
            @Override
            protected void _onNext(AbilityScoreBean bean) {
                mView.returnAbilityScore(bean);
            }
        }));
    }

    public void performanceRequest(String token, String studentId) {
        mRxManage.add(mModel.getPerformance(token, studentId).subscribe(new Subscriber<PerformanceBean>() {
            @Override
            protected void _onNext(PerformanceBean bean) {
                mView.returnPerformance(bean);
            }
        }));
    }

    public void shareListRequest(GetShareListBean shareListBean) {
        mRxManage.add(mModel.getReadShare(shareListBean).subscribe(new Subscriber<ShareListBean>() {
            @Override
            protected void _onNext(ShareListBean bean) {
                mView.returnShareList(bean);
            }
        }));
    }

    public void supportRequest(SupportBean supportBean) {
        mRxManage.add(mModel.support(supportBean).subscribe(new Subscriber<BaseResponse>() {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnSupport(baseResponse);
            }
        }));
    }

    public void awardRequest(AwardBean awardBean) {
        mRxManage.add(mModel.award(awardBean).subscribe(new Subscriber<BaseResponse>() {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnAward(baseResponse);
            }
        }));
    }

    public void awardNumRequest(String token) {
        mRxManage.add(mModel.queryAwardNum(token).subscribe(new Subscriber<BaseResponse<List<String>>>() {
            @Override
            protected void _onNext(BaseResponse<List<String>> baseResponse) {
                mView.returnAwardNum(baseResponse);
            }
        }));
    }

    public void awardNumNewRequest(Object o) {
        mRxManage.add(mModel.awardNumNew(o).subscribe(new Subscriber<AwardBeanConfig>() {
            @Override
            protected void _onNext(AwardBeanConfig config) {
                mView.returnAwardNumNew(config);
            }
        }));
    }

    public void myChildRequest(String token) {
        mRxManage.add(mModel.getMyChild(token).subscribe(new Subscriber<MyChildBean>() {
            @Override
            protected void _onNext(MyChildBean bean) {
                mView.returnMyChild(bean);
            }
        }));
    }

    public void beanCountRequest(String token) {
        mRxManage.add(mModel.getBeanCount(token).subscribe(new Subscriber<BeanCount>() {
            @Override
            protected void _onNext(BeanCount beanCount) {
                mView.returnBeanCount(beanCount);
            }
        }));
    }

    public void commentRequest(CommentBean commentBean) {
        mRxManage.add(mModel.comment(commentBean).subscribe(new Subscriber<BaseResponse>() {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnComment(baseResponse);
            }
        }));
    }

    public void awardInfoRequest(String token) {
        mRxManage.add(mModel.getAwardInfo(token).subscribe(new Subscriber<BaseResponse<List<String>>>() {
            @Override
            protected void _onNext(BaseResponse<List<String>> baseResponse) {
                mView.returnAwardInfo(baseResponse);
            }
        }));
    }

    public void messageUnreadRequest(String token) {
        mRxManage.add(mModel.getMessageUnread(token).subscribe(new Subscriber<MessageUnreadBean>() {
            @Override
            protected void _onNext(MessageUnreadBean bean) {
                mView.returnMessageUnread(bean);
            }
        }));
    }

    public void changeBindRequest(ChangeBindBean changeBindBean) {
        mRxManage.add(mModel.changeBind(changeBindBean).subscribe(new Subscriber<BaseResponse>() {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnChangeBind(baseResponse);
            }
        }));
    }

    public void noticeRequest(NoticeBean noticeBean) {
        mRxManage.add(mModel.getNotice(noticeBean).subscribe(new Subscriber<BaseResponse>() {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnNotice(baseResponse);
            }
        }));
    }

    public void setTime(GetTimeBean getTimeBean) {
        mRxManage.add(mModel.setTime(getTimeBean).subscribe(new Subscriber<Statistic>() {
            @Override
            protected void _onNext(Statistic statistic) {
                mView.returnTimeResult(statistic);
            }
        }));
    }

    public void schoolMagazine(String token) {
        mRxManage.add(mModel.schoolMagazine(token).subscribe(new Subscriber<SchoolMagazine>() {
            @Override
            protected void _onNext(SchoolMagazine bean) {
                mView.returnSchoolMagazine(bean);
            }
        }));
    }
}
