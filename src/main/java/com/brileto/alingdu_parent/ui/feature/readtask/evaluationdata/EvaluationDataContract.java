/*
 * Defines the evaluation-data screen. The Model fetches EvaluationData for a LookWrongBean, and
 * the View receives it through returnEvaluationData.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.EvaluationData;
import com.brileto.alingdu_parent.bean.LookWrongBean;

import rx.Observable;

public interface EvaluationDataContract {
    /**
     * Abstract, so only subclasses such as EvaluationDataPresenter are created.
     */
    abstract class Presenter extends BasePresenter<View,Model>{

    }
    interface Model extends BaseModel{
        Observable<EvaluationData> evaluationData(LookWrongBean lookWrongBean);
    }
    interface View extends BaseView{
        void returnEvaluationData(EvaluationData evaluationData);

    }
}
