/*
 * Declares the view, model and presenter roles for one request, with matching types throughout: a
 * GetChildReadBean goes into childReadRequest and getChildRead, and the Observable's ChildReadBean
 * fits returnChildRead on the View.
 */
package com.brileto.alingdu_parent.ui.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.ChildReadBean;
import com.brileto.alingdu_parent.bean.GetChildReadBean;

import rx.Observable;

public interface ChildReadContract {
    interface View extends BaseView {
        void returnChildRead(ChildReadBean childReadBean);
    }
    interface Model extends BaseModel {
        Observable<ChildReadBean> getChildRead(GetChildReadBean getChildReadBean);
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void childReadRequest(GetChildReadBean getChildReadBean);
    }
}
