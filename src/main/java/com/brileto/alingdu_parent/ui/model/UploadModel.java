/*
 * Uploads a video file together with its text fields as one multipart request, and returns the
 * server's BaseResponse as an Observable with the RxSchedulers io_main transformer applied.
 */
package com.brileto.alingdu_parent.ui.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.ui.feature.video.contract.UploadContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class UploadModel implements UploadContract.Model {
    @Override
    public Observable<BaseResponse> uploadVideo(String schoolId, String title, String subtitle, String keyword, String des, String userId, String child,File file) {


        // okhttp reads the file only when the body is written, so the file must stay readable
        // until the upload is sent. A null file throws at once.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The part name muiltRequest and the file's own name are what the server receives for the
        // uploaded file.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("muiltRequest",file.getName(), requestFile);
        // Each text field becomes a separate body. Its String is converted to UTF-8 bytes, so a
        // null argument throws.
        RequestBody filed1 = RequestBody.create(MediaType.parse("multipart/form-data"), schoolId);//学校id
        RequestBody filed2 = RequestBody.create(MediaType.parse("multipart/form-data"), title);//视频标题
        RequestBody filed3 = RequestBody.create(MediaType.parse("multipart/form-data"), subtitle);//视频副标题
        RequestBody filed4 = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);//视频关键字
        RequestBody filed5 = RequestBody.create(MediaType.parse("multipart/form-data"), des);//视频描述
        RequestBody filed6 = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody filed7 = RequestBody.create(MediaType.parse("multipart/form-data"), child);

        // filed1 to filed7 and the file part are passed by position, so their order must match the
        // parameters of uploadVideo.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .uploadVideo(Api.getCacheControl(), AppApplication.getCode(),filed1,filed2,filed3,filed4,filed5,filed6,filed7,body)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());

    }
}
