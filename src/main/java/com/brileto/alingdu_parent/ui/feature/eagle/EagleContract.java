/*
 * Declares the three roles of the screen. The Model returns one Observable per request, for
 * banners, grades, months and course lists. The View receives each result, plus an error tip, and
 * the Presenter ties a View to a Model.
 */
package com.brileto.alingdu_parent.ui.feature.eagle;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.CourseList;
import com.brileto.alingdu_parent.bean.CourseListBean;
import com.brileto.alingdu_parent.bean.EagleBanner;
import com.brileto.alingdu_parent.bean.EagleGrade;
import com.brileto.alingdu_parent.bean.EagleMonth;

import rx.Observable;

/**
 * 雷鹰计划契约类
 */

public interface EagleContract {

    /**
     * Each method returns an Observable that the presenter subscribes to in order to receive the
     * response bean.
     */
    interface Model extends BaseModel {
        Observable<EagleBanner> getBanner(String cfAuthorization);
        Observable<EagleGrade> getGrade(Object params);           //获取所有年限名称
        Observable<EagleMonth> getMonth(Object params);           //获取课表月份
        Observable<CourseList> getCourseList(CourseListBean courseListBean);     //获取课表
    }

    interface View extends BaseView {
        //获取雷鹰计划轮播图数据
        void returnBanner(EagleBanner advis);
        //获取到的年级信息
        void returnGrade(EagleGrade gradeData);
        void returnMonth(EagleMonth monthData);

        void returnErrorTip(String msg);
        void returnCourseList (CourseList courseList);
    }

    /**
     * Has no members of its own; concrete presenters get the view and model through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<View,Model> {
    }

}
