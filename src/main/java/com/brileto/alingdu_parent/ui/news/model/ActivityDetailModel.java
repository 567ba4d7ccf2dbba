/*
 * Fetches share content for the activity detail screen. The presenter passes a GetShareBean to
 * getShareContent, which builds a request through Api.getDefault and returns an Observable of
 * ShareContentBean. Being an Rx Observable, the request only runs once the presenter subscribes to
 * it.
 */
package com.brileto.alingdu_parent.ui.news.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.bean.ShareContentBean;
import com.brileto.alingdu_parent.ui.news.contract.ActivityDetailContract;

import rx.Observable;
import rx.functions.Func1;

public class ActivityDetailModel implements ActivityDetailContract.Model {
    @Override
    public Observable<ShareContentBean> getShareContent(GetShareBean getShareBean) {
        // The cache-control header value and AppApplication.getCode() go with every request. The
        // map hands each bean on unchanged, and io_main sets the threads that the work and its
        // results use.
        return Api.getDefault(0, AppApplication.getAppContext(), "1003").getShareContent(Api.getCacheControl(), AppApplication.getCode(), getShareBean)
                .map(new Func1<ShareContentBean, ShareContentBean>() {
                    @Override
                    public ShareContentBean call(ShareContentBean shareContentBean) {
                        return shareContentBean;
                    }
                }).compose(RxSchedulers.<ShareContentBean>io_main());
    }
}
