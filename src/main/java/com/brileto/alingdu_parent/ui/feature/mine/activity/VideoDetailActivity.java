/*
 * Shows one video, chosen by intent extras, plays it, and lists its comments in a paged
 * pull-to-refresh list with a comment bar and share options. initView wires the listeners and asks
 * the presenter for share content and video detail. returnMyVideoDetail starts playback and only
 * then requests the first comment page, so the detail header can head that page.
 * returnVideoComment reads the adapter's page-bean refresh flag, set by onRefresh or onLoadMore,
 * to either replace or append rows. openSoftPanel, closeSoftPanel and onFocusChange together drive
 * the comment bar and keyboard, and the share dialogs read the mData that returnShareContent
 * stores.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.CommentVideoBean;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.bean.GetVideoCommentBean;
import com.brileto.alingdu_parent.bean.GetVideoDetail;
import com.brileto.alingdu_parent.bean.MyVideoDetailBean;
import com.brileto.alingdu_parent.bean.ShareContentBean;
import com.brileto.alingdu_parent.bean.VideoCommentBean;
import com.brileto.alingdu_parent.ui.feature.mine.adapter.VideoDetailAdapter;
import com.brileto.alingdu_parent.ui.feature.mine.contract.MyVideoDetailContract;
import com.brileto.alingdu_parent.ui.feature.mine.presenter.MyVideoDetailPresenter;
import com.brileto.alingdu_parent.ui.model.MyVideoDetailModel;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.MessageEditText;
import com.brileto.alingdu_parent.widget.ShareWindow;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * 视频详情界面
 */

public class VideoDetailActivity extends BaseActivity<MyVideoDetailPresenter, MyVideoDetailModel> implements MyVideoDetailContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener, View.OnFocusChangeListener {
    JCVideoPlayerStandard jcVideoPlayerStandard;
    private String url = "http://flv3.bn.netease.com/videolib3/1708/26/NwOuQ8483/SD/NwOuQ8483-mobile.mp4";
    IRecyclerView mIRecyclerView;
    /**
     * One-based comment page number sent with every comment request; onRefresh resets it to 1 and
     * onLoadMore increments it before requesting.
     */
    private int currentPage = 1;
    private VideoDetailAdapter mVideoDetailAdapter;
    /**
     * Backing list handed to the adapter; it is cleared in initView before the adapter is built.
     */
    private List<VideoCommentBean.Comment> data = new ArrayList<>();
    private String mVidioId;
    /**
     * Set by returnMyVideoDetail; while it is null, page 1 of the comments gets no header row.
     */
    private MyVideoDetailBean videoDetailBean;
    private String mVideoCover;
    MessageEditText et_message;
    TextView tv_send;
    LinearLayout ll_share;
    ImageView iv_share;
    TextView tv_message;
    RelativeLayout rl_foot_bar;
    ImageView iv_back;
    private String mComment_info;

    private ShareWindow mShareWindow;
    /**
     * Share content; it stays null until returnShareContent runs, and the share dialog ignores
     * platform taps until then.
     */
    private ShareContentBean.ShareContent mData;
    private String commentContent;
    /**
     * Holds -1 when the intent carries no checkStatus extra.
     */
    private int mCheckStatus;

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so its results come back through the
        // return* callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Every request below sends mVidioId, so a missing "vidioId" extra means null is sent as
        // the id.
        mVidioId = getIntent().getStringExtra("vidioId");
        mVideoCover = getIntent().getStringExtra("videoCover");
        mCheckStatus = getIntent().getIntExtra("checkStatus",-1);
        LogUtils.loge("传过来的参数" + mVidioId);
        data.clear();
        //设置RecycleView数据配置
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mVideoDetailAdapter = new VideoDetailAdapter(mContext, data);
        mIRecyclerView.setAdapter(mVideoDetailAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);

        // All these clicks land in onClick, which branches on the view id.
        et_message.setOnClickListener(this);
        tv_message.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        iv_share.setOnClickListener(this);

        //请求分享接口
        mPresenter.shareContentRequest(new GetShareBean(AppApplication.getToken(),"1",mVidioId));

        //服务器请求数据
        mPresenter.myVideoDetailRequest(new GetVideoDetail(AppApplication.getToken(), mVidioId));

