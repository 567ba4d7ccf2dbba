package com.brileto.alingdu_parent.ui.main.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ForgetPassword;
import com.brileto.alingdu_parent.ui.main.contract.SettingPasswordContract;

import rx.Observable;

public class SettingPasswordModel implements SettingPasswordContract.Model {
    @Override
    public Observable<BaseResponse> forgetPasswd(ForgetPassword bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .forgetPasswd(Api.getCacheControl(), AppApplication.getCode(), bean)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
