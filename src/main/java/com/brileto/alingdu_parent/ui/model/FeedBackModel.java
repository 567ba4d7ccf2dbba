package com.brileto.alingdu_parent.ui.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.FeedBackBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.FeedBackContract;

import rx.Observable;

public class FeedBackModel implements FeedBackContract.Model {
    @Override
    public Observable<BaseResponse> saveFeedBack(FeedBackBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .saveFeedBack(Api.getCacheControl(), AppApplication.getCode(), bean)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
