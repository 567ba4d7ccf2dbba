/*
 * Fetches a page of ReadMainBean data for a user from the shared Api service. It returns an
 * Observable composed with RxSchedulers.io_main().
 */
package com.brileto.alingdu_parent.ui.feature.child.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ReadMainBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.ReadMainContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadMainModel implements ReadMainContract.Model {
    @Override
    public Observable<ReadMainBean> getReadMain(String userId, String tokenValue, String clientType, String pageIndex) {
        // userId, tokenValue, clientType and pageIndex are all Strings, so their order must match
        // the service method's. A swap would compile yet send the wrong values.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getReadMain(Api.getCacheControl(), AppApplication.getCode(), userId, tokenValue, clientType, pageIndex)
                .map(new Func1<ReadMainBean, ReadMainBean>() {
                    @Override
                    public ReadMainBean call(ReadMainBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<ReadMainBean>io_main());
    }
}
