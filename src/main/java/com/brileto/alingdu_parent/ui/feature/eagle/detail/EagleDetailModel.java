/*
 * Builds the two network requests of the detail screen as Observables. Each method gets the API
 * service from Api.getDefault with the same three arguments, and passes the cache-control value,
 * the application code turned into text, and the request bean. It then composes
 * RxSchedulers.io_main onto the chain before returning it.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.detail;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.EagleDetail;
import com.brileto.alingdu_parent.bean.EagleDetailBean;
import com.brileto.alingdu_parent.bean.PlayCountBean;

import rx.Observable;
import rx.functions.Func1;

public class EagleDetailModel implements EagleDetailContract.Model {
    @Override
    public Observable<EagleDetail> getEagleDetail(EagleDetailBean eagleDetailBean) {
        // The map returns its input unchanged, so subscribers get the EagleDetail exactly as the
        // service call produced it.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").
                getEagleDetail(Api.getCacheControl(), AppApplication.getCode()+"", eagleDetailBean)
                .map(new Func1<EagleDetail, EagleDetail>() {
                    @Override
                    public EagleDetail call(EagleDetail eagleDetail) {
                        return eagleDetail;
                    }
                }).compose(RxSchedulers.<EagleDetail>io_main());
    }

    @Override
    public Observable<BaseResponse> getPlayCount(PlayCountBean playCountBean) {
        // Same chain as getEagleDetail, but with the play-count call and a BaseResponse result.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").
                getPlayCount(Api.getCacheControl(), AppApplication.getCode()+"", playCountBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
