package com.brileto.alingdu_parent.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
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
import com.brileto.alingdu_parent.bean.RewardStudentBean;
import com.brileto.alingdu_parent.bean.SchoolMagazine;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.Statistic;
import com.brileto.alingdu_parent.bean.SupportBean;

import java.util.List;

import rx.Observable;

/**
 * @description 吾儿: 能力分数, 总体表现, 阅读分享(点赞/评论/奖励), 爱豆, 消息, 通知, 阅读打卡, 校刊
 */
public interface ChildContract {
    interface Model extends BaseModel {
        Observable<AbilityScoreBean> getAbilityScore(String studentId, String currentDate);

        Observable<PerformanceBean> getPerformance(String parentId, String studentId);

        Observable<ShareListBean> getReadShare(GetShareListBean shareListBean);

        Observable<BaseResponse> support(SupportBean supportBean);

        Observable<BaseResponse> award(AwardBean awardBean);

        Observable<BaseResponse<List<String>>> queryAwardNum(String str);

        Observable<MyChildBean> getMyChild(String parentPhone);

        Observable<BeanCount> getBeanCount(String parentId);

        Observable<BaseResponse> comment(CommentBean commentBean);

        Observable<BaseResponse<List<String>>> getAwardInfo(String str);

        Observable<MessageUnreadBean> getMessageUnread(String parentId);

        Observable<BaseResponse> changeBind(ChangeBindBean changeBindBean);

        Observable<BaseResponse> getNotice(NoticeBean noticeBean);

        Observable<Statistic> setTime(GetTimeBean getTimeBean);

        Observable<BaseResponse> rewardStudent(RewardStudentBean rewardStudentBean);

        Observable<AwardBeanConfig> awardNumNew(Object o);

        Observable<SchoolMagazine> schoolMagazine(String parentPhone);
    }

    interface View extends BaseView {
        void returnAbilityScore(AbilityScoreBean bean);

        void returnPerformance(PerformanceBean bean);

        void returnShareList(ShareListBean bean);

        void returnSupport(BaseResponse baseResponse);

        void returnAward(BaseResponse baseResponse);

        void returnAwardNum(BaseResponse<List<String>> baseResponse);

        void returnAwardNumNew(AwardBeanConfig config);

        void returnSchoolMagazine(SchoolMagazine bean);

        void returnMyChild(MyChildBean bean);

        void returnBeanCount(BeanCount beanCount);

        void returnComment(BaseResponse baseResponse);

        void returnAwardInfo(BaseResponse<List<String>> baseResponse);

        void returnMessageUnread(MessageUnreadBean bean);

        void returnNotice(BaseResponse baseResponse);

        void returnTimeResult(Statistic statistic);

        void returnRewardStudent(BaseResponse response);

        void returnChangeBind(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<ChildContract.View, ChildContract.Model> {
        public abstract void abilityScoreRequest(String token, String studentId);

        public abstract void performanceRequest(String token, String studentId);

        public abstract void shareListRequest(GetShareListBean shareListBean);

        public abstract void supportRequest(SupportBean supportBean);

        public abstract void awardRequest(AwardBean awardBean);

        public abstract void awardNumRequest(String token);

        public abstract void awardNumNewRequest(Object o);

        public abstract void myChildRequest(String token);

        public abstract void beanCountRequest(String token);

        public abstract void commentRequest(CommentBean commentBean);

        public abstract void awardInfoRequest(String token);

        public abstract void messageUnreadRequest(String token);

        public abstract void changeBindRequest(ChangeBindBean changeBindBean);

        public abstract void noticeRequest(NoticeBean noticeBean);

        public abstract void setTime(GetTimeBean getTimeBean);

        public abstract void schoolMagazine(String token);
    }
}
