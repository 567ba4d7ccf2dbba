/*
 * Declares view, model and presenter roles for fetching a ChildTestBean; the request passes token,
 * user id, start time and end time, all as strings, in the same order on both the Presenter and
 * Model sides.
 */
package com.brileto.alingdu_parent.ui.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.ChildTestBean;

import rx.Observable;

public interface ChildTestContract {
    interface View extends BaseView {
        void returnChildTest(ChildTestBean childTestBean);
    }
    interface Model extends BaseModel {
        Observable<ChildTestBean> getChildTest(String token,String userId,String startTime,String endTime);
    }
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void childTestRequest(String token,String userId,String startTime,String endTime);
    }
}
