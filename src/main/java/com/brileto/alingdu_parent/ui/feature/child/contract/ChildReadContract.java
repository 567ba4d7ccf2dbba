/*
 * Declares the MVP contract for a child's reading records. The Model turns a GetChildReadBean
 * query into an rx Observable of ChildReadBean, which reaches the View through returnChildRead.
 * The Presenter adds no abstract methods beyond BasePresenter.
 */
package com.brileto.alingdu_parent.ui.feature.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.ChildReadBean;
import com.brileto.alingdu_parent.bean.GetChildReadBean;

import rx.Observable;

public interface ChildReadContract {
    interface View extends BaseView {
        void returnChildRead(ChildReadBean shareListBean);

    }

    interface Model extends BaseModel {
        Observable<ChildReadBean> getChildRead(GetChildReadBean getShareListBean);

    }

    public abstract static class Presenter extends BasePresenter<ChildReadContract.View, ChildReadContract.Model> {

    }
}
