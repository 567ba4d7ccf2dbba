/*
 * Requests the news list and hands it to the view. newsListRequest subscribes to the model's
 * Observable, stores the subscription in mRxManage, and calls returnNewsList with each result.
 */
package com.brileto.alingdu_parent.ui.news.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetNewsBean;
import com.brileto.alingdu_parent.bean.NewsBean;
import com.brileto.alingdu_parent.ui.news.contract.NewsContract;

public class NewsPresenter extends NewsContract.Presenter {
    @Override
    public void newsListRequest(GetNewsBean getNewsBean) {
        mRxManage.add(mModel.getEducationNewsList(getNewsBean).subscribe(new RxSubscriber<NewsBean>(mContext,false) {
            @Override
            protected void _onNext(NewsBean newsBean) {
                mView.returnNewsList(newsBean);
            }

            @Override
            protected void _onError(String message) {
                // A failed request only produces a log entry, and the view gets no callback.
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
