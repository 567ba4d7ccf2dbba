/*
 * Backs the reading-share screen with four requests: loading shared notes, commenting, supporting,
 * and rewarding a student for a note. Each builds its call from Api.getDefault, forwards its
 * arguments or bean, returns the parsed response unchanged from map and applies the RxSchedulers
 * io_main transformer. Nothing is stored between calls.
 */
package com.brileto.alingdu_parent.ui.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.NoteRewardStudentBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.SupportBean;
import com.brileto.alingdu_parent.ui.feature.book.contract.ReadShareContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadShareModel implements ReadShareContract.Model {
    /**
     * The four filters travel as separate Strings in the order userId, studentId, bookId,
     * starRating. This order must match the Api method's parameters, because all four are Strings
     * and a swap would still compile.
     */
    @Override
    public Observable<ShareListBean> getShareList(String userId, String studentId, String bookId, String starRating) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getShareList(Api.getCacheControl(),  AppApplication.getCode()+"",userId,studentId,bookId,starRating)
                .map(new Func1<ShareListBean, ShareListBean>() {
                    @Override
                    public ShareListBean call(ShareListBean response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<ShareListBean>io_main());
    }

    /**
     * comment and support both post a single bean and get back only a BaseResponse.
     */
    @Override
    public Observable<BaseResponse> comment(CommentBean commentBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .comment(Api.getCacheControl(),  AppApplication.getCode()+"",commentBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> support(SupportBean supportBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .support(Api.getCacheControl(), AppApplication.getCode()+"",supportBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Unlike the three methods above, this one passes AppApplication.getCode() without string
     * concatenation.
     */
    @Override
    public Observable<BaseResponse> noteRewardStudent(NoteRewardStudentBean noteRewardStudentBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .noteRewardStudent(Api.getCacheControl(), AppApplication.getCode(),noteRewardStudentBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
