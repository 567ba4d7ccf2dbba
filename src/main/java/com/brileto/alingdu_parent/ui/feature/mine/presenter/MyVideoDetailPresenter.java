/*
 * Backs a video detail screen with five independent requests: the video's details, its comments,
 * posting a comment, a follow action and share content. Each method asks mModel for an observable,
 * subscribes with an RxSubscriber whose success handler forwards the typed result to one view
 * callback, and adds the subscription to mRxManage. No state is shared between the requests, and
 * the presenter does not sequence them or make one wait for another. In every method a failure is
 * only logged, and the view gets no error callback.
 */
package com.brileto.alingdu_parent.ui.feature.mine.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.CommentVideoBean;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.bean.GetVideoCommentBean;
import com.brileto.alingdu_parent.bean.GetVideoDetail;
import com.brileto.alingdu_parent.bean.MyVideoDetailBean;
import com.brileto.alingdu_parent.bean.ShareContentBean;
import com.brileto.alingdu_parent.bean.VideoCommentBean;
import com.brileto.alingdu_parent.bean.VideoFollowBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.MyVideoDetailContract;

public class MyVideoDetailPresenter extends MyVideoDetailContract.Presenter {
    @Override
    public void myVideoDetailRequest(GetVideoDetail bean) {
        mRxManage.add(mModel.getVideoDetail(bean)
                .subscribe(new RxSubscriber<MyVideoDetailBean>(mContext,true) {
                    @Override
                    protected void _onNext(MyVideoDetailBean myVideoDetailBean) {
                        mView.returnMyVideoDetail(myVideoDetailBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }

    @Override
    public void videoCommentRequest(GetVideoCommentBean bean) {
        mRxManage.add(mModel.getVideoComment(bean)
                .subscribe(new RxSubscriber<VideoCommentBean>(mContext,false) {
                    @Override
                    protected void _onNext(VideoCommentBean videoCommentBean) {
                        mView.returnVideoComment(videoCommentBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }

    @Override
    public void CommentVideoRequest(CommentVideoBean bean) {
        // The reply to a posted comment is only relayed, and the presenter does not reload the
        // comments afterwards. Any refresh of the list must be started from the view, for example
        // by calling videoCommentRequest again.
        mRxManage.add(mModel.saveComment(bean)
        .subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnCommentVideo(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void videoFollowRequest(VideoFollowBean bean) {
        mRxManage.add(mModel.videoFollow(bean)
        .subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnVideoFollow(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void shareContentRequest(GetShareBean bean) {
        // This getShareContent result is typed as ShareContentBean, while SettingPresenter's
        // getShareContent result is typed as AppShareBean.
        mRxManage.add(mModel.getShareContent(bean)
                .subscribe(new RxSubscriber<ShareContentBean>(mContext,false) {
                    @Override
                    protected void _onNext(ShareContentBean shareContentBean) {
                        mView.returnShareContent(shareContentBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }
}
