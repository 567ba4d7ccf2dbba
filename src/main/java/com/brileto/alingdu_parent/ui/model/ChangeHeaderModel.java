package com.brileto.alingdu_parent.ui.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChangeHeaderBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.ChangeHeaderContract;

import rx.Observable;

public class ChangeHeaderModel implements ChangeHeaderContract.Model {
    @Override
    public Observable<BaseResponse> updateHeader(ChangeHeaderBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .updateHeader(Api.getCacheControl(), AppApplication.getCode(), bean)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
