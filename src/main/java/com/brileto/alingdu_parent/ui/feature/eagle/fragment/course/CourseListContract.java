/*
 * Defines the MVP contract for the course list: the model returns course data as an Observable
 * built from a request bean, the view receives it through returnCourseList, and the presenter
 * links one view to one model.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.fragment.course;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.CourseList;
import com.brileto.alingdu_parent.bean.CourseListBean;

import rx.Observable;

public interface CourseListContract {
    interface Model extends BaseModel {
        //获取课程接口
        Observable<CourseList> getCourseList(CourseListBean bean);
    }

    interface View extends BaseView {
        void returnCourseList(CourseList courseList);
    }

    abstract class Presenter extends BasePresenter<CourseListContract.View, CourseListContract.Model> {


    }
}
