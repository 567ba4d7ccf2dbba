/*
 * Backs a marking screen with four model requests: getPingFen, rewardStudent, getBeanCount for a
 * user id, and daFen. Each result goes to its own view callback. The requests share nothing beyond
 * mModel, mView and mRxManage, so the presenter imposes no order on them. Every error handler only
 * logs, so the view never receives an error notice from this presenter and must not wait on one.
 */
package com.brileto.alingdu_parent.ui.feature.child.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.DaFenBean;
import com.brileto.alingdu_parent.bean.GetPfBean;
import com.brileto.alingdu_parent.bean.PingFenBean;
import com.brileto.alingdu_parent.bean.RewardStudentBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.MarkContract;

public class MarkPresenter extends MarkContract.Presenter{
    @Override
    public void pingFenRequest(GetPfBean getPfBean) {
        mRxManage.add(mModel.getPingFen(getPfBean)
                .subscribe(new RxSubscriber<PingFenBean>(mContext,true) {
                    @Override
                    protected void _onNext(PingFenBean pingFenBean) {
                        mView.returnPingFen(pingFenBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }

    @Override
    public void rewardStudentRequest(RewardStudentBean rewardStudentBean) {
        // The reward result comes back as a plain BaseResponse, so the view gets only the generic
        // response, not a typed bean.
        mRxManage.add(mModel.rewardStudent(rewardStudentBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnRewardStudent(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }

    @Override
    public void beanCountRequest(String userId) {
        // This is the only request here created with false as the second RxSubscriber argument;
        // the other three pass true.
        mRxManage.add(mModel.getBeanCount(userId)
                .subscribe(new RxSubscriber<BeanCount>(mContext,false) {
                    @Override
                    protected void _onNext(BeanCount beanCount) {
                        mView.returnBeanCount(beanCount);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }

    @Override
    public void daFenRequest(DaFenBean daFenBean) {
        // daFen submits a score, and the view receives the bare BaseResponse; a failed submission
        // is logged but never reported to the view.
        mRxManage.add(mModel.daFen(daFenBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnDaFen(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }
}
