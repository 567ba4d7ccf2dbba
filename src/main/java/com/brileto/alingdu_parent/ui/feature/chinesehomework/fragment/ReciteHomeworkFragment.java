/*
 * Shows one recitation homework task: it loads the task detail page by page through the presenter,
 * fills a header with the child's own uploaded recording and teacher comment state, and lists
 * other students' submissions in a pull-to-refresh, load-more list. The child's recording plays
 * through the shared AudioPlayer, whose events come back to this fragment as a listener and are
 * relayed as RxBus messages that start or stop the frame animation on iv_anim. Teacher voice
 * comments play through MediaPlayUtil inside a dialog with their own animation. currentPage and
 * the adapter's page bean refresh flag are shared by the request, response and error paths, so
 * each refresh or load-more sets the flag before it sends a request.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework.fragment;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.GetReciteTaskDetailBean;
import com.brileto.alingdu_parent.bean.ReciteTaskDetail;
import com.brileto.alingdu_parent.music.AudioPlayer;
import com.brileto.alingdu_parent.music.OnPlayerEventListener;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.adapter.ReciteHomeworkAdapter;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.detail.ReciteTaskDetailContract;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.detail.ReciteTaskDetailModel;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.detail.ReciteTaskDetailPresenter;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.CenterDialog;
import com.brileto.alingdu_parent.widget.PlayLoadingDialog;
import com.brileto.alingdu_parent.widget.ReciteTaskRewardDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Serves as the MVP view for the recite task detail, as the list's refresh and load-more listener,
 * and as a player event listener.
 */
