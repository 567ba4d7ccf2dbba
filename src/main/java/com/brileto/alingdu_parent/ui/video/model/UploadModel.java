/*
 * Builds a multipart upload request from seven text fields and one file, and returns the server's
 * reply as an Observable of BaseResponse. Each text argument becomes its own form-data body, and
 * the file becomes a named part. The request is made through the service returned by
 * Api.getDefault, with the cache-control header and application code passed alongside.
 */
package com.brileto.alingdu_parent.ui.video.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.ui.video.contract.UploadContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class UploadModel implements UploadContract.Model {

    @Override
    public Observable<BaseResponse> uploadVideo(String token, String vedioName, String vedioDesc, String pressName, String vedioTime, String bookCover, String vedioImage, File file) {

        // OkHttp reads the file's bytes when the request body is written, not here, so the file
        // must still exist when the upload actually runs.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent under the form field name muiltRequest, with the file's own name as its
        // filename.
        MultipartBody.Part body_file = MultipartBody.Part.createFormData("muiltRequest",file.getName(), requestFile);

        // Each text field gets a separate part body; the order passed to uploadVideo below must
        // follow the service method's parameter order, since Java binds them by position.
        RequestBody body_token = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody body_vedioName = RequestBody.create(MediaType.parse("multipart/form-data"), vedioName);
        RequestBody body_vedioDesc = RequestBody.create(MediaType.parse("multipart/form-data"), vedioDesc);
        RequestBody body_pressName = RequestBody.create(MediaType.parse("multipart/form-data"), pressName);
        RequestBody body_vedioTime = RequestBody.create(MediaType.parse("multipart/form-data"), vedioTime);
        RequestBody body_bookCover = RequestBody.create(MediaType.parse("multipart/form-data"), bookCover);
        RequestBody body_vedioImage = RequestBody.create(MediaType.parse("multipart/form-data"), vedioImage);

        // compose is applied last, so the io_main scheduling transformer covers the whole chain
        // above it.
        return Api.getDefault(0, AppApplication.getAppContext(), "1003")
                .uploadVideo(Api.getCacheControl(), AppApplication.getCode(),
                        body_token,body_vedioName,body_vedioDesc,body_pressName,body_vedioTime,body_bookCover,body_vedioImage,body_file)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
