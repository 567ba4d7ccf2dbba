/*
 * Declares the video detail screen's five calls on the common MVP bases: load details, save a
 * comment, load the comment list, like the video, and fetch share content. Each Model method
 * returns an rx Observable, and the Observable's element type matches the parameter of one View
 * callback. The pairs are MyVideoDetailBean with returnMyVideoDetail, VideoCommentBean with
 * returnVideoComment, ShareContentBean with returnShareContent, and BaseResponse with the
 * comment-save and like callbacks. Each Presenter request takes the same single bean argument as
 * its Model method. The VideoCommentBean comments are what VideoDetailAdapter binds.
 */
package com.brileto.alingdu_parent.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.CommentVideoBean;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.bean.GetVideoCommentBean;
import com.brileto.alingdu_parent.bean.GetVideoDetail;
import com.brileto.alingdu_parent.bean.MyVideoDetailBean;
import com.brileto.alingdu_parent.bean.ShareContentBean;
import com.brileto.alingdu_parent.bean.VideoCommentBean;
import com.brileto.alingdu_parent.bean.VideoFollowBean;

import rx.Observable;

/**
 *
 * @description 视频详情
 *              提交评论
 *              查看评论列表
 *              视频点赞
 *              获取分享内容
 */

public interface MyVideoDetailContract {
    interface Model extends BaseModel {
        Observable<MyVideoDetailBean> getVideoDetail(GetVideoDetail getVideoDetail);

        Observable<BaseResponse> saveComment(CommentVideoBean commentVideoBean);

        Observable<VideoCommentBean> getVideoComment(GetVideoCommentBean getVideoCommentBean);

        Observable<BaseResponse> videoFollow(VideoFollowBean videoFollowBean);

        /**
         * Share content here arrives as a ShareContentBean, while SettingContract's method of the
         * same name and argument yields an AppShareBean.
         */
        Observable<ShareContentBean> getShareContent(GetShareBean getShareBean);
    }

    interface View extends BaseView {
        void returnMyVideoDetail(MyVideoDetailBean myVideoDetailBean);

        void returnCommentVideo(BaseResponse response);

        void returnVideoComment(VideoCommentBean videoCommentBean);

        void returnVideoFollow(BaseResponse response);

        void returnShareContent(ShareContentBean shareContentBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void myVideoDetailRequest(GetVideoDetail getVideoDetail);

        public abstract void CommentVideoRequest(CommentVideoBean commentVideoBean);

        public abstract void videoCommentRequest(GetVideoCommentBean getVideoCommentBean);

        public abstract void videoFollowRequest(VideoFollowBean videoFollowBean);

        public abstract void shareContentRequest(GetShareBean getShareBean);
    }
}
