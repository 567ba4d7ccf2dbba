/*
 * Implements each of the eleven home page requests as a call on the service returned by
 * Api.getDefault, always with the same three arguments. Every method passes Api.getCacheControl(),
 * AppApplication.getCode() and the caller's argument to one service method. It then maps the
 * result through a function that returns it unchanged and composes RxSchedulers.io_main(), so all
 * requests share that scheduling step. The class holds no fields, so one instance can serve any
 * number of calls, and HomePagePresenter subscribes to what it returns.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.homepage;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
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

import rx.Observable;
import rx.functions.Func1;

/**
 * Every result depends only on the argument and on what AppApplication and Api return at the
 * moment of the call.
 */
public class HomePageModel implements HomePageContract.Model {
    @Override
    public Observable<MyChildBean> getMyChild(String token) {
        // The service is fetched again on each call from Api.getDefault with 0, the application
        // context and "2001", the same arguments used by every request in this class.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getMyChild(Api.getCacheControl(), AppApplication.getCode(), token)

                .map(new Func1<MyChildBean, MyChildBean>() {
                    @Override
                    public MyChildBean call(MyChildBean myChildBean) {
                        return myChildBean;
                    }
                })
                .compose(RxSchedulers.<MyChildBean>io_main());
    }

    @Override
    public Observable<MessageUnreadBean> getMessageUnread(String token) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getMessageUnread(Api.getCacheControl(), AppApplication.getCode(), token)

                .map(new Func1<MessageUnreadBean, MessageUnreadBean>() {
                    @Override
                    public MessageUnreadBean call(MessageUnreadBean messageUnreadBean) {
                        return messageUnreadBean;
                    }
                })
                .compose(RxSchedulers.<MessageUnreadBean>io_main());
    }

    @Override
    public Observable<Statistic> setTime(GetTimeBean getTimeBean) {
        // The GetTimeBean is handed to the service as given, next to the same code and
        // cache-control values, and the Statistic result is emitted unchanged.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").setTime(Api.getCacheControl(), AppApplication.getCode(), getTimeBean)

                .map(new Func1<Statistic, Statistic>() {
                    @Override
                    public Statistic call(Statistic statistic) {
                        return statistic;
                    }
                })
                .compose(RxSchedulers.<Statistic>io_main());
    }

    @Override
    public Observable<SchoolMagazine> schoolMagazine(String token) {
        // getCode() is turned into a String here by concatenation, as in getHotPushBook; the other
        // nine requests pass it as returned.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").schoolMagazine(Api.getCacheControl(), AppApplication.getCode() + "", token)

                .map(new Func1<SchoolMagazine, SchoolMagazine>() {
                    @Override
                    public SchoolMagazine call(SchoolMagazine schoolMagazine) {
                        return schoolMagazine;
                    }
                })
                .compose(RxSchedulers.<SchoolMagazine>io_main());
    }

    @Override
    public Observable<BeanCount> getBeanCount(String token) {
        // The BeanCount is emitted unchanged; any count inside it is read only by the View
        // callback.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getBeanCount(Api.getCacheControl(), AppApplication.getCode(), token)

                .map(new Func1<BeanCount, BeanCount>() {
                    @Override
                    public BeanCount call(BeanCount beanCount) {
                        return beanCount;
                    }
                })
                .compose(RxSchedulers.<BeanCount>io_main());
    }

    @Override
    public Observable<HotBookList> getHotPushBook(String token) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getHotPushBook(Api.getCacheControl(), AppApplication.getCode() + "", token)

                .map(new Func1<HotBookList, HotBookList>() {
                    @Override
                    public HotBookList call(HotBookList hotBookList) {
                        return hotBookList;
                    }
                })
                .compose(RxSchedulers.<HotBookList>io_main());
    }

    @Override
    public Observable<RollActivityBean> getRollActivity(TokenBean token) {
        // The interface calls this getRollActivity, but the service method used is getRollData;
        // the TokenBean is sent as given.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getRollData(Api.getCacheControl(), AppApplication.getCode(), token)

                .map(new Func1<RollActivityBean, RollActivityBean>() {
                    @Override
                    public RollActivityBean call(RollActivityBean rollActivityBean) {
                        return rollActivityBean;
                    }
                })
                .compose(RxSchedulers.<RollActivityBean>io_main());
    }

    @Override
    public Observable<BaseResponse<List<String>>> queryAwardNum(String param) {
        // param is passed straight through, and the BaseResponse wrapping a list of strings stays
        // wrapped for the presenter.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").queryAwardNum(Api.getCacheControl(), AppApplication.getCode(), param)

                .map(new Func1<BaseResponse<List<String>>, BaseResponse<List<String>>>() {
                    @Override
                    public BaseResponse<List<String>> call(BaseResponse<List<String>> listBaseResponse) {
                        return listBaseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<List<String>>>io_main());
    }

    @Override
    public Observable<BaseResponse> award(AwardBean param) {
        // The response is the raw BaseResponse without a type argument, so the subscriber gets no
        // typed data, only what BaseResponse itself carries.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").award(Api.getCacheControl(), AppApplication.getCode(), param)

                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<AwardBeanConfig> awardNumNew(Object param) {
        // param is typed Object, so any object is accepted here and handed to the service
        // unchanged.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").awardNumNew(Api.getCacheControl(), AppApplication.getCode(), param)

                .map(new Func1<AwardBeanConfig, AwardBeanConfig>() {
                    @Override
                    public AwardBeanConfig call(AwardBeanConfig awardBeanConfig) {
                        return awardBeanConfig;
                    }
                })
                .compose(RxSchedulers.<AwardBeanConfig>io_main());
    }

    @Override
    public Observable<BaseResponse<List<String>>> getAwardInfo(String param) {
        // Same shape as queryAwardNum: a BaseResponse of strings, passed through unchanged with
        // the caller's argument.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getAwardInfo(Api.getCacheControl(), AppApplication.getCode(), param)

                .map(new Func1<BaseResponse<List<String>>, BaseResponse<List<String>>>() {
                    @Override
                    public BaseResponse<List<String>> call(BaseResponse<List<String>> listBaseResponse) {
                        return listBaseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<List<String>>>io_main());
    }

}
