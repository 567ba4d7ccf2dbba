/*
 * Loads the education news list through the Api service. It passes the cache-control value, the
 * application code and the GetNewsBean, and returns an Observable that emits the NewsBean as
 * received.
 */
package com.brileto.alingdu_parent.ui.feature.news.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetNewsBean;
import com.brileto.alingdu_parent.bean.NewsBean;
import com.brileto.alingdu_parent.ui.feature.news.contract.NewsContract;

import rx.Observable;
import rx.functions.Func1;

public class NewsModel implements NewsContract.Model {
    @Override
    public Observable<NewsBean> getEducationNewsList(GetNewsBean bean) {
        // The map returns each NewsBean unchanged. The io_main transformer is composed as the last
        // step, so the whole chain runs with that scheduling.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getEducationNewsList(Api.getCacheControl(), AppApplication.getCode(), bean).map(new Func1<NewsBean, NewsBean>() {

            @Override
            public NewsBean call(NewsBean newsBean) {
                return newsBean;
            }
        }).compose(RxSchedulers.<NewsBean>io_main());
    }
}
