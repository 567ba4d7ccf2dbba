/*
 * Builds the Observable that fetches one page of AidouListBean data through the Api service. It
 * passes the shared cache-control value and app code ahead of the caller's token and paging
 * strings, and the result is for AiDouListPresenter to subscribe to.
 */
package com.brileto.alingdu_parent.ui.child.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AidouListBean;
import com.brileto.alingdu_parent.ui.child.contract.AidouListContract;

import rx.Observable;
import rx.functions.Func1;

public class AiDouListModel implements AidouListContract.Model{
    /**
     * currentPage and perPage reach the service exactly as given, with no parsing or range check
     * here.
     */
    @Override
    public Observable<AidouListBean> getAidouList(String accessToken, String currentPage, String perPage) {
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").getAidouList(Api.getCacheControl(),AppApplication.getCode(), accessToken,currentPage,perPage)
                .map(new Func1<AidouListBean, AidouListBean>() {
                    // Returns its input unchanged, so subscribers get the parsed bean as is.
                    @Override
                    public AidouListBean call(AidouListBean aidouListBean) {
                        return aidouListBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
