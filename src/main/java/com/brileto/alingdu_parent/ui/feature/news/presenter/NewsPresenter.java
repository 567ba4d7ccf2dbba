/*
 * Runs the news-list request. It subscribes to getEducationNewsList, passes each emitted NewsBean
 * to the view, and logs the message when the request fails.
 */
package com.brileto.alingdu_parent.ui.feature.news.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetNewsBean;
import com.brileto.alingdu_parent.bean.NewsBean;
import com.brileto.alingdu_parent.ui.feature.news.contract.NewsContract;

public class NewsPresenter extends NewsContract.Presenter {
    @Override
    public void newsListRequest(GetNewsBean bean) {
        // The subscription is added to mRxManage, so the base presenter tracks it with its other
        // requests.
        mRxManage.add(mModel.getEducationNewsList(bean).subscribe(new RxSubscriber<NewsBean>(mContext, false) {
            @Override
            protected void _onNext(NewsBean bean) {
                mView.returnNewsList(bean);
            }

            @Override
            protected void _onError(String message) {
            // The view is not notified on error; only the message is logged.
            LogUtils.loge("请求失败"+message);
            }
        }));
    }
}
