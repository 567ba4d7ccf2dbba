package com.brileto.alingdu_parent.ui.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChangeNickname;
import com.brileto.alingdu_parent.ui.feature.mine.contract.ChangeNickContract;

import rx.Observable;

public class ChangeNickModel implements ChangeNickContract.Model {
    @Override
    public Observable<BaseResponse> updateNickname(ChangeNickname bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .updateNickname(Api.getCacheControl(), AppApplication.getCode(), bean)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
