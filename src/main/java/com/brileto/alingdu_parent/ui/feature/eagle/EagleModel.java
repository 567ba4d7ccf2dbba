/*
 * Builds the network stream for each request of the screen. Every method creates the Api client
 * with the same three arguments and calls the matching endpoint with the cache-control value, the
 * application code as text, and the caller's argument. It maps each response to itself and applies
 * RxSchedulers.io_main before returning the Observable. No work happens here beyond building the
 * stream; the presenter decides when to subscribe.
 */
package com.brileto.alingdu_parent.ui.feature.eagle;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CourseList;
import com.brileto.alingdu_parent.bean.CourseListBean;
import com.brileto.alingdu_parent.bean.EagleBanner;
import com.brileto.alingdu_parent.bean.EagleGrade;
import com.brileto.alingdu_parent.bean.EagleMonth;

import rx.Observable;
import rx.functions.Func1;

/**
 * 雷鹰模块
 */

public class EagleModel implements EagleContract.Model{

    @Override
    public Observable<EagleBanner> getBanner(String cfAuthorization) {
        // The cfAuthorization argument is the token EagleActivity reads from shared preferences.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getEagleBanner(Api.getCacheControl(), AppApplication.getCode()+"",cfAuthorization)
                .map(new Func1<EagleBanner, EagleBanner>() {
                    @Override
                    public EagleBanner call(EagleBanner eagleadvisBean) {
                        // Identity map, so subscribers receive exactly the bean the endpoint
                        // produced.
                        return eagleadvisBean;
                    }
                })
                .compose(RxSchedulers.<EagleBanner>io_main());

    }

    @Override
    public Observable<EagleGrade> getGrade(Object params) {
        // EagleActivity passes null as params for this request.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getEagleGrade(Api.getCacheControl(), AppApplication.getCode()+"", params)
                .map(new Func1<EagleGrade, EagleGrade>() {
                    @Override
                    public EagleGrade call(EagleGrade eagleGradeList) {
                        return eagleGradeList;
                    }
                })
                .compose(RxSchedulers.<EagleGrade>io_main());
    }

    @Override
    public Observable<EagleMonth> getMonth(Object params) {
        // The presenter's getMonth leads here, but EagleActivity's returnMonth ignores the result.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getEagleMonth(Api.getCacheControl(), AppApplication.getCode()+"", params)
                .map(new Func1<EagleMonth, EagleMonth>() {
                    @Override
                    public EagleMonth call(EagleMonth eagleMonth) {
                        return eagleMonth;
                    }
                })
                .compose(RxSchedulers.<EagleMonth>io_main());
    }

    @Override
    public Observable<CourseList> getCourseList(CourseListBean courseListBean) {
        // The request body is the CourseListBean supplied by the caller.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getCourseList(Api.getCacheControl(), AppApplication.getCode()+"", courseListBean)
                .map(new Func1<CourseList, CourseList>() {
                    @Override
                    public CourseList call(CourseList courseList) {
                        return courseList;
                    }
                })
                .compose(RxSchedulers.<CourseList>io_main());
    }
}
