/*
 * Lists and deletes videos through two Api calls. Each returns an Observable that passes the
 * parsed response through unchanged and applies the RxSchedulers io_main transformer.
 */
package com.brileto.alingdu_parent.ui.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.DeleteVideoBean;
import com.brileto.alingdu_parent.bean.GetMyVideoBean;
import com.brileto.alingdu_parent.bean.MyNewVideoBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.MyVideoContract;

import rx.Observable;
import rx.functions.Func1;

public class MyVideoModel implements MyVideoContract.Model {
    /**
     * The GetMyVideoBean carries all query values. The response is parsed as a MyNewVideoBean,
     * which map hands on whole.
     */
    @Override
    public Observable<MyNewVideoBean> getMyVideo(GetMyVideoBean videoBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getMyVideo(Api.getCacheControl(), AppApplication.getCode(),videoBean)
                .map(new Func1<MyNewVideoBean, MyNewVideoBean>() {
                    @Override
                    public MyNewVideoBean call(MyNewVideoBean myNewVideoBean) {
                        return myNewVideoBean;
                    }
                })
                .compose(RxSchedulers.<MyNewVideoBean>io_main());
    }

    /**
     * Deletion reports only a BaseResponse, so a caller that shows a list has to call getMyVideo
     * again to see the change.
     */
    @Override
    public Observable<BaseResponse> deleteVideo(DeleteVideoBean deleteVideoBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .deleteVideo(Api.getCacheControl(),AppApplication.getCode(),deleteVideoBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
