/*
 * Declares the nickname-change interaction as a Model, View and Presenter trio on the common MVP
 * bases. updateNickname on the Model yields an Observable of BaseResponse, matching the parameter
 * of returnUpdateNick. The Presenter's updateNickRequest takes the same ChangeNickname argument.
 */
package com.brileto.alingdu_parent.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.ChangeNickname;

import rx.Observable;

/**
 *
 * @description 修改昵称接口
 */

public interface ChangeNickContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> updateNickname(ChangeNickname changeNickname);
    }

    interface View extends BaseView {

        void returnUpdateNick(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void updateNickRequest(ChangeNickname changeNickname);
    }
}
