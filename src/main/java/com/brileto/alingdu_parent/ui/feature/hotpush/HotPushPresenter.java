/*
 * Subscribes to the model's book-detail Observable and registers the subscription with mRxManage.
 * The view's stopLoading is called on both success and error. Only a success is passed on to
 * returnBookDetail, while an error is just logged.
 */
package com.brileto.alingdu_parent.ui.feature.hotpush;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetBookDetailBean;
import com.brileto.alingdu_parent.bean.HotPushBookDetail;

public class HotPushPresenter extends HotPushContract.Presenter {


    public void bookDetail(GetBookDetailBean bean) {
        mRxManage.add(mModel.bookDetail(bean).subscribe(new RxSubscriber<HotPushBookDetail>(mContext, false) {
            @Override
            protected void _onNext(HotPushBookDetail hotPushBookDetail) {
                // stopLoading runs before the view gets the result, so any loading indicator is
                // dismissed first.
                mView.stopLoading();
                mView.returnBookDetail(hotPushBookDetail);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // No showErrorTip call is made, so the view is not told about the failure.
                LogUtils.loge("请求失败");
            }
        }));
    }


}
