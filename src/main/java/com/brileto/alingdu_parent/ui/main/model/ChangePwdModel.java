package com.brileto.alingdu_parent.ui.main.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChangePwdBean;
import com.brileto.alingdu_parent.ui.main.contract.ChangePwdContract;

import rx.Observable;

public class ChangePwdModel implements ChangePwdContract.Model {
    @Override
    public Observable<BaseResponse> updatePasswd(ChangePwdBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .updatePasswd(Api.getCacheControl(), AppApplication.getCode(), bean)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
