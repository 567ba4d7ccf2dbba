/*
 * Groups the view, model and presenter roles for loading arrangements. arrangementRequest takes a
 * GetArrangementBean, and the model's getArrangement turns that bean into an Observable of
 * ArrangementBean. The view takes the result through returnArrangementBean, which
 * ArrangementsFragment implements.
 */
package com.brileto.alingdu_parent.ui.news.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.ArrangementBean;
import com.brileto.alingdu_parent.bean.GetArrangementBean;

import rx.Observable;

public interface ArrangementContract {
    interface View extends BaseView {
        void returnArrangementBean(ArrangementBean arrangementBean);
    }

    interface Model extends BaseModel {
        Observable<ArrangementBean> getArrangement(GetArrangementBean getArrangementBean);
    }

    abstract class Presenter extends BasePresenter<ArrangementContract.View, ArrangementContract.Model>{
        public abstract void arrangementRequest(GetArrangementBean getArrangementBean);
    }
}
