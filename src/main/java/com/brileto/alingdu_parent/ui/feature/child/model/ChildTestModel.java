/*
 * Fetches a ChildTestBean from the shared Api service using a token value, client type, service
 * code and username. It returns an Observable composed with RxSchedulers.io_main().
 */
package com.brileto.alingdu_parent.ui.feature.child.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChildTestBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.ChildTestContract;

import rx.Observable;
import rx.functions.Func1;

public class ChildTestModel implements ChildTestContract.Model {
    @Override
    public Observable<ChildTestBean> getChildTest(String TOKEN_VALUE, String CLIENT_TYPE, String SERVICE_CODE, String USERNAME) {
        // The four Strings follow the cache-control header and app code in the service method's
        // order. Since a swap would still compile, keep this order exact.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getChildTest(Api.getCacheControl(), AppApplication.getCode(),TOKEN_VALUE,CLIENT_TYPE,SERVICE_CODE,USERNAME)
                .map(new Func1<ChildTestBean, ChildTestBean>() {
                    @Override
                    public ChildTestBean call(ChildTestBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<ChildTestBean>io_main());
    }


}
