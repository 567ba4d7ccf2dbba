/*
 * Supplies the three server calls behind the reading-share screen: a paged list of shares for a
 * book, posting a comment and posting a support. Each call obtains the API service with the same
 * arguments, adds the cache-control value and the application code as text, and returns an
 * Observable composed with io_main that ReadSharePresenter subscribes to.
 */
package com.brileto.alingdu_parent.ui.book.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.SupportBean;
import com.brileto.alingdu_parent.ui.book.contract.ReadShareContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadShareModel implements ReadShareContract.Model {

    @Override
    public Observable<ShareListBean> getShareList(String token, String bookId,String currentPage,String pageSize) {
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").getShareList(Api.getCacheControl(), AppApplication.getCode()+"", token, bookId,currentPage,pageSize)
                .map(new Func1<ShareListBean, ShareListBean>() {
                    @Override
                    public ShareListBean call(ShareListBean bookListBean) {
                        return bookListBean;
                    }
                }).compose(RxSchedulers.<ShareListBean>io_main());
    }

    @Override
    public Observable<BaseResponse> comment(CommentBean commentBean) {
        // The whole CommentBean is sent as the request body, and the reply is a plain BaseResponse
        // with no typed payload.
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").comment(Api.getCacheControl(), AppApplication.getCode()+"", commentBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> support(SupportBean commentBean) {
        // Sends the SupportBean the same way comment sends its bean, and likewise yields only a
        // BaseResponse.
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").support(Api.getCacheControl(), AppApplication.getCode()+"", commentBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
