/*
 * Declares the model, view and presenter types for video upload. The presenter takes the same
 * eight arguments as the model's uploadVideo and is typed by BasePresenter to this View and Model,
 * so an implementation can pass the model's response to returnUpload.
 */
package com.brileto.alingdu_parent.ui.feature.video.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;

import java.io.File;

import rx.Observable;

public interface UploadContract {
    public interface Model extends BaseModel {
        /**
         * All metadata goes as strings, alongside the File to send.
         */
        Observable<BaseResponse> uploadVideo(String token, String title, String tags, String visibility,
                                             String category, String description, String userId, File file);
    }

    public interface View extends BaseView {
        void returnUpload(BaseResponse uploadJoinClassBean);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void uploadRequest(String token, String title, String tags, String visibility,
                                           String category, String description, String userId, File file);
    }
}
