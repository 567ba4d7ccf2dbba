/*
 * Shows one video with its comment list below it, and lets the user post comments and share the
 * video. initView reads the video id from the intent, wires the list and inputs, and asks the
 * presenter for share content and video details. The details reply starts the player and only then
 * requests the first page of comments, so the details are ready to insert as the list's first row.
 * Refresh, load more and a successful post all reload comments through the same page-numbered
 * request. The bottom input bar is opened and closed by toggling the field's focusability, which
 * drives the keyboard through onFocusChange.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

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

import butterknife.Bind;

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
import com.brileto.alingdu_parent.ui.mine.adapter.VideoDetailAdapter;
import com.brileto.alingdu_parent.ui.mine.contract.MyVideoDetailContract;
import com.brileto.alingdu_parent.ui.mine.model.MyVideoDetailModel;
import com.brileto.alingdu_parent.ui.mine.presenter.MyVideoDetailPresenter;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.MessageEditText;
import com.brileto.alingdu_parent.widget.ShareWindow;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class VideoDetailActivity extends BaseActivity<MyVideoDetailPresenter, MyVideoDetailModel>
        implements MyVideoDetailContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener, View.OnFocusChangeListener {
    private String url = "http://flv3.bn.netease.com/videolib3/1708/26/NwOuQ8483/SD/NwOuQ8483-mobile.mp4";
    @Bind(R.id.videoplayer)
    JCVideoPlayerStandard jcVideoPlayerStandard;
    @Bind(R.id.irc_video_detail)
    IRecyclerView mIRecyclerView;
    /**
     * One-based page number sent with each comment request; it is reset to 1 on refresh and raised
     * by one on each load-more.
     */
    private int currentPage = 1;
    /**
     * List handed to the adapter at creation; later pages reach the adapter through replaceAll and
     * addAll rather than through this field.
     */
    private List<VideoCommentBean.Comment> data = new ArrayList<>();
    private VideoDetailAdapter mVideoDetailAdapter;
    private String mVidioId;
    private String mVideoCover;
    private int mCheckStatus;
    @Bind(R.id.et_message)
    MessageEditText et_message;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.ll_share)
    LinearLayout ll_share;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.rl_foot_bar)
    RelativeLayout rl_foot_bar;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    private String mComment_info;
    /**
     * Detail reply kept so returnVideoComment can prepend it as a header row on page 1; it is null
     * until returnMyVideoDetail runs.
     */
    private MyVideoDetailBean videoDetailBean;
    private String commentContent;
    private ShareWindow mShareWindow;
    /**
     * Share text, title and image used by the one-key share methods; it stays null until
     * returnShareContent arrives, and those methods do nothing while it is null.
     */
    private ShareContentBean.ShareContent mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_videodetail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mVidioId = getIntent().getStringExtra("vidioId");
        mVideoCover = getIntent().getStringExtra("videoCover");
        mCheckStatus = getIntent().getIntExtra("checkStatus", -1);
        // Only a default branch exists, so the setup below runs for every status value, including
        // the -1 used when the extra is missing.
        switch (mCheckStatus) {
            default:

                LogUtils.loge("传过来的参数" + mVidioId);
                data.clear();
                mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mVideoDetailAdapter = new VideoDetailAdapter(mContext, data);
                mIRecyclerView.setAdapter(mVideoDetailAdapter);
                mIRecyclerView.setOnRefreshListener(this);
                mIRecyclerView.setOnLoadMoreListener(this);
                et_message.setOnClickListener(this);//点击文字出现输入框，监听键盘状态
                tv_message.setOnClickListener(this);
                iv_back.setOnClickListener(this);
                tv_send.setOnClickListener(this);
                iv_share.setOnClickListener(this);

                // Share content and video details are requested together here; comments are not
                // requested until returnMyVideoDetail.
                mPresenter.shareContentRequest(new GetShareBean(AppApplication.getToken(), "1", mVidioId));


                mPresenter.myVideoDetailRequest(new GetVideoDetail(AppApplication.getToken(), mVidioId));


                et_message.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {


                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Non-empty text is kept in commentContent and restyles the send button
                        // with a white label; clearing the field, as closeSoftPanel does, switches
                        // back to the other drawable and the hint colour.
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

                et_message.setOnFocusChangeListener(this);

                // A back action reported by the field closes the whole panel, hiding the bar and
                // clearing the text, in the same way as after sending.
                et_message.setListener(new MessageEditText.SoftPanelBackListener() {
                    @Override
                    public void onClickBack() {
                        closeSoftPanel();
                    }
                });

                tv_send.setOnClickListener(this);


                // Any sender of a "close" event through mRxManager also closes the input panel.
                mRxManager.on("close", new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        closeSoftPanel();
                    }
                });
                break;
        }


    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    //视频详情返回数据
    @Override
    public void returnMyVideoDetail(MyVideoDetailBean myVideoDetailBean) {
        LogUtils.loge("返回的视频详情数据为" + myVideoDetailBean.toString());
        videoDetailBean = myVideoDetailBean;
        // The stored video path is appended to a fixed host and handed to the player, and clicking
        // its start button begins playback without user action.
        jcVideoPlayerStandard.setUp("http://vod.media.example/" + myVideoDetailBean.data.vedioData.vedioUrl, 0, "");
        jcVideoPlayerStandard.startButton.performClick();

        // Comments are requested only after the details arrive, so videoDetailBean is already set
        // when page 1 comes back and can head the list.
        mPresenter.videoCommentRequest(new GetVideoCommentBean(AppApplication.getToken(), mVidioId, currentPage + "", "10"));
    }

    //返回视频评论信息
    @Override
    public void returnVideoComment(VideoCommentBean videoCommentBean) {
        LogUtils.loge("返回的视频评论数据为" + videoCommentBean.toString());
        // This local list shadows the field of the same name, and the header row is inserted into
        // the reply's own list.
        List<VideoCommentBean.Comment> data = videoCommentBean.data;
        // The reply's total is saved under the key "comment" on every page, so the value from the
        // last reply received is the one that remains.
        SPUtils.setSharedStringData(mContext, "comment", videoCommentBean.total);
        // On page 1 an empty Comment carrying the video details goes to index 0, so a first page
        // of 10 comments yields 11 rows; if the details are still null, no header is added.
        if (currentPage == 1) {
            VideoCommentBean.Comment comment = new VideoCommentBean.Comment();
            if (videoDetailBean != null) {
                comment.setMyVideoDetailBean(videoDetailBean);
                data.add(0, comment);
            }
        }

        // The flag set last by onRefresh or onLoadMore picks the path. A refresh replaces
        // everything and stops the spinner. A load-more appends the page and hides the footer, or
        // shows the end footer when the page is empty.
        if (mVideoDetailAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mVideoDetailAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mVideoDetailAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }


    }

    @Override
    public void returnCommentVideo(BaseResponse baseResponse) {
        LogUtils.loge("返回评论视频信息" + baseResponse.toString());
        // A posted comment is shown by reloading from page 1, which replaces the list and rebuilds
        // the header.
        onRefresh();
    }

    @Override
    public void returnVideoFollow(BaseResponse baseResponse) {

    }

    @Override
    public void returnShareContent(ShareContentBean shareContentBean) {
        LogUtils.loge("返回的视频分享内容为" + shareContentBean.toString());
        mData = shareContentBean.data;
    }

    @Override
    public void onRefresh() {
        // The refresh flag must be set before the request so that returnVideoComment replaces the
        // list instead of appending to it.
        mVideoDetailAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.videoCommentRequest(new GetVideoCommentBean(AppApplication.getToken(), mVidioId, currentPage + "", "10"));
    }


    @Override
    public void onLoadMore(View loadMoreView) {

        mVideoDetailAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // For example, after pages 1 and 2 this asks for page 3 with a size of 10, and the reply
        // is appended.
        currentPage++;
        mPresenter.videoCommentRequest(new GetVideoCommentBean(AppApplication.getToken(), mVidioId, currentPage + "", "10"));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //返回
            case R.id.iv_back:
                finish();
                break;

            //发送
            case R.id.tv_send:
                // The trimmed text is posted, then the panel closes and clears the field; the list
                // reloads once returnCommentVideo is called.
                mComment_info = et_message.getText().toString().trim();
                mPresenter.CommentVideoRequest(new CommentVideoBean(AppApplication.getToken(), mVidioId, mComment_info));
                closeSoftPanel();
                break;

            case R.id.tv_message:
                openSoftPanel();
                break;

            case R.id.iv_share:
                share(v);
                break;

            default:

                break;
        }
    }


    /**
     * Removing focusability makes the focused field lose focus, which calls onFocusChange with
     * false and hides the keyboard; clearing the text resets the send button through the text
     * watcher.
     */
    private void closeSoftPanel() {
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");// 清空回复框的内容
    }

    /**
     * Focusability has to be restored first because closeSoftPanel and onFocusChange turn it off;
     * requestFocus then calls onFocusChange with true, which shows the keyboard.
     */
    private void openSoftPanel() {
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    private void share(View v) {

        // Each press inside the popup is routed by view id either to one platform's share method
        // or to dismiss.
        mShareWindow = new ShareWindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        mShareWindow.dismiss();
                        break;

                    case R.id.iv_qq:

                        shareToQQ();
                        break;

                    case R.id.iv_wechat:
                        shareToWetchat();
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
        // The popup is shown along the bottom edge of the window that holds the pressed share
        // icon.
        mShareWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);


    }

    /**
     * The three one-key share methods differ only in the platform name, and each returns silently
     * until share content has arrived.
     */
    private void shareToWetchat() {
        if (mData == null) {
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);
        oks.setText(mData.shareContent);

        oks.setTitle(mData.shareTitle);

        oks.setPlatform(Wechat.NAME);
        // 启动分享GUI
        oks.show(mContext);
    }

    private void shareToFriends() {
        if (mData == null) {
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);
        oks.setText(mData.shareContent);

        oks.setTitle(mData.shareTitle);

        oks.setPlatform(WechatMoments.NAME);
        // 启动分享GUI
        oks.show(mContext);
    }

    private void shareToQQ() {
        if (mData == null) {
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);
        oks.setText(mData.shareContent);

        oks.setTitle(mData.shareTitle);

        oks.setPlatform(QQ.NAME);
        // 启动分享GUI
        oks.show(mContext);
    }

    private void shareToQZone() {

        // This method fills Platform.ShareParams itself and shares straight through the QZone
        // platform object without the share GUI; its result callbacks are empty.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("测试分享的标题");
        sp.setTitleUrl("http://sharesdk.cn"); // 标题的超链接
        sp.setText("测试分享的文本");
        sp.setImageUrl("http://www.someserver.com/测试图片网络地址.jpg");
        sp.setSite("发布分享的网站名称");
        sp.setSiteUrl("发布分享网站的地址");
        Platform qzone = ShareSDK.getPlatform (QZone.NAME);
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
        }); // 设置分享事件回调
        // 执行图文分享
        qzone.share(sp);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 此方法用来监听键盘的状态（弹起、关闭）
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Gaining focus forces the keyboard open; losing it also turns off focusability, so a tap
        // cannot refocus the field until openSoftPanel restores it.
        if (hasFocus) {
            //显示键盘
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
        } else

        {

            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);

            //收起键盘
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing every player on both pause and destroy stops playback once the screen leaves
        // the foreground.
        JCVideoPlayer.releaseAllVideos();

    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

}
