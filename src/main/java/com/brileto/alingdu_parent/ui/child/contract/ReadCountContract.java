/*
 * Declares view, model and presenter roles for the read statistics list used by ReadCountFragment:
 * one GetReadTaskBean request, answered by a ReadTaskBean delivered through returnReadTask.
 */
package com.brileto.alingdu_parent.ui.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.GetReadTaskBean;
import com.brileto.alingdu_parent.bean.ReadTaskBean;

import rx.Observable;

public interface ReadCountContract {
    interface View extends  BaseView {
        void returnReadTask(ReadTaskBean readTaskBean);
    }
    interface Model extends BaseModel {
        Observable<ReadTaskBean> getReadCount(GetReadTaskBean getReadTaskBean);
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void readTaskRequest(GetReadTaskBean getReadTaskBean);
    }
}
