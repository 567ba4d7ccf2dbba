/*
 * Groups the View, Model and Presenter roles for a video's detail screen, with five independent
 * calls: loading the detail, loading comments, posting a comment, following, and fetching share
 * content. Each Model method returns an Observable of exactly the type its View callback takes,
 * and a concrete Presenter implements the five request methods.
 */
package com.brileto.alingdu_parent.ui.feature.mine.contract;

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
 * My Video Detail
 */

public interface MyVideoDetailContract {
	interface View extends BaseView {
		void returnMyVideoDetail(MyVideoDetailBean data);

		void returnVideoComment(VideoCommentBean data);

		void returnCommentVideo(BaseResponse data);

		void returnVideoFollow(BaseResponse data);

		void returnShareContent(ShareContentBean data);
	}

	interface Model extends BaseModel {
		Observable<MyVideoDetailBean> getVideoDetail(GetVideoDetail bean);

		/**
		 * VideoCommentBean carries the Comment entries that VideoDetailAdapter shows, and that
		 * adapter's header row reads a MyVideoDetailBean attached to the first entry.
		 */
		Observable<VideoCommentBean> getVideoComment(GetVideoCommentBean video);

		Observable<BaseResponse> saveComment(CommentVideoBean video);

		Observable<BaseResponse> videoFollow(VideoFollowBean video);

		/**
		 * This returns a ShareContentBean, whereas SettingContract gets an AppShareBean from the
		 * same GetShareBean request type.
		 */
		Observable<ShareContentBean> getShareContent(GetShareBean video);
	}

	abstract static class Presenter extends BasePresenter<View, Model> {
		public abstract void myVideoDetailRequest(GetVideoDetail bean);

		public abstract void videoCommentRequest(GetVideoCommentBean video);

		public abstract void CommentVideoRequest(CommentVideoBean video);

		public abstract void videoFollowRequest(VideoFollowBean video);

		public abstract void shareContentRequest(GetShareBean bean);
	}
}
