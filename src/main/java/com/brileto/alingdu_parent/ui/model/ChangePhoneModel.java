package com.brileto.alingdu_parent.ui.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChangePhoneBean;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.ChangePhoneContract;

import rx.Observable;

public class ChangePhoneModel implements ChangePhoneContract.Model {
    @Override
    public Observable<BaseResponse> getVerificationCode(GetVerificationCodeBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getVerificationCode(Api.getCacheControl(), AppApplication.getCode(), bean)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * 短信验证: 手机号, 验证码, 类型, token
     */
    @Override
    public Observable<BaseResponse> checkCode(String phoneNo, String code, String type, String token) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .checkCode(Api.getCacheControl(), AppApplication.getCode(), phoneNo, code, type, token)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> updatePhone(ChangePhoneBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .updatePhone(Api.getCacheControl(), AppApplication.getCode(), bean)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
