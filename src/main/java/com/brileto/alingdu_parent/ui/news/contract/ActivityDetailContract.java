/*
 * Defines the view, model and presenter roles for the activity detail screen. The presenter's
 * shareContentRequest takes a GetShareBean, and the model's getShareContent turns the same bean
 * into an Observable of ShareContentBean. The view receives a ShareContentBean through
 * returnShareContent.
 */
package com.brileto.alingdu_parent.ui.news.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.bean.ShareContentBean;

import rx.Observable;

public interface ActivityDetailContract {
    interface View extends BaseView {
        void returnShareContent(ShareContentBean shareContentBean);
    }

    interface Model extends BaseModel {
        Observable<ShareContentBean> getShareContent(GetShareBean getShareBean);
    }

    abstract class Presenter extends BasePresenter<ActivityDetailContract.View, ActivityDetailContract.Model> {
        public abstract void shareContentRequest(GetShareBean getShareBean);
    }
}
