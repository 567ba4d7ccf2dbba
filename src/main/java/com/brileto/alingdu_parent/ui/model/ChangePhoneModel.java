package com.brileto.alingdu_parent.ui.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChangePhoneBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.ChangePhoneContract;
import com.brileto.alingdu_parent.ui.main.model.RegisterModel;

import rx.Observable;

/**
 * 更换手机号: 获取和校验验证码同注册 (RegisterModel), 再更新手机号
 */
public class ChangePhoneModel extends RegisterModel implements ChangePhoneContract.Model {

    @Override
    public Observable<BaseResponse> updatePhone(ChangePhoneBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .updatePhone(Api.getCacheControl(), AppApplication.getCode(), bean)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
