/*
 * Builds the two network calls for the homework detail screen on the API client from
 * Api.getDefault. Each call sends the cache-control value, the app code and a request bean. Each
 * returned Observable goes through the io_main transformer from RxSchedulers, and nothing runs
 * until the presenter subscribes.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework.detail;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetReciteTaskDetailBean;
import com.brileto.alingdu_parent.bean.ReciteTaskDetail;
import com.brileto.alingdu_parent.bean.RewardStudentBean;

import rx.Observable;
import rx.functions.Func1;

public class ReciteTaskDetailModel implements ReciteTaskDetailContract.Model {
    @Override
    public Observable<ReciteTaskDetail> getReciteTaskDetail(GetReciteTaskDetailBean getReciteTaskDetailBean) {
        // The same client arguments and header values are used by both calls, so changes here
        // should be mirrored in rewardStudent.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").getReciteTaskDetail(Api.getCacheControl(),AppApplication.getCode(),getReciteTaskDetailBean)
                .map(new Func1<ReciteTaskDetail, ReciteTaskDetail>() {

                    @Override
                    public ReciteTaskDetail call(ReciteTaskDetail reciteTaskDetail) {
                        // Identity mapping: the parsed detail passes through unchanged.
                        return reciteTaskDetail;
                    }
                })
                .compose(RxSchedulers.<ReciteTaskDetail>io_main());
    }

    @Override
    public Observable<BaseResponse> rewardStudent(RewardStudentBean rewardStudentBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").rewardStudent(Api.getCacheControl(),AppApplication.getCode(),rewardStudentBean)
                .map(new Func1<BaseResponse, BaseResponse>() {

                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        // Identity mapping as in getReciteTaskDetail; the response is forwarded as
                        // received.
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
