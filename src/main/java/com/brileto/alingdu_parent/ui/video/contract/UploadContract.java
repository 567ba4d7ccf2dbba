/*
 * Defines the model, view and presenter types for uploading a video. The presenter's uploadRequest
 * takes the same eight arguments as the model's uploadVideo, and the view receives the resulting
 * BaseResponse through returnUpload.
 */
package com.brileto.alingdu_parent.ui.video.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;

import java.io.File;

import rx.Observable;

public interface UploadContract {
    interface Model extends BaseModel {
        /**
         * Takes the course, teacher, title, description, template, class and student identifiers
         * as strings, plus the video File, and returns an Observable of the server's BaseResponse.
         */
        Observable<BaseResponse> uploadVideo(String CourseId, String TeacherId, String Title, String Description, String VideoTmpId, String ClassId, String StudentId, File file);
    }

    interface View extends BaseView {
        void returnUpload(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void uploadRequest(String CourseId, String TeacherId, String Title, String Description, String VideoTmpId, String ClassId, String StudentId, File file);
    }
}
