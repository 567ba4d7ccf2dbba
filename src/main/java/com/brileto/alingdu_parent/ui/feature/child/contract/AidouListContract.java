/*
 * Declares the MVP pieces for loading the aidou list page by page. The presenter's
 * aidouListRequest takes user id, page index and page size as strings, and the Model's
 * getAidouList takes the same three strings and returns an rx Observable of AidouListBean. The
 * View receives the result through returnAidouList.
 */
package com.brileto.alingdu_parent.ui.feature.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.AidouListBean;

import rx.Observable;

public interface AidouListContract {
    interface View extends BaseView {
        void returnAidouList(AidouListBean tongyongbean);
    }

    interface Model extends BaseModel {
        Observable<AidouListBean> getAidouList(String userId, String pageIndex, String pageSize);
    }
    public abstract static class Presenter extends BasePresenter<AidouListContract.View, AidouListContract.Model> {
        public abstract void aidouListRequest(String userId, String pageIndex, String pageSize);
    }
}
