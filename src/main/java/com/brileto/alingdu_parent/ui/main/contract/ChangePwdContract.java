package com.brileto.alingdu_parent.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.ChangePwdBean;

import rx.Observable;

/**
 * @description 修改密码
 */
public interface ChangePwdContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> updatePasswd(ChangePwdBean bean);
    }

    interface View extends BaseView {
        void returnUpdatePasswd(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<ChangePwdContract.View, ChangePwdContract.Model> {
        public abstract void updatePasswdRequest(ChangePwdBean bean);
    }
}
