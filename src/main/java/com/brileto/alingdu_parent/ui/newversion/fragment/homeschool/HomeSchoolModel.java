/*
 * Builds the school-magazine request for a user code through the shared Api client, passing
 * Api.getCacheControl() and the application code as text. It applies RxSchedulers.io_main to the
 * resulting Observable and returns it to the caller, which in this document is
 * HomeSchoolPresenter.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.homeschool;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.SchoolMagazine;

import rx.Observable;
import rx.functions.Func1;

/**
 * Describe：学校信息接口
 */

public class HomeSchoolModel implements HomeSchoolContract.Model {
    @Override
    public Observable<SchoolMagazine> schoolMagazine(String userCode) {
        // Appending an empty string to AppApplication.getCode() turns whatever it returns into a
        // String; a null becomes the text null.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .schoolMagazine(Api.getCacheControl(), AppApplication.getCode()+"", userCode)
                .map(new Func1<SchoolMagazine, SchoolMagazine>() {
                    @Override
                    public SchoolMagazine call(SchoolMagazine schoolMagazine) {
                        return schoolMagazine;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
