/*
 * Declares the MVP contract for fetching a child's test data. childTestRequest and getChildTest
 * take the same four strings: user id, token, student user id and level. The resulting
 * ChildTestBean reaches the View through returnChildTest.
 */
package com.brileto.alingdu_parent.ui.feature.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.ChildTestBean;

import rx.Observable;

public interface ChildTestContract {
    interface View extends BaseView {
        void returnChildTest(ChildTestBean tongyongbean);
    }

    interface Model extends BaseModel {
        Observable<ChildTestBean> getChildTest(String userId,String token,String studentUserId,String level );
    }
    public abstract static class Presenter extends BasePresenter<ChildTestContract.View, ChildTestContract.Model> {
        public abstract void childTestRequest(String userId,String token,String studentUserId,String level);
    }
}
