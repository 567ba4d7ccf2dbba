/*
 * Declares the read-progress contract. The Model turns a ReadProgressBean request into an
 * Observable of ReadProgress. The View receives that result, and the Presenter joins the two
 * through BasePresenter.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.readprogress;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.ReadProgress;
import com.brileto.alingdu_parent.bean.ReadProgressBean;

import rx.Observable;

/**
 * Description:阅读进展
 */
public interface ReadProgressContract {

    /**
     * 阅读进展
     */
    interface Model extends BaseModel {
        Observable<ReadProgress> readProgress(ReadProgressBean readProgressBean);

    }

    interface View extends BaseView {
        /**
         * Called with the server's result once a request succeeds.
         */
        void returnReadProgress(ReadProgress readProgress);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
