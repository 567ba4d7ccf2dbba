package com.brileto.alingdu_parent.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.BindChildBean;
import com.brileto.alingdu_parent.bean.LoginBean;
import com.brileto.alingdu_parent.bean.NewBindData;
import com.brileto.alingdu_parent.bean.UserBean;

import rx.Observable;

/**
 * @description 绑定孩子
 */
public interface BindChildContract {
    interface Model extends BaseModel {
        Observable<UserBean> userLogin(LoginBean loginBean);

        Observable<NewBindData> getChildInfo(BindChildBean bean);
    }

    interface View extends BaseView {
        void returnUserInfo(UserBean userBean);

        void returnChildInfo(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<BindChildContract.View, BindChildContract.Model> {
        public abstract void userLoginRequest(LoginBean loginBean);

        public abstract void childInfoRequest(BindChildBean bean);
    }
}
