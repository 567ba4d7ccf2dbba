/*
 * Sends the read-progress request through Api with a cache-control value, the application's code
 * and the request bean. The ReadProgress it gets back passes through unchanged. Before returning,
 * it applies RxSchedulers.io_main, so callers only subscribe.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.readprogress;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ReadProgress;
import com.brileto.alingdu_parent.bean.ReadProgressBean;

import rx.Observable;
import rx.functions.Func1;

public class ReadProgressModel implements ReadProgressContract.Model {

    @Override
    public Observable<ReadProgress> readProgress(ReadProgressBean readProgressBean) {
        // The 0 and "2001" arguments select the Api instance; they are passed as given.
        return Api.getDefault(0,AppApplication.getAppContext(),"2001")
                .readProgress(Api.getCacheControl(), AppApplication.getCode(), readProgressBean)
                .map(new Func1<ReadProgress,ReadProgress>() {
                    @Override
                    public ReadProgress call(ReadProgress readProgress) {
                        return readProgress;
                    }
                })
                .compose(RxSchedulers.<ReadProgress>io_main());
    }
}
