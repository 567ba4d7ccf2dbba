/*
 * Requests the course list from the API service for a request bean. It passes each response
 * through an identity map, then through RxSchedulers.io_main, and returns the resulting Observable
 * for the presenter to subscribe to.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.fragment.course;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CourseList;
import com.brileto.alingdu_parent.bean.CourseListBean;

import rx.Observable;
import rx.functions.Func1;

public class CourseListModel implements CourseListContract.Model {
    @Override
    public Observable<CourseList> getCourseList(CourseListBean bean) {
        // The code value is concatenated with "" to pass it as a String, while HotPushModel passes
        // getCode() unchanged.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getCourseList(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<CourseList, CourseList>() {
                    @Override
                    public CourseList call(CourseList courseList) {
                        // The map returns its input unchanged.
                        return courseList;
                    }
                }).compose(RxSchedulers.<CourseList>io_main());
    }
}
