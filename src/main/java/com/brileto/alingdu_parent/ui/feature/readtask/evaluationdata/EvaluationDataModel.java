/*
 * Fetches evaluation data for the given LookWrongBean and returns it as an Observable.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.EvaluationData;
import com.brileto.alingdu_parent.bean.LookWrongBean;

import rx.Observable;
import rx.functions.Func1;

public class EvaluationDataModel implements EvaluationDataContract.Model{
    @Override
    public Observable<EvaluationData> evaluationData(LookWrongBean lookWrongBean) {


        // Uses the same getDefault arguments and header values as ModifyAddressModel. The map
        // passes each EvaluationData through unchanged, and io_main is applied last so that it
        // covers the whole chain.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .evaluationData(Api.getCacheControl(), AppApplication.getCode(),lookWrongBean)
                .map(new Func1<EvaluationData, EvaluationData>() {
                    @Override
                    public EvaluationData call(EvaluationData evaluationData) {
                        return evaluationData;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