public class ReciteHomeworkFragment extends BaseFragment<ReciteTaskDetailPresenter, ReciteTaskDetailModel> implements ReciteTaskDetailContract.View,
        OnRefreshListener,
        OnLoadMoreListener, OnPlayerEventListener {
    /**
     * One-based page index: onRefresh resets it to 1, onLoadMore increments it, and showErrorTip
     * steps it back after a failed load-more.
     */
    public int currentPage = 1;
    /**
     * The adapter is built with this initial list, but each response then reassigns the field to
     * that response's student list.
     */
    List<ReciteTaskDetail.StudentList> datas = new ArrayList<>();
    ReciteHomeworkAdapter reciteHomeworkAdapter;//背诵作业
    /**
     * taskId and type come from the "taskId" and "READ_TYPE" arguments and stay 0 when no
     * arguments are set.
     */
    int taskId;//作业详情id
    int type;
    String mToken;//用户凭证
    String childId;//当前孩子id
    /**
     * The three teacher comment fields and commentTitle are only assigned when commentStatus is 1;
     * otherwise they keep whatever an earlier response put there.
     */
    String teacherComment;
    String teacherVoiceUrl;
    String teacherVoiceLength;
    /**
     * Relative path that the handler appends to a fixed audio base URL before playing.
     */
    String voiceUrl;
    String studentName;
    /**
     * studentTaskId and studentId are passed to the reward dialog when iv_encourage is clicked.
     */
    String studentTaskId;
    String studentId;
    RelativeLayout rlCommentLayout;
    ImageView ivEncourage;
    ImageView ivCover;
    String aidouNum;
    TextView tvVoiceLength;
    RelativeLayout rlPlayVoice;
    TextView tvDate;
    TextView tvStudentName;
    ImageView ivComment;
    ImageView ivVoice;
    IRecyclerView irecyclerView;
    TextView tvNoStudent;
    /**
     * Shown during the 1.5 second delay before playback and closed by handler message 1.
     */
    private Dialog playLoadingDialog;
    LinearLayout llLayout;
    TextView tvCompleteCount;
    RelativeLayout rlNoUploadHomework;
    RelativeLayout rlTitle;
    ImageView iv_anim;//播放动画
    /**
     * Two separate animations let the header recording and the dialog teacher voice be stopped on
     * their own.
     */
    AnimationDrawable animationDrawable;//动画
    AnimationDrawable animationDrawableDialog;//评论Dialog的语音播放动画
    String commentTitle;
    /**
     * Only the first response can switch the list to the empty placeholder; later responses always
     * go through setData.
     */
    boolean isFirstLoad = true;
    boolean isFirstInto = true;
    /**
     * Static, so it is shared by every instance of this fragment; it is true from handler message
     * 1 until a pause, a completion, onPause or a teacher voice takes over.
     */
    public static boolean isPlaying;

    @Override
    public void initPresenter() {
        // Binds this view and the model to the presenter; it has to happen before initView sends
        // the first request.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Registers for player events; the matching removal is in onDestroy, not onDestroyView.
        AudioPlayer.get().addOnPlayEventListener(this);
        if (getArguments() != null) {
            taskId = getArguments().getInt("taskId");
            type = getArguments().getInt("READ_TYPE");
        }
        // The token and child id from shared preferences go into every detail request.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        childId = SPUtils.getSharedStringData(getActivity(), "CHILD_ID");

        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reciteHomeworkAdapter = new ReciteHomeworkAdapter(getActivity(), datas);
        irecyclerView.setAdapter(reciteHomeworkAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // Loads page 1; whether setData replaces or appends this first result depends on the
        // adapter page bean's refresh flag at this point.
        currentPage = 1;
        getReciteTaskDetail();

        // The three subscriptions below receive the messages posted by onChange, onPlayerPause and
        // completePlay. The stop handlers check for null because no animation exists until
        // "start_anim1" has run once.
        mRxManager.on("stop_anim1", new Action1<Boolean>() {
            @Override
            public void call(Boolean isPlay) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    iv_anim.setImageResource(R.drawable.voice_three);
                }
            }
        });
        mRxManager.on("completePlay1", new Action1<Boolean>() {
            @Override
            public void call(Boolean isPlay) {
                if (animationDrawable!= null) {
                    animationDrawable.stop();
                    iv_anim.setImageResource(R.drawable.voice_three);
                }
            }
        });
        mRxManager.on("start_anim1", new Action1<Boolean>() {
            @Override
            public void call(Boolean isPlay) {
                // Setting the frame animation resource and reading it back through getDrawable
                // yields the AnimationDrawable that can be started and later stopped.
                iv_anim.setImageResource(R.drawable.voice_frame_anim);
                animationDrawable = (AnimationDrawable) iv_anim.getDrawable();
                animationDrawable.start();
            }
        });

    }


    /**
     * Leaving the screen pauses any playback and clears both playing flags and the header
     * animation, so the adapter and icon show a stopped state when the fragment returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().playPause();
        }
        ReciteHomeworkAdapter.isPlay = false;
        reciteHomeworkAdapter.notifyDataSetChanged();
        isPlaying = false;
        if (animationDrawable != null) {
            animationDrawable.stop();
            iv_anim.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * Visibility changes only log and clear isFirstInto; they do not trigger loading.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtils.loge("Fragment_界面可见");
            if (isFirstInto) {
                isFirstInto = false;
            }
        } else {
            LogUtils.loge("Fragment_界面不可见");
        }
    }

    /**
     * Requests the current page with a fixed page size of "10", sent as a string, together with
     * type, taskId and the child id.
     */
    private void getReciteTaskDetail() {
        mPresenter.reciteTaskDetailRequest(new GetReciteTaskDetailBean(mToken, currentPage, "10", type,
                taskId, childId));
    }

    /**
     * hasFinished decides whether the header shows the child's submission or the not-uploaded
     * placeholder. In both cases the completion count and the student list are then updated from
     * the same response.
     */
    @Override
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail) {
        LogUtils.loge("背诵作业-reciteTaskDetail = " + reciteTaskDetail);
        if (reciteTaskDetail.data.hasFinished) {
            //已上传作业
            rlTitle.setVisibility(View.VISIBLE);
            rlNoUploadHomework.setVisibility(View.GONE);
            //封面
            Glide.with(this)
                    .load("https://static.cdn.example/" + reciteTaskDetail.data.childrenTask.avatar)
                    .into(ivCover);
            //语音时长
            tvVoiceLength.setText(reciteTaskDetail.data.childrenTask.voiceLength);
            //发布时间
            tvDate.setText(reciteTaskDetail.data.childrenTask.createDate);
            //昵称
            tvStudentName.setText(reciteTaskDetail.data.childrenTask.studentName);
            //录音
            voiceUrl = reciteTaskDetail.data.childrenTask.voiceUrl;
            // Kept for the reward dialog and for the header's voice playback.
            studentTaskId = reciteTaskDetail.data.childrenTask.studentTaskId;
            studentId = reciteTaskDetail.data.childrenTask.studentId;
            studentName = reciteTaskDetail.data.childrenTask.studentName;

            //评论
            if (reciteTaskDetail.data.childrenTask.commentStatus == 1) {
                //有评论
                ivComment.setImageResource(R.drawable.comment_normal);
                // The comment area is only clickable when commentStatus is 1, which keeps
                // onViewClicked from opening a dialog with no comment data.
                rlCommentLayout.setClickable(true);
                commentTitle = reciteTaskDetail.data.childrenTask.commentTitle;
                teacherComment = reciteTaskDetail.data.childrenTask.teacherComment;
                teacherVoiceUrl = reciteTaskDetail.data.childrenTask.teacherVoiceUrl;
                teacherVoiceLength = reciteTaskDetail.data.childrenTask.teacherVoiceLength;
            } else {
                //没有评论
                ivComment.setImageResource(R.drawable.comment_no);
                rlCommentLayout.setClickable(false);
            }


        } else {
            rlTitle.setVisibility(View.GONE);
            rlNoUploadHomework.setVisibility(View.VISIBLE);
        }
        // For example, a studentCount of 12 shows "12 人完成".
        tvCompleteCount.setText(reciteTaskDetail.data.studentCount + " 人完成");
        datas = reciteTaskDetail.data.studentList;
        // An empty first page hides the list and shows tvNoStudent. An empty page later, such as
        // page 3 on load-more, goes to setData instead and marks the footer THE_END.
        if (isFirstLoad) {
            isFirstLoad = false;
            if (reciteTaskDetail.data.studentList.size() == 0) {
                tvNoStudent.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                setData(datas);
            }
        } else {
            setData(datas);
        }

    }

    @Override
    public void returnRewardStudent(BaseResponse rewardStudentBean) {

    }

    /**
     * Uses the refresh flag set by onRefresh or onLoadMore: a refresh stops the spinner and
     * replaces all rows, while a load-more appends a non-empty page and hides the footer, or marks
     * the end when the page is empty.
     */
    private void setData(List<ReciteTaskDetail.StudentList> studentLists) {
        if (reciteHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            reciteHomeworkAdapter.replaceAll(studentLists);
        } else {
            if (studentLists.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                reciteHomeworkAdapter.addAll(studentLists);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }


    /**
     * The base class inflates the layout; ButterKnife then binds its annotated fields to that
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_aloudhomework;
    }

    /**
     * The refresh flag is set before the request so that setData and showErrorTip treat the result
     * as a refresh.
     */
    @Override
    public void onRefresh() {
        reciteHomeworkAdapter.getPageBean().setRefresh(true);
        irecyclerView.setRefreshing(true);
        currentPage = 1;
        getReciteTaskDetail();
    }

    /**
     * For example, page 2 becomes 3 and the footer shows loading; if the request fails,
     * showErrorTip sets the page back to 2.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        reciteHomeworkAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        getReciteTaskDetail();
    }

    /**
     * A failed refresh only stops the spinner. A failed load-more hides the footer and undoes the
     * page increment, so the next load-more asks for the same page again.
     */
    @Override
    public void showErrorTip(String msg) {
        if (reciteHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
        } else {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            currentPage--;
        }
    }

    /**
     * Only cancels the shared LoadingDialog; showLoading opens nothing here.
     */
    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showLoading(String title) {

    }

    /**
     * Dispatches clicks on the encourage icon, the header voice icon and the comment area.
     */
    public void onViewClicked(View view) {
        final ImageView iv_animDialog;
        switch (view.getId()) {
            case R.id.iv_encourage:
                //发送奖励
                SPUtils.setSharedStringData(getActivity(), "AWARD_STUDENT", studentName);
                ReciteTaskRewardDialog.showDialogForLoading(
                        getActivity(), true, studentId, studentTaskId);
                break;
            case R.id.iv_voice:
                // When already playing, message 2 pauses after 1.5 seconds. Otherwise a loading
                // dialog is shown and message 1 starts playback after the same delay.
                if (isPlaying) {
                    mHandler.sendEmptyMessageDelayed(2, 1500);
                } else {
                    playLoadingDialog = new PlayLoadingDialog(getActivity(), R.layout.dialog_play_loading);
                    playLoadingDialog.show();
                    mHandler.sendEmptyMessageDelayed(1, 1500);
                }
                break;

            case R.id.rl_comment_layout:
                //老师评论
                if (!StringUtil.isEmpty(teacherComment) && !StringUtil.isEmpty(teacherVoiceUrl)) {
                    //有评论，有语音
                    CenterDialog dialog = new CenterDialog(getActivity(), R.layout.dialog_comment, new int[]{R.id.dialog_cancel,
                            R.id.voice_layout});
                    dialog.show();
                    TextView dialog_commentTitle = (TextView) dialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(commentTitle);
                    EditText editText = (EditText) dialog.findViewById(R.id.et_read);
                    // Four leading spaces indent the first line of the comment text.
                    editText.setText("    " + teacherComment);
                    TextView tv_voiceLength = (TextView) dialog.findViewById(R.id.voice_length);
                    // TimeUtil formats the stored voice length string for display.
                    tv_voiceLength.setText(TimeUtil.getVoiceLength(teacherVoiceLength));

                    iv_animDialog = (ImageView) dialog.findViewById(R.id.iv_anim);
                    dialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog centerDialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    dialog.dismiss();
                                    // Closing the dialog stops the teacher voice if it is still
                                    // playing.
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
                                    // Before the teacher voice plays, any header recording that is
                                    // playing or still preparing is stopped and its animation
                                    // reset, so the two players never sound together.
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                        AudioPlayer.get().stopPlayer();
                                        isPlaying = false;
                                        if (animationDrawable != null) {
                                            animationDrawable.stop();
                                            iv_anim.setImageResource(R.drawable.voice_three);
                                        }
                                    }
                                    // A tap while the teacher voice is playing stops it; a tap
                                    // while it is idle starts the dialog animation and streams the
                                    // voice from the audio base URL plus teacherVoiceUrl.
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);
                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(getActivity(), "https://audio.cdn.example/" + teacherVoiceUrl);
                                        // When playback ends by itself, the dialog icon goes back
                                        // to the still frame.
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                stopAnim(iv_animDialog);
                                            }
                                        });
                                    }
                                    break;
                            }
                        }
                    });

                } else if (!StringUtil.isEmpty(teacherComment)) {
                    //仅评论，没语音
                    CenterDialog dialog1 = new CenterDialog(getActivity(), R.layout.dialog_comment1, new int[]{R.id.dialog_cancel,
                            R.id.voice_layout});
                    dialog1.show();
                    TextView dialog_commentTitle1 = (TextView) dialog1.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle1.setText(commentTitle);
                    dialog1.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    dialog1.dismiss();
                                    break;
                            }
                        }
                    });
                    // The comment is shown in an EditText; tapping it hides the soft keyboard.
                    EditText editText1 = (EditText) dialog1.findViewById(R.id.et_read);
                    editText1.setText("    " + teacherComment);
                    editText1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            KeyBordUtil.hideSoftKeyboard(view);
                        }
                    });
                } else {
                    //无评论，仅语音
                    CenterDialog dialog2 = new CenterDialog(getActivity(), R.layout.dialog_comment2, new int[]{R.id.dialog_cancel,
                            R.id.voice_layout});
                    dialog2.show();
                    TextView dialog_commentTitle2 = (TextView) dialog2.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle2.setText(commentTitle);
                    TextView tv_voiceLength1 = (TextView) dialog2.findViewById(R.id.voice_length);
                    tv_voiceLength1.setText(TimeUtil.getVoiceLength(teacherVoiceLength));

                    // Same voice toggle as the text-and-voice dialog, but bound to this layout's
                    // own animation view.
                    iv_animDialog = (ImageView) dialog2.findViewById(R.id.iv_anim);

                    dialog2.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    dialog2.dismiss();
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
                                    // Stops the header recording first, as in the text-and-voice
                                    // dialog, before toggling the teacher voice.
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                        AudioPlayer.get().stopPlayer();
                                        isPlaying = false;
                                        if (animationDrawable != null) {
                                            animationDrawable.stop();
                                            iv_anim.setImageResource(R.drawable.voice_three);
                                        }
                                    }
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);
                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(getActivity(), "https://audio.cdn.example/" + teacherVoiceUrl);
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                stopAnim(iv_animDialog);
                                            }
                                        });
                                    }
                                    break;
                            }
                        }
                    });
                }

                break;
        }
    }


    /**
     * Runs the delayed actions from the voice click. Message 1 closes the loading dialog, sets
     * isPlaying, plays the recording from the audio base URL plus voiceUrl and refreshes the
     * adapter with stop cleared; message 2 clears isPlaying and pauses.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    PlayLoadingDialog.closeDialog(playLoadingDialog);
                    isPlaying = true;
                    AudioPlayer.get().play("https://audio.cdn.example/" + voiceUrl);
                    reciteHomeworkAdapter.setStop(false);
                    reciteHomeworkAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    isPlaying = false;
                    AudioPlayer.get().pausePlayer();
                    break;
            }
        }
    };

    /**
     * The animation is kept in the shared animationDrawableDialog field, so stopAnim always stops
     * the most recently started dialog animation.
     */
    private void startAnim(ImageView iv_anim) {
        iv_anim.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable) iv_anim.getDrawable();
        animationDrawableDialog.start();
    }

    /**
     * Resets the given view to the still frame only when a dialog animation has been started
     * before.
     */
    private void stopAnim(ImageView iv_anim) {
        if (animationDrawableDialog != null) {
            animationDrawableDialog.stop();
            iv_anim.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * Posts "start_anim1" only when isPlaying is set, which happens when playback started from the
     * header voice button. Otherwise it only refreshes the list rows.
     */
    @Override
    public void onChange(String path) {
        if (isPlaying) {
            RxBus.getInstance().post("start_anim1", true);
        }
        reciteHomeworkAdapter.notifyDataSetChanged();
    }


    /**
     * Buffering progress and the start event are ignored; the header animation starts from
     * onChange instead.
     */
    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onPlayerStart() {

    }

    /**
     * Pausing stops the header animation through the "stop_anim1" subscription and refreshes the
     * rows.
     */
    @Override
    public void onPlayerPause() {
        RxBus.getInstance().post("stop_anim1", true);
        reciteHomeworkAdapter.notifyDataSetChanged();
    }

    /**
     * On completion the animation resets through "completePlay1", and both the adapter's static
     * isPlay and isPlaying are cleared.
     */
    @Override
    public void completePlay() {
        RxBus.getInstance().post("completePlay1", true);
        ReciteHomeworkAdapter.isPlay = false;
        reciteHomeworkAdapter.notifyDataSetChanged();
        isPlaying = false;
    }

    /**
     * Unregisters the listener added in initView, so AudioPlayer stops calling back into this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayer.get().removeOnPlayEventListener(this);
    }

    /**
     * Playback progress is not shown on this screen.
     */
    @Override
    public void onPublish(int progress) {

    }
}
