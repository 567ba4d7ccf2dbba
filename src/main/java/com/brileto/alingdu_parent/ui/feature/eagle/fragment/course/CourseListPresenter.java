/*
 * Subscribes to the model's course-list Observable and registers the subscription with mRxManage.
 * Each result is handed to the view's returnCourseList; on error only a log line is written, and
 * the view receives no callback.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.fragment.course;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.CourseList;
import com.brileto.alingdu_parent.bean.CourseListBean;

public class CourseListPresenter extends CourseListContract.Presenter {

    public void getCourseList(CourseListBean bean){
        mRxManage.add(mModel.getCourseList(bean).subscribe(new RxSubscriber<CourseList>(mContext,false) {
            @Override
            protected void _onNext(CourseList courseList) {
                mView.returnCourseList(courseList);

            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
