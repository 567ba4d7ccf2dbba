/*
 * Declares the settings screen's calls on the common MVP bases: log out by user id, and fetch app
 * share content. loginOut yields a BaseResponse for returnLoginOut. getShareContent takes a
 * GetShareBean and yields an AppShareBean for returnShareContent. Each Presenter request mirrors
 * its Model method's arguments.
 */
package com.brileto.alingdu_parent.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.AppShareBean;
import com.brileto.alingdu_parent.bean.GetShareBean;

import rx.Observable;

/**
 *
 * @description 设置页面
 *              获取分享内容
 *              登出
 */

public interface SettingContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> loginOut(String userId);

        Observable<AppShareBean> getShareContent(GetShareBean getShareBean);
    }

    interface View extends BaseView {
        void returnLoginOut(BaseResponse response);

        void returnShareContent(AppShareBean appShareBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loginOutRequest(String userId);

        public abstract void shareContentRequest(GetShareBean getShareBean);
    }
}
