/*
 * Model for the video list screen with two calls: one loads the list described by GetMyVideoBean,
 * the other deletes the video named in DeleteVideoBean. Both get the service from Api.getDefault
 * with the same three arguments, put the cache-control value and app code first, and apply the
 * RxSchedulers io_main transformer before returning.
 */
package com.brileto.alingdu_parent.ui.mine.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.DeleteVideoBean;
import com.brileto.alingdu_parent.bean.GetMyVideoBean;
import com.brileto.alingdu_parent.bean.MyNewVideoBean;
import com.brileto.alingdu_parent.ui.mine.contract.MyVideoContract;

import rx.Observable;
import rx.functions.Func1;

public class MyVideoModel implements MyVideoContract.Model {
    @Override
    public Observable<MyNewVideoBean> getMyVideo(GetMyVideoBean getMyVideoBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"1003").getMyVideo(Api.getCacheControl(),AppApplication.getCode(),getMyVideoBean)
                .map(new Func1<MyNewVideoBean, MyNewVideoBean>() {
                    @Override
                    public MyNewVideoBean call(MyNewVideoBean myVideoBean) {
                        return myVideoBean;
                    }
                }).compose(RxSchedulers.<MyNewVideoBean>io_main());
    }

    @Override
    public Observable<BaseResponse> deleteVideo(DeleteVideoBean deleteVideoBean) {
        // The delete yields only a BaseResponse, not a MyNewVideoBean, so a caller that wants the
        // current list must call getMyVideo again.
        return Api.getDefault(0, AppApplication.getAppContext(),"1003").deleteVideo(Api.getCacheControl(),AppApplication.getCode(),deleteVideoBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
