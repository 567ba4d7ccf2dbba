/*
 * Gets a ReadTaskBean for the request in a GetReadTaskBean through the shared Api service. It
 * returns an Observable composed with RxSchedulers.io_main().
 */
package com.brileto.alingdu_parent.ui.feature.child.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetReadTaskBean;
import com.brileto.alingdu_parent.bean.ReadTaskBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.ReadCountContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadCountModel implements ReadCountContract.Model {


    @Override
    public Observable<ReadTaskBean> getReadCount(GetReadTaskBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getReadCount(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<ReadTaskBean, ReadTaskBean>() {
                    @Override
                    public ReadTaskBean call(ReadTaskBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<ReadTaskBean>io_main());
    }
}
