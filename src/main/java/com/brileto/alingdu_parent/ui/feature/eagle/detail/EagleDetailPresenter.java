/*
 * Runs the detail and play-count requests for the View given by setVM. Each method subscribes to
 * the Model's Observable and adds the subscription to mRxManage. A successful result goes to the
 * matching View callback; a failure is only logged, and the View is never told.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.detail;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.EagleDetail;
import com.brileto.alingdu_parent.bean.EagleDetailBean;
import com.brileto.alingdu_parent.bean.PlayCountBean;

public class EagleDetailPresenter extends EagleDetailContract.Presenter {
    public void getEagleDetail(EagleDetailBean eagleDetailBean){
        // The detail result is handed straight to returnEagleDetail, which builds the pager pages.
        mRxManage.add(mModel.getEagleDetail(eagleDetailBean).subscribe(new RxSubscriber<EagleDetail>(mContext,false) {
            @Override
            protected void _onNext(EagleDetail eagleDetail) {
            mView.returnEagleDetail(eagleDetail);
            }

            @Override
            protected void _onError(String message) {
            // After a failure, the screen keeps its empty pager, because pages are only created in
            // returnEagleDetail.
            LogUtils.loge("请求失败");
            }
        }));
    }
    /**
     * Same pattern as getEagleDetail; the response goes to returnPlayCount.
     */
    public void setPlayCount(PlayCountBean playCountBean){
        mRxManage.add(mModel.getPlayCount(playCountBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnPlayCount(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
