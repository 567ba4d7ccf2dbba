/*
 * Model behind the video detail screen, feeding MyVideoDetailPresenter through five methods that
 * each turn one request bean into one service call. Every call has the same shape: it gets the
 * service from Api.getDefault, passes Api.getCacheControl() and AppApplication.getCode() ahead of
 * the bean, keeps the element type unchanged, and applies RxSchedulers.io_main(). Callers
 * therefore receive a stream that is already composed. The class holds no fields, so the calls
 * share no state and can be made in any order.
 */
package com.brileto.alingdu_parent.ui.mine.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CommentVideoBean;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.bean.GetVideoCommentBean;
import com.brileto.alingdu_parent.bean.GetVideoDetail;
import com.brileto.alingdu_parent.bean.MyVideoDetailBean;
import com.brileto.alingdu_parent.bean.ShareContentBean;
import com.brileto.alingdu_parent.bean.VideoCommentBean;
import com.brileto.alingdu_parent.bean.VideoFollowBean;
import com.brileto.alingdu_parent.ui.mine.contract.MyVideoDetailContract;

import rx.Observable;
import rx.functions.Func1;

public class MyVideoDetailModel implements MyVideoDetailContract.Model {
    @Override
    public Observable<MyVideoDetailBean> getVideoDetail(GetVideoDetail getVideoDetail) {
        // The detail and comment-list calls return typed beans, while the write calls below
        // (saveComment, videoFollow) return only BaseResponse.
        return Api.getDefault(0, AppApplication.getAppContext(),"1003").getVideoDetail(Api.getCacheControl(),AppApplication.getCode(),getVideoDetail)
                .map(new Func1<MyVideoDetailBean, MyVideoDetailBean>() {
                    @Override
                    public MyVideoDetailBean call(MyVideoDetailBean myVideoDetailBean) {
                        return myVideoDetailBean;
                    }
                }).compose(RxSchedulers.<MyVideoDetailBean>io_main());
    }

    @Override
    public Observable<VideoCommentBean> getVideoComment(GetVideoCommentBean getVideoCommentBean) {
        // GetVideoCommentBean carries every parameter of the comment query; this method adds only
        // the cache-control value and the app code.
        return Api.getDefault(0, AppApplication.getAppContext(),"1003").getVideoComment(Api.getCacheControl(),AppApplication.getCode(),getVideoCommentBean)
                .map(new Func1<VideoCommentBean, VideoCommentBean>() {
                    @Override
                    public VideoCommentBean call(VideoCommentBean videoCommentBean) {
                        return videoCommentBean;
                    }
                }).compose(RxSchedulers.<VideoCommentBean>io_main());
    }

    @Override
    public Observable<BaseResponse> saveComment(CommentVideoBean commentVideoBean) {
        // The bean is sent as is, and no field of CommentVideoBean is checked before the call, so
        // empty text reaches the service unchanged.
        return Api.getDefault(0, AppApplication.getAppContext(),"1003").saveComment(Api.getCacheControl(),AppApplication.getCode(),commentVideoBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> videoFollow(VideoFollowBean videoFollowBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"1003").videoFollow(Api.getCacheControl(),AppApplication.getCode(),videoFollowBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<ShareContentBean> getShareContent(GetShareBean getShareBean) {
        // This calls getShareContent on the service and yields ShareContentBean. SettingModel
        // differs: it sends the same GetShareBean type to getAppShareContent and gets AppShareBean
        // back.
        return Api.getDefault(0, AppApplication.getAppContext(),"1003").getShareContent(Api.getCacheControl(),AppApplication.getCode(),getShareBean)
                .map(new Func1<ShareContentBean, ShareContentBean>() {
                    @Override
                    public ShareContentBean call(ShareContentBean shareContentBean) {
                        return shareContentBean;
                    }
                }).compose(RxSchedulers.<ShareContentBean>io_main());
    }
}
