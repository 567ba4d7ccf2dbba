/*
 * Defines the three roles for the wrong-question screen. The model turns a request bean into an
 * Observable of the list, the view receives the finished result, and the presenter base ties both
 * types together.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata.lookwrong;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.GetWrongTestListBean;
import com.brileto.alingdu_parent.bean.WrongTestListBean;

import rx.Observable;

public interface LookWrongContract {
    interface Model extends BaseModel {
        Observable<WrongTestListBean>getWrongTestList(GetWrongTestListBean getWrongTestListBean);
    }

    interface View extends BaseView {
        void returnWrongTestList(WrongTestListBean wrongTestListBean);
    }

    /**
     * It has no members of its own; LookWrongPresenter supplies the request method.
     */
    abstract static class Presenter extends BasePresenter<LookWrongContract.View,LookWrongContract.Model> {

    }
}
