/*
 * Requests one user's Aidou list for a given month and page from the shared Api service, returning
 * it as an Observable composed with RxSchedulers.io_main().
 */
package com.brileto.alingdu_parent.ui.feature.child.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AidouListBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.AidouListContract;

import rx.Observable;
import rx.functions.Func1;

public class AiDouListModel implements AidouListContract.Model {
    @Override
    public Observable<AidouListBean> getAidouList(String USER_ID, String MONTH, String PAGE_INDEX) {
        // The three Strings go through in the service method's parameter order, and because they
        // share a type, a swap would still compile.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getAidouList(Api.getCacheControl(), AppApplication.getCode(),USER_ID,MONTH,PAGE_INDEX)
                .map(new Func1<AidouListBean, AidouListBean>() {
                    @Override
                    public AidouListBean call(AidouListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<AidouListBean>io_main());
    }
}
