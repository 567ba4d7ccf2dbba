/*
 * Wraps seventeen service calls about a child and the parent account, each returning an Observable
 * of the service's response type. Every method repeats one chain: get a service from
 * Api.getDefault with the same three arguments, then call the matching endpoint with
 * Api.getCacheControl, AppApplication.getCode and the caller's arguments in that order. The
 * response passes through a map that returns it unchanged, and RxSchedulers.io_main is applied
 * last. The class holds no state, so each call is independent and can be issued in any order or
 * repeated.
 */
package com.brileto.alingdu_parent.ui.main.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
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
import com.brileto.alingdu_parent.ui.main.contract.ChildContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ChildModel implements ChildContract.Model {
    /**
     * studentId and currentDate are forwarded as separate strings in this order after the code; no
     * check is made here, so swapping them silently changes the request.
     */
    @Override
    public Observable<AbilityScoreBean> getAbilityScore(String studentId, String currentDate) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getAbilityScore(Api.getCacheControl(), AppApplication.getCode(), studentId, currentDate)
                .map(new Func1<AbilityScoreBean, AbilityScoreBean>() {
                    @Override
                    public AbilityScoreBean call(AbilityScoreBean abilityScoreBean) {
                        return abilityScoreBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Argument order is parentId then studentId; both strings are forwarded without any check.
     */
    @Override
    public Observable<PerformanceBean> getPerformance(String parentId, String studentId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getPerformance(Api.getCacheControl(), AppApplication.getCode(), parentId, studentId)
                .map(new Func1<PerformanceBean, PerformanceBean>() {
                    @Override
                    public PerformanceBean call(PerformanceBean performanceBean) {
                        return performanceBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * The map's parameter has the same name as the request, so inside call shareListBean is the
     * ShareListBean response, not the GetShareListBean that was sent.
     */
    @Override
    public Observable<ShareListBean> getReadShare(GetShareListBean shareListBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getReadShare(Api.getCacheControl(), AppApplication.getCode(), shareListBean)
                .map(new Func1<ShareListBean, ShareListBean>() {
                    @Override
                    public ShareListBean call(ShareListBean shareListBean) {
                        return shareListBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Uses the raw BaseResponse type, so the subscriber gets no typed payload, only what
     * BaseResponse itself declares.
     */
    @Override
    public Observable<BaseResponse> support(SupportBean supportBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .support(Api.getCacheControl(), AppApplication.getCode(), supportBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same raw BaseResponse form as support; the AwardBean is forwarded as the last argument.
     */
    @Override
    public Observable<BaseResponse> award(AwardBean awardBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .award(Api.getCacheControl(), AppApplication.getCode(), awardBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Unlike the raw-typed calls, the response is BaseResponse parameterized with List<String>, so
     * the payload comes typed as a list of strings; str is forwarded as given.
     */
    @Override
    public Observable<BaseResponse<List<String>>> queryAwardNum(String str) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .queryAwardNum(Api.getCacheControl(), AppApplication.getCode(), str)
                .map(new Func1<BaseResponse<List<String>>, BaseResponse<List<String>>>() {
                    @Override
                    public BaseResponse<List<String>> call(BaseResponse<List<String>> stringBaseResponse) {
                        return stringBaseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Keyed by the parent phone string rather than an id, like schoolMagazine.
     */
    @Override
    public Observable<MyChildBean> getMyChild(String parentPhone) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getMyChild(Api.getCacheControl(), AppApplication.getCode(), parentPhone)
                .map(new Func1<MyChildBean, MyChildBean>() {
                    @Override
                    public MyChildBean call(MyChildBean myChildBean) {
                        return myChildBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same endpoint and argument as MineModel.getBeanCount, so both models send the same request
     * for a given parentId.
     */
    @Override
    public Observable<BeanCount> getBeanCount(String parentId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getBeanCount(Api.getCacheControl(), AppApplication.getCode(), parentId)
                .map(new Func1<BeanCount, BeanCount>() {
                    @Override
                    public BeanCount call(BeanCount beanCount) {
                        return beanCount;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends the CommentBean and gets back a raw BaseResponse with no typed payload.
     */
    @Override
    public Observable<BaseResponse> comment(CommentBean commentBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .comment(Api.getCacheControl(), AppApplication.getCode(), commentBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Has the same BaseResponse<List<String>> shape and single string argument as queryAwardNum,
     * but calls the getAwardInfo endpoint.
     */
    @Override
    public Observable<BaseResponse<List<String>>> getAwardInfo(String str) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getAwardInfo(Api.getCacheControl(), AppApplication.getCode(), str)
                .map(new Func1<BaseResponse<List<String>>, BaseResponse<List<String>>>() {
                    @Override
                    public BaseResponse<List<String>> call(BaseResponse<List<String>> listBaseResponse) {
                        return listBaseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Keyed by parentId, like getBeanCount.
     */
    @Override
    public Observable<MessageUnreadBean> getMessageUnread(String parentId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getMessageUnread(Api.getCacheControl(), AppApplication.getCode(), parentId)
                .map(new Func1<MessageUnreadBean, MessageUnreadBean>() {
                    @Override
                    public MessageUnreadBean call(MessageUnreadBean messageUnreadBean) {
                        return messageUnreadBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Forwards the ChangeBindBean and returns a raw BaseResponse, so the caller can only inspect
     * the generic response fields.
     */
    @Override
    public Observable<BaseResponse> changeBind(ChangeBindBean changeBindBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .changeBind(Api.getCacheControl(), AppApplication.getCode(), changeBindBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Although a NoticeBean is sent, the result is a raw BaseResponse rather than a
     * notice-specific type.
     */
    @Override
    public Observable<BaseResponse> getNotice(NoticeBean noticeBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getNotice(Api.getCacheControl(), AppApplication.getCode(), noticeBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Request and response types differ here: a GetTimeBean goes out and a Statistic comes back.
     */
    @Override
    public Observable<Statistic> setTime(GetTimeBean getTimeBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .setTime(Api.getCacheControl(), AppApplication.getCode(), getTimeBean)
                .map(new Func1<Statistic, Statistic>() {
                    @Override
                    public Statistic call(Statistic statistic) {
                        return statistic;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Another raw BaseResponse call; the RewardStudentBean is forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse> rewardStudent(RewardStudentBean rewardStudentBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .rewardStudent(Api.getCacheControl(), AppApplication.getCode(), rewardStudentBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Accepts any Object and forwards it as is, so the compiler cannot check what callers pass;
     * the result is typed as AwardBeanConfig.
     */
    @Override
    public Observable<AwardBeanConfig> awardNumNew(Object o) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .awardNumNew(Api.getCacheControl(), AppApplication.getCode(), o)
                .map(new Func1<AwardBeanConfig, AwardBeanConfig>() {
                    @Override
                    public AwardBeanConfig call(AwardBeanConfig awardBeanConfig) {
                        return awardBeanConfig;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * This is the only method here that sends "" + AppApplication.getCode() rather than the code
     * itself; string concatenation always yields a String, and a null reference would become the
     * text "null".
     */
    @Override
    public Observable<SchoolMagazine> schoolMagazine(String parentPhone) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .schoolMagazine(Api.getCacheControl(), "" + AppApplication.getCode(),parentPhone)
                .map(new Func1<SchoolMagazine, SchoolMagazine>() {
                    @Override
                    public SchoolMagazine call(SchoolMagazine schoolMagazine) {
                        return schoolMagazine;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
