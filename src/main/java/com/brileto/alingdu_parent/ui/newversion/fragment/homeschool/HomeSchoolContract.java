/*
 * Defines the three roles of the school-info screen: the model returns an Observable of
 * SchoolMagazine for a user code, the view receives that result, and the presenter joins the view
 * and the model.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.homeschool;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.SchoolMagazine;

import rx.Observable;

/**
 * Describe：学校信息接口
 */

public interface HomeSchoolContract {
    interface Model extends BaseModel {
        public Observable<SchoolMagazine> schoolMagazine(String userCode);
    }
    interface View extends BaseView {
        void returnSchoolMagazine(SchoolMagazine schoolMagazine);
    }
    abstract class Presenter extends BasePresenter<HomeSchoolContract.View,HomeSchoolContract.Model>{
    }
}
