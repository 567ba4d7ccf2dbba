/*
 * Each method subscribes to the model stream of the same name, registers the subscription with
 * mRxManage, and passes a successful result to the matching View callback. Failures are logged,
 * and only a course-list failure also reaches the view, through returnErrorTip. mView and mModel
 * must be set, as EagleActivity does in initPresenter, before any method here is called.
 */
package com.brileto.alingdu_parent.ui.feature.eagle;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.CourseList;
import com.brileto.alingdu_parent.bean.CourseListBean;
import com.brileto.alingdu_parent.bean.EagleBanner;
import com.brileto.alingdu_parent.bean.EagleGrade;
import com.brileto.alingdu_parent.bean.EagleMonth;

/**
 * 雷鹰
 */

public class EaglePresenter extends EagleContract.Presenter {
    public void getBanner(String cfAuthorization) {
        // Registering the subscription with mRxManage puts it alongside the presenter's other
        // subscriptions.
        mRxManage.add(mModel.getBanner(cfAuthorization).subscribe(new RxSubscriber<EagleBanner>(mContext,false) {
            @Override
            protected void _onNext(EagleBanner banner) {
                mView.returnBanner(banner);

            }

            @Override
            protected void _onError(String message) {
                // A banner failure is only logged, so the carousel keeps whatever data it had.
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getGrade(Object params) {
        mRxManage.add(mModel.getGrade(params).subscribe(new RxSubscriber<EagleGrade>(mContext,false) {
            @Override
            protected void _onNext(EagleGrade gradeData) {
                // EagleActivity builds its tabs and pages from this result, so a grade failure
                // leaves the screen with no tabs.
                mView.returnGrade(gradeData);

            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getMonth(Object params) {
        mRxManage.add(mModel.getMonth(params).subscribe(new RxSubscriber<EagleMonth>(mContext,false) {
            @Override
            protected void _onNext(EagleMonth monthData) {
                // EagleActivity's returnMonth currently does nothing with this data.
                mView.returnMonth(monthData);

            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getCourseList(CourseListBean courseListBean) {
        mRxManage.add(mModel.getCourseList(courseListBean).subscribe(new RxSubscriber<CourseList>(mContext,false) {
            @Override
            protected void _onNext(CourseList courseList) {
                mView.returnCourseList(courseList);

            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
                // EagleActivity turns this message into a short toast.
                mView.returnErrorTip(message);
            }
        }));
    }
}
