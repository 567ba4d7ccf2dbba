/*
 * Serves the parent profile: reading parent details for an id, updating the header with a
 * ChangeHeaderBean, and reading a bean count. Each method builds its request from Api.getDefault
 * with the same arguments, passes Api.getCacheControl and AppApplication.getCode ahead of its own
 * argument, and returns the response through an identity map. RxSchedulers.io_main is applied
 * last. No fields are shared, so the three calls can run in any order.
 */
package com.brileto.alingdu_parent.ui.main.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.ChangeHeaderBean;
import com.brileto.alingdu_parent.bean.ParentBean;
import com.brileto.alingdu_parent.ui.main.contract.MineContract;

import rx.Observable;
import rx.functions.Func1;

public class MineModel implements MineContract.Model {
    /**
     * parentId is a plain string, forwarded with no check, and the ParentBean response reaches the
     * subscriber unchanged.
     */
    @Override
    public Observable<ParentBean> getParentInfo(String parentId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getParentInfo(Api.getCacheControl(), AppApplication.getCode(), parentId)
                .map(new Func1<ParentBean, ParentBean>() {
                    @Override
                    public ParentBean call(ParentBean parentBean) {
                        return parentBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * The response is a raw BaseResponse, so the subscriber only gets its generic fields, not a
     * typed payload for the new header.
     */
    @Override
    public Observable<BaseResponse> updateHeader(ChangeHeaderBean changeHeaderBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .updateHeader(Api.getCacheControl(), AppApplication.getCode(), changeHeaderBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same endpoint and argument as ChildModel.getBeanCount; any change to this request should be
     * made in both places to keep the screens consistent.
     */
    @Override
    public Observable<BeanCount> getBeanCount(String parentId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getBeanCount(Api.getCacheControl(), AppApplication.getCode(), parentId)
                .map(new Func1<BeanCount, BeanCount>() {
                    @Override
                    public BeanCount call(BeanCount beanCount) {
                        return beanCount;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
