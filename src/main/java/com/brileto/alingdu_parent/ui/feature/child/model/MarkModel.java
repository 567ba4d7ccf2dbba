/*
 * Groups the four service calls behind MarkContract. getPingFen fetches a PingFenBean and
 * getBeanCount fetches a BeanCount for a user id. rewardStudent and daFen send their beans and
 * emit a BaseResponse. Each calls the shared Api service with the cache-control header and app
 * code before its own argument, maps the result back unchanged and composes
 * RxSchedulers.io_main(). With no fields, the calls share no state.
 */
package com.brileto.alingdu_parent.ui.feature.child.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.DaFenBean;
import com.brileto.alingdu_parent.bean.GetPfBean;
import com.brileto.alingdu_parent.bean.PingFenBean;
import com.brileto.alingdu_parent.bean.RewardStudentBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.MarkContract;

import rx.Observable;
import rx.functions.Func1;

public class MarkModel implements MarkContract.Model {
    @Override
    public Observable<PingFenBean> getPingFen(GetPfBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getPingFen(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<PingFenBean, PingFenBean>() {
                    @Override
                    public PingFenBean call(PingFenBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<PingFenBean>io_main());
    }

    @Override
    public Observable<BaseResponse> rewardStudent(RewardStudentBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .rewardStudent(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BeanCount> getBeanCount(String USER_ID) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getBeanCount(Api.getCacheControl(), AppApplication.getCode(), USER_ID)
                .map(new Func1<BeanCount, BeanCount>() {
                    @Override
                    public BeanCount call(BeanCount baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BeanCount>io_main());
    }

    @Override
    public Observable<BaseResponse> daFen(DaFenBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .daFen(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }


}
