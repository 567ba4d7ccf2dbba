/*
 * Starts a video upload through the model and sends the outcome to the view: a successful response
 * goes to returnUpload, while an error message goes to showErrorTip and is then logged.
 */
package com.brileto.alingdu_parent.ui.video.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.ui.video.contract.UploadContract;

import java.io.File;

public class UploadPresenter extends UploadContract.Presenter {

    @Override
    public void uploadRequest(String token, String vedioName, String vedioDesc, String pressName, String vedioTime, String bookCover, String vedioImage,File file) {
        // The subscription is registered with mRxManage so it is tracked with this presenter's
        // other requests.
        mRxManage.add( mModel.uploadVideo(token,vedioName,vedioDesc,pressName,vedioTime,bookCover,vedioImage,file)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        mView.returnUpload(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }
                }) );
    }
}
