/*
 * Defines the news-list contract: newsListRequest hands a GetNewsBean to the model's
 * getEducationNewsList, and the NewsBean it emits comes back to the view through returnNewsList.
 */
package com.brileto.alingdu_parent.ui.feature.news.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.GetNewsBean;
import com.brileto.alingdu_parent.bean.NewsBean;

import rx.Observable;

public interface NewsContract {
    interface View extends BaseView {
        /**
         * Receives the NewsBean emitted for the request.
         */
        void returnNewsList(NewsBean bean);
    }

    interface Model extends BaseModel {
        Observable<NewsBean> getEducationNewsList(GetNewsBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void newsListRequest(GetNewsBean bean);

    }
}
