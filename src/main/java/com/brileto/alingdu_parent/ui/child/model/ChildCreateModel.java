/*
 * Supplies two service calls on the shared Api client. One fetches a ShareListBean for a
 * GetShareListBean query, and the other posts a CommentBean and returns the bare BaseResponse.
 * Both forward the shared cache-control value and app code ahead of the bean. Both pass the
 * response through unchanged and compose RxSchedulers.io_main() last, so the transformer covers
 * the whole chain.
 */
package com.brileto.alingdu_parent.ui.child.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.GetShareListBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.ui.child.contract.ChildCreateContract;

import rx.Observable;
import rx.functions.Func1;

public class ChildCreateModel implements ChildCreateContract.Model {
    /**
     * The mapping function below returns its argument as is, so subscribers get the ShareListBean
     * exactly as parsed.
     */
    @Override
    public Observable<ShareListBean> getReadShare(GetShareListBean getShareListBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").getReadShare(Api.getCacheControl(),AppApplication.getCode(),getShareListBean)
                .map(new Func1<ShareListBean, ShareListBean>() {
                    @Override
                    public ShareListBean call(ShareListBean baseShareListBean) {
                        return baseShareListBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Any status carried in the returned BaseResponse is for the subscriber to check.
     */
    @Override
    public Observable<BaseResponse> comment(CommentBean commentBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").comment(Api.getCacheControl(),AppApplication.getCode(),commentBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseRespose) {
                        return baseRespose;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
