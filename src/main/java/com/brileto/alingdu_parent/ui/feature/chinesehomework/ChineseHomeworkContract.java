/*
 * Declares the screen's MVP contract: the Model turns a request bean into an Observable recitation
 * task list, the View receives that list through returnReciteTask, and the Presenter ties the View
 * and Model types together through BasePresenter.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.GetChineseHomeworkBean;
import com.brileto.alingdu_parent.bean.ReciteTaskList;

import rx.Observable;

public interface ChineseHomeworkContract {

    interface Model extends BaseModel {

        Observable<ReciteTaskList> getReciteTask(GetChineseHomeworkBean getChineseHomeworkBean);
    }

    interface View extends BaseView {
        void returnReciteTask(ReciteTaskList list);
    }

    abstract class Presenter extends BasePresenter<View,Model> {
    }
}
