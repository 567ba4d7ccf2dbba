/*
 * Declares the view, model and presenter roles for paging through an aidou list: each request
 * carries token, child id and page as strings, and one AidouListBean per request is handed back to
 * the View.
 */
package com.brileto.alingdu_parent.ui.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.AidouListBean;

import rx.Observable;

public interface AidouListContract {
    interface View extends BaseView {
        void returnAidouList(AidouListBean aidouListBean);
    }
    interface Model extends BaseModel {
        Observable<AidouListBean> getAidouList(String token,String childId,String page);
    }
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void aidouListRequest(String token,String childId,String page);
    }
}