        //设置发送联动
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only non-empty text updates commentContent; clearing the box restyles the send
                // button but leaves the previous value in place.
                if (!StringUtil.isEmpty(s.toString())) {
                    commentContent = s.toString();
                    tv_send.setBackgroundResource(R.drawable.shape_send_unable);
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_send.setBackgroundResource(R.drawable.shape_send_enable);
                    tv_send.setTextColor(getResources().getColor(R.color.login_hint));
                }
            }
        });
        // Focus changes go to onFocusChange, which shows or hides the keyboard.
        et_message.setOnFocusChangeListener(this);
        // Pressing back while typing, as reported by MessageEditText's listener, collapses the
        // comment bar the same way a send does.
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });
        tv_send.setOnClickListener(this);

        // A "close" event on the RxManager bus also collapses the bar; its Boolean payload is
        // ignored.
        mRxManager.on("close", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                closeSoftPanel();
            }
        });
    }

    /*
    * 接收视频详情信息
    * */
    @Override
    public void returnMyVideoDetail(MyVideoDetailBean myVideoDetailBean) {
        LogUtils.loge("返回的视频详情数据为" + myVideoDetailBean.toString());
        // Kept so that returnVideoComment can put the detail at the head of page 1.
        videoDetailBean = myVideoDetailBean;
        jcVideoPlayerStandard.setUp("http://vod.video.example/" + myVideoDetailBean.data.vedioData.vedioUrl
                , 0, "");

        // The simulated tap on the start button starts playback without user action; comments are
        // requested only after this point, so the detail is present when page 1 is built.
        jcVideoPlayerStandard.startButton.performClick();
        //请求视频评论
        mPresenter.videoCommentRequest(new GetVideoCommentBean(AppApplication.getToken(), mVidioId, currentPage + "", "10"));
    }

    /*
    * 解析视屏评论数据
    * */
    @Override
    public void returnVideoComment(VideoCommentBean videoCommentBean) {
        LogUtils.loge("返回的视频评论数据为" + videoCommentBean.toString());

        // The header row is inserted into this server-supplied list itself, not into a copy.
        List<VideoCommentBean.Comment> list = videoCommentBean.data;
        // The total comment count is stored under "comment" in shared preferences on every page,
        // not just the first.
        SPUtils.setSharedStringData(mContext,"comment",videoCommentBean.total);
        // On page 1 a synthetic Comment that carries the video detail goes to index 0, so the
        // adapter's first row is the detail; for example, 10 comments become 11 rows, but if the
        // detail has not arrived yet there is no header.
        if (currentPage == 1) {
            VideoCommentBean.Comment comment = new VideoCommentBean.Comment();
            if (videoDetailBean != null) {
                comment.setMyVideoDetailBean(videoDetailBean);
                list.add(0, comment);
            }

        }

        // The flag is true after onRefresh and false after onLoadMore: a refresh stops the spinner
        // and replaces all rows, a non-empty extra page is appended with the footer hidden, and an
        // empty one shows the THE_END footer.
        if (mVideoDetailAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mVideoDetailAdapter.replaceAll(list);
        } else {
            if (list.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mVideoDetailAdapter.addAll(list);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnVideoFollow(BaseResponse baseResponse) {

    }

    @Override
    public void returnCommentVideo(BaseResponse baseResponse) {
        // After a comment is posted, the list reloads from page 1 so the new comment appears.
        LogUtils.loge("返回评论视频信息" + baseResponse.toString());
        //刷新列表，显示评论
        onRefresh();
    }

    @Override
    public void returnShareContent(ShareContentBean shareContentBean) {
        LogUtils.loge("返回的视频分享内容为"+shareContentBean.toString());
        // Stores the share text, title and image that the WeChat, Moments and QQ share methods
        // read.
        mData = shareContentBean.data;
    }

    @Override
    public void onRefresh() {
        // The refresh flag must be set before the request so that returnVideoComment replaces
        // rather than appends.
        mVideoDetailAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.videoCommentRequest(new GetVideoCommentBean(AppApplication.getToken(), mVidioId, currentPage + "", "10"));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mVideoDetailAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // For example, after page 1 this requests page 2 with page size "10".
        currentPage++;
        //加载更多视频评论
        mPresenter.videoCommentRequest(new GetVideoCommentBean(AppApplication.getToken(), mVidioId, currentPage + "", "10"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share(view);
                break;
            case R.id.tv_message:
                openSoftPanel();
                break;
            case R.id.tv_send:
                //评论视频
                mComment_info = et_message.getText().toString().trim();
                if (!StringUtil.isEmpty(mComment_info)) {
                    mPresenter.CommentVideoRequest(new CommentVideoBean(AppApplication.getToken(), mVidioId, mComment_info));
                }
                closeSoftPanel();
                break;

        }
    }

    //关闭软键盘
    private void closeSoftPanel() {
        // Making the box unfocusable and clearing its text hides the bar and discards any unsent
        // draft.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }

    /**
     * The bar is made visible before requestFocus because a GONE view cannot take focus; gaining
     * focus then triggers onFocusChange(true), which shows the keyboard.
     */
    private void openSoftPanel() {
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    private void share(View v) {
        // A new ShareWindow is built on every tap of the share icon.
        mShareWindow = new ShareWindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until share content has arrived, only the cancel button does anything.
                if (mData == null && v.getId() != R.id.tv_cancel) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        mShareWindow.dismiss();
                        break;
                    case R.id.iv_wechat:
                        shareToWetchat();
                        break;
                    case R.id.iv_qq:
                        shareToQQ();
                        break;
                    case R.id.iv_friends:
                        shareToFriends();
                        break;
                    case R.id.iv_qzone:
                        shareToQZone();
                        break;
                }
            }
        });
        // The window is anchored to the tapped icon's window and pinned to the bottom of it.
        mShareWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void shareToWetchat() {
        // Fills OnekeyShare with the server's share content and fixes the platform to WeChat, so
        // no platform picker appears; the Moments and QQ methods below differ only in the platform
        // name.
        OnekeyShare oks = new OnekeyShare();
        //设置分享的图片
        oks.setImageUrl(mData.shareImage);
        //设置分享内容
        oks.setText(mData.shareContent);
        //设置标题
        oks.setTitle(mData.shareTitle);
        oks.setPlatform(Wechat.NAME);
        // 启动分享GUI
        oks.show(mContext);
    }


    private void shareToFriends() {
        OnekeyShare oks = new OnekeyShare();
        //设置分享的图片
        oks.setImageUrl(mData.shareImage);
        //设置分享内容
        oks.setText(mData.shareContent);
        //设置标题
        oks.setTitle(mData.shareTitle);
        // Same as the WeChat share, aimed at WeChat Moments.
        oks.setPlatform(WechatMoments.NAME);
        // 启动分享GUI
        oks.show(mContext);
    }


    private void shareToQQ() {
        OnekeyShare oks = new OnekeyShare();
        //设置分享的图片
        oks.setImageUrl(mData.shareImage);
        //设置分享内容
        oks.setText(mData.shareContent);
        //设置标题
        oks.setTitle(mData.shareTitle);
        // Same as the WeChat share, aimed at QQ.
        oks.setPlatform(QQ.NAME);
        // 启动分享GUI
        oks.show(mContext);
    }

    private void shareToQZone() {
        // Unlike the other three, this builds ShareParams from fixed strings instead of mData and
        // shares straight through the QZone Platform; the listener's callbacks have empty bodies.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("测试分享的标题");
        sp.setTitleUrl("http://sharesdk.cn"); // 标题的超链接
        sp.setText("测试分享的文本");
        sp.setImageUrl("http://www.someserver.com/测试图片网络地址.jpg");
        sp.setSite("发布分享的网站名称");
        sp.setSiteUrl("发布分享网站的地址");
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 执行图文分享
        qzone.share(sp);

    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Forced showing on gain and hiding on loss tie the keyboard to the message box's focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (b) {
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
        } else {
            // After losing focus the box is also made unfocusable, so it cannot refocus until
            // openSoftPanel enables it again.
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all video players when the screen is destroyed.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases playback on pause; coming back does not restart it, because only the detail
        // response starts the player.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * The loading and error callbacks from the presenter have empty bodies, so no indicator or
     * message is shown here.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public int getLayoutId() {
        // Layout whose views VideoDetailActivity_ViewBinding looks up by id.
        return R.layout.activity_videodetail;
    }
}
