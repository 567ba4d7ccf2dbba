/*
 * Requests evaluation data and hands the result to the view.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.EvaluationData;
import com.brileto.alingdu_parent.bean.LookWrongBean;

public class EvaluationDataPresenter extends EvaluationDataContract.Presenter{
   public void evaluationDataRequest(LookWrongBean lookWrongBean){
       // The RxSubscriber is given false here where ModifyAddressPresenter passes true. The
       // subscription is kept in mRxManage.
       mRxManage.add(mModel.evaluationData(lookWrongBean).subscribe(new RxSubscriber<EvaluationData>(mContext,false) {
           @Override
           protected void _onNext(EvaluationData evaluationData) {
               mView.stopLoading();
               mView.returnEvaluationData(evaluationData);
           }

           @Override
           protected void _onError(String message) {
               mView.stopLoading();
               LogUtils.loge("请求失败"+message);
           }
       }));
   }
}
