/*
 * Declares the MVP contract for the marking screen, with four request methods on the Presenter,
 * four Model calls returning rx Observables, and four View callbacks. getPingFen and getBeanCount
 * return typed beans, PingFenBean and BeanCount, while daFen and rewardStudent return a generic
 * BaseResponse. getBeanCount needs only a user id string; the other three take a request bean,
 * GetPfBean, DaFenBean or RewardStudentBean.
 */
package com.brileto.alingdu_parent.ui.feature.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.DaFenBean;
import com.brileto.alingdu_parent.bean.GetPfBean;
import com.brileto.alingdu_parent.bean.PingFenBean;
import com.brileto.alingdu_parent.bean.RewardStudentBean;

import rx.Observable;

public interface MarkContract {
    interface View extends BaseView {
        void returnPingFen(PingFenBean pingFenBean);
        void returnDaFen(BaseResponse baseResponse);
        void returnBeanCount(BeanCount beanCount);
        void returnRewardStudent(BaseResponse baseResponse);

    }

    interface Model extends BaseModel {
        Observable<PingFenBean> getPingFen(GetPfBean getPfBean);
        Observable<BaseResponse> daFen(DaFenBean daFenBean);
        Observable<BeanCount> getBeanCount(String userId);
        Observable<BaseResponse> rewardStudent(RewardStudentBean daFenBean);

    }

    public abstract static class Presenter extends BasePresenter<MarkContract.View, MarkContract.Model> {
        public abstract void pingFenRequest( GetPfBean getPfBean);
        public abstract void daFenRequest( DaFenBean daFenBean);
        public abstract void beanCountRequest( String userId);
        public abstract void rewardStudentRequest( RewardStudentBean rewardStudentBean);

    }

}
