/*
 * Fetches the mine-screen data: the user's children, unread messages, school magazine, and a
 * statistic returned when a time record is posted. Each method builds the API client with the same
 * arguments, passes the cache-control value and the application code, and adds a user id or a
 * request body. Each then returns the response unchanged through an identity map and applies the
 * shared io_main transformer for threading. Every method returns a cold Observable, so no request
 * is sent until the presenter subscribes.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.mine;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetTimeBean;
import com.brileto.alingdu_parent.bean.MessageUnreadBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.SchoolMagazine;
import com.brileto.alingdu_parent.bean.Statistic;

import rx.Observable;
import rx.functions.Func1;

public class MineModelNew implements MineContractNew.Model {
    @Override
    public Observable<MyChildBean> getMyChild(String userId) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2001")
                .getMyChild(Api.getCacheControl(), AppApplication.getCode(), userId)
                .map(new Func1<MyChildBean, MyChildBean>() {
                    @Override
                    public MyChildBean call(MyChildBean myChildBean) {
                        return myChildBean;
                    }
                })
                .compose(RxSchedulers.<MyChildBean>io_main());
    }

    @Override
    public Observable<MessageUnreadBean> getMessageUnread(String userId) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2001")
                .getMessageUnread(Api.getCacheControl(), AppApplication.getCode(), userId)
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
        // Unlike the other calls, this one sends the GetTimeBean as the request body instead of a
        // user id.
        return Api.getDefault(0, AppApplication.getAppContext(),"2001")
                .setTime(Api.getCacheControl(), AppApplication.getCode(), getTimeBean)
                .map(new Func1<Statistic, Statistic>() {
                    @Override
                    public Statistic call(Statistic statistic) {
                        return statistic;
                    }
                })
                .compose(RxSchedulers.<Statistic>io_main());
    }

    @Override
    public Observable<SchoolMagazine> schoolMagazine(String userId) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2001")
                .schoolMagazine(Api.getCacheControl(), ""+AppApplication.getCode(), userId)
                .map(new Func1<SchoolMagazine, SchoolMagazine>() {
                    @Override
                    public SchoolMagazine call(SchoolMagazine schoolMagazine) {
                        return schoolMagazine;
                    }
                })
                .compose(RxSchedulers.<SchoolMagazine>io_main());
    }
}
