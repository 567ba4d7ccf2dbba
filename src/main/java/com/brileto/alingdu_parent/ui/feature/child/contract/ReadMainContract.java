/*
 * Declares the MVP contract behind the home reading list. readMainRequest and getReadMain take
 * user id, student id, start date and end date as strings, and the resulting ReadMainBean reaches
 * the View via returnReadMain. Its nested ReadMain type is the item type that ReadMainAdapter
 * binds.
 */
package com.brileto.alingdu_parent.ui.feature.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.ReadMainBean;

import rx.Observable;

public interface ReadMainContract {
    interface View extends BaseView {
        void returnReadMain(ReadMainBean readMainBean);

    }

    interface Model extends BaseModel {

        Observable<ReadMainBean> getReadMain(String userId, String studentId, String startDate, String endDate);
    }
    public abstract static class Presenter extends BasePresenter<ReadMainContract.View, ReadMainContract.Model> {

        public abstract void readMainRequest(String userId, String studentId, String startDate, String endDate);
    }
}
