/*
 * Declares the "my child" screen's two calls on the common MVP bases. The first loads the child
 * data by user id, and its Observable carries a MyChildBean that returnMyChild receives. The
 * second changes a binding through a ChangeBindBean, and its BaseResponse goes to
 * returnChangeBind. Each Presenter request takes the same arguments as its Model counterpart.
 */
package com.brileto.alingdu_parent.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.ChangeBindBean;
import com.brileto.alingdu_parent.bean.MyChildBean;

import rx.Observable;

/**
 *
 * @description 我的孩子
 */

public interface MyChildContract {
    interface Model extends BaseModel {
        Observable<MyChildBean> getMyChild(String userId);

        Observable<BaseResponse> changeBind(ChangeBindBean changeBindBean);
    }

    interface View extends BaseView {
        void returnMyChild(MyChildBean myChildBean);

        void returnChangeBind(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void myChildRequest(String userId);

        public abstract void changeBindRequest(ChangeBindBean changeBindBean);
    }
}
