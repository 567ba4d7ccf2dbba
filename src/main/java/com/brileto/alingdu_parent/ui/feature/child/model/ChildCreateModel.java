/*
 * Provides the two service calls behind ChildCreateContract. One fetches a ShareListBean for a
 * GetShareListBean, and the other sends a CommentBean and emits a BaseResponse. Both pass the
 * cache-control header and app code first and return Observables composed with
 * RxSchedulers.io_main().
 */
package com.brileto.alingdu_parent.ui.feature.child.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.GetShareListBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.ChildCreateContract;

import rx.Observable;
import rx.functions.Func1;

public class ChildCreateModel implements ChildCreateContract.Model {
    @Override
    public Observable<ShareListBean> getReadShare(GetShareListBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getReadShare(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<ShareListBean, ShareListBean>() {
                    @Override
                    public ShareListBean call(ShareListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<ShareListBean>io_main());
    }

    @Override
    public Observable<BaseResponse> comment(CommentBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .comment(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }


}
