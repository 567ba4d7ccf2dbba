/*
 * Fetches one page of ChildTestBean results through the shared Api client. The caller's token,
 * student id and paging strings follow the cache-control value and app code, and
 * RxSchedulers.io_main() is composed last.
 */
package com.brileto.alingdu_parent.ui.child.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChildTestBean;
import com.brileto.alingdu_parent.ui.child.contract.ChildTestContract;

import rx.Observable;
import rx.functions.Func1;

public class ChildTestModel implements ChildTestContract.Model {
    /**
     * All four arguments are strings passed straight through, so paging values are neither parsed
     * nor bounded here.
     */
    @Override
    public Observable<ChildTestBean> getChildTest(String accessToken, String studentId, String currentPage, String perPage) {
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").getChildTest(Api.getCacheControl(),AppApplication.getCode(),accessToken, studentId, currentPage,perPage)
                .map(new Func1<ChildTestBean, ChildTestBean>() {
                    @Override
                    public ChildTestBean call(ChildTestBean baseresponse) {
                        return baseresponse;
                    }
                })
                .compose(RxSchedulers.io_main());

    }

}
