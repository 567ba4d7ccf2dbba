/*
 * Fetches share content for a GetShareBean: it gets the service from Api.getDefault and sends the
 * cache-control value, AppApplication.getCode and the bean. The ShareContentBean then passes
 * through an identity map, and RxSchedulers.io_main is applied. The class keeps no state between
 * calls.
 */
package com.brileto.alingdu_parent.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.bean.ShareContentBean;
import com.brileto.alingdu_parent.ui.main.contract.GetShareContract;

import rx.Observable;
import rx.functions.Func1;

public class GetShareModel implements GetShareContract.Model {
    /**
     * The shareBean argument is forwarded unchanged as the last argument after the code.
     */
    @Override
    public Observable<ShareContentBean> getShareContent(GetShareBean shareBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getShareContent(Api.getCacheControl(), AppApplication.getCode(), shareBean)
                .map(new Func1<ShareContentBean, ShareContentBean>() {
                    @Override
                    public ShareContentBean call(ShareContentBean shareContentBean) {
                        return shareContentBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
