/*
 * Carries out the upload declared in UploadContract. It passes the token, metadata, user id and
 * file to the model in the same order, sends a successful response to the view's returnUpload, and
 * on failure shows the error tip and logs the message. The subscription is added to mRxManage, and
 * mView and mModel must be set first.
 */
package com.brileto.alingdu_parent.ui.feature.video.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.ui.feature.video.contract.UploadContract;

import java.io.File;

public class UploadPresenter extends UploadContract.Presenter {
    @Override
    public void uploadRequest(String token, String title, String tags, String visibility,
                              String category, String description, String userId, File file) {
        mRxManage.add(mModel.uploadVideo(token, title, tags, visibility, category
                , description, userId, file).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnUpload(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // No stopLoading call is made on either path, so ending any loading state is up to
                // the view.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
