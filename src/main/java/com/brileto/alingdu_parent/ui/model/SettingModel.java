/*
 * Backs the settings screen with two Api calls, logging a user out and fetching the app's share
 * content. Each is returned as an Observable that passes the parsed response through and applies
 * the RxSchedulers io_main transformer.
 */
package com.brileto.alingdu_parent.ui.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AppShareBean;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.SettingContract;

import rx.Observable;
import rx.functions.Func1;

public class SettingModel implements SettingContract.Model {
    /**
     * Sends only the userId and touches no local data, so any clearing of stored login state is
     * left to whoever subscribes.
     */
    @Override
    public Observable<BaseResponse> loginOut(String userId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .loginOut(Api.getCacheControl(),AppApplication.getCode(),userId)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Although this method is named getShareContent, it calls the Api's getAppShareContent and
     * returns an AppShareBean.
     */
    @Override
    public Observable<AppShareBean> getShareContent(GetShareBean getShareBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getAppShareContent(Api.getCacheControl(),AppApplication.getCode(),getShareBean)
                .map(new Func1<AppShareBean, AppShareBean>() {
                    @Override
                    public AppShareBean call(AppShareBean appShareBean) {
                        return appShareBean;
                    }
                })
                .compose(RxSchedulers.<AppShareBean>io_main());
    }


}
