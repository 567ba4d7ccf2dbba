/*
 * Declares the avatar-change interaction as a Model, View and Presenter trio built on the common
 * MVP base types. The Model's updateHeader returns an rx Observable of BaseResponse, and that same
 * type is what the View's returnUpdateHeader accepts. The Presenter exposes updateHeaderRequest
 * with the same ChangeHeaderBean argument as the Model call.
 */
package com.brileto.alingdu_parent.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.ChangeHeaderBean;

import rx.Observable;

/**
 *
 * @description 修改头像
 */

public interface ChangeHeaderContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> updateHeader(ChangeHeaderBean changeHeaderBean);
    }

    interface View extends BaseView {
        void returnUpdateHeader(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<ChangeHeaderContract.View, ChangeHeaderContract.Model> {
        public abstract void updateHeaderRequest(ChangeHeaderBean changeHeaderBean);
    }
}
