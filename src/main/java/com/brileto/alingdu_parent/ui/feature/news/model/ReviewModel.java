/*
 * Requests the review list through the Api service's getReviewList. It sends the same
 * cache-control value and application code as the other news models, and returns an Observable of
 * ArrangementBean passed through unchanged.
 */
package com.brileto.alingdu_parent.ui.feature.news.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ArrangementBean;
import com.brileto.alingdu_parent.bean.GetArrangementBean;
import com.brileto.alingdu_parent.ui.feature.news.contract.ReviewContract;

import rx.Observable;
import rx.functions.Func1;

public class ReviewModel implements ReviewContract.Model {
    @Override
    public Observable<ArrangementBean> getReviewList(GetArrangementBean bean) {
        // The map is an identity step. RxSchedulers.io_main is composed last, so its scheduling
        // covers both the request and the map.
        return Api.getDefault(0, AppApplication.getAppContext(),"2001").getReviewList(Api.getCacheControl(), AppApplication.getCode(), bean).map(new Func1<ArrangementBean, ArrangementBean>() {
            @Override
            public ArrangementBean call(ArrangementBean arrangementBean) {
                return arrangementBean;
            }
        }).compose(RxSchedulers.<ArrangementBean>io_main());
    }
}
