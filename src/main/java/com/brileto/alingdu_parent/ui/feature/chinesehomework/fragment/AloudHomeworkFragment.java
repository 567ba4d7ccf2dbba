/*
 * Shows one reading-aloud task for a parent: the child's own recording with its teacher comment,
 * and a paged list of classmates who finished it. initView reads the task arguments and saved
 * credentials, then asks the presenter for page 1. The presenter's answer arrives in
 * returnReciteTaskDetail, which fills the header and hands the page to setData. Playback of the
 * child's recording goes through AudioPlayer. Its callbacks post "start_anim", "stop_anim" and
 * "completePlay" bus events, which the handlers from initView turn into the header animation. The
 * teacher's voice comment plays through MediaPlayUtil inside a dialog, with its own animation
 * field.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.brileto.alingdu_parent.ui.feature.chinesehomework.adapter.AloudHomeworkAdapter;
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
 * Description:朗读作业Fragment页面
 */
public class AloudHomeworkFragment extends BaseFragment<ReciteTaskDetailPresenter, ReciteTaskDetailModel> implements ReciteTaskDetailContract.View, OnRefreshListener, OnLoadMoreListener, OnPlayerEventListener {
    /**
     * Frame animation on iv_anim for the child's recording; it stays null until the first
     * "start_anim" event, so every stop path checks it first.
     */
    AnimationDrawable animationDrawable;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_play_voice)
    RelativeLayout rlPlayVoice;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.rl_comment_layout)
    RelativeLayout rlCommentLayout;
    @BindView(R.id.iv_anim)
    ImageView iv_anim;
    @BindView(R.id.tv_complete_count)
    TextView tvCompleteCount;
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.tv_voice_length)
    TextView tvVoiceLength;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_teacher_comment)
    TextView tvTeacherComment;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    /**
     * One-based page number sent with each request. onRefresh sets it to 1, onLoadMore adds one,
     * and showErrorTip takes one back after a failed load-more.
     */
    public int currentPage = 1;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_no_student)
    TextView tvNoStudent;
    /**
     * Starts as the empty list given to the adapter, then is replaced by each response's
     * studentList rather than filled in place.
     */
    List<ReciteTaskDetail.StudentList> datas = new ArrayList<>();
    String mToken;
    @BindView(R.id.iv_encourage)
    ImageView ivEncourage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_no_upload_homework)
    RelativeLayout rlNoUploadHomework;
    int taskId;
    int type;
    /**
     * Only the first response may swap the list for the "no students" text; later empty pages go
     * through setData instead.
     */
    boolean isFirstLoad = true; //第一次进入标识
    /**
     * Filled only when the task is finished. The teacher fields are also set only when
     * commentStatus is 1; otherwise they keep their earlier values, null at first.
     */
    String voiceUrl, teacherVoiceUrl, teacherComment, commentTitle, teacherVoiceLength, studentTaskId, studentId, studentName;
    AloudHomeworkAdapter aloudHomeworkAdapter;
    /**
     * Shown during the 1.5 second delay before the recording starts, and closed by handler message
     * 1.
     */
    private Dialog playLoadingDialog;
    /**
     * Static, so its value is shared by every instance of this fragment. When true, the next tap
     * on iv_voice pauses instead of playing.
     */
    public static boolean isPlaying = false; //重复点击标识
    /**
     * Animation inside the comment dialog, kept apart from animationDrawable so the recording and
     * the teacher voice can be stopped separately.
     */
    AnimationDrawable animationDrawableDialog;
    boolean isFirstInto = true;
    String childId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_aloudhomework;
    }

    /**
     * Hands this fragment (as the contract view) and the model to the presenter, so the contract
     * callbacks below receive its results.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Builds the list, starts the first page request and subscribes to the three animation events.
     * The player listener added here is removed in onDestroy.
     */
    @Override
    protected void initView() {
        AudioPlayer.get().addOnPlayEventListener(this);
        // Without arguments, taskId and type stay 0 and are sent that way.
        if (getArguments() != null) {
            taskId = getArguments().getInt("taskId");
            type = getArguments().getInt("READ_TYPE");
        }
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        childId = SPUtils.getSharedStringData(getActivity(), "CHILD_ID");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        aloudHomeworkAdapter = new AloudHomeworkAdapter(getActivity(), datas);
        irecyclerView.setAdapter(aloudHomeworkAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        // Makes the first request ask for page 1 even if the field was changed before the view was
        // built.
        currentPage = 1;
        getReciteTaskDetail();
        // Posted by onPlayerPause; returns the header icon to its still image.
        mRxManager.on("stop_anim", new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                if (animationDrawable != null) { //停止播放语音动画
                    animationDrawable.stop();
                    iv_anim.setImageResource(R.drawable.voice_three);
                }
            }
        });
        // Posted by completePlay; same reset as "stop_anim".
        mRxManager.on("completePlay", new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    iv_anim.setImageResource(R.drawable.voice_three);
                }
            }
        });
        // Posted by onChange while isPlaying is true. The cast needs voice_frame_anim to inflate
        // to an AnimationDrawable.
        mRxManager.on("start_anim", new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                iv_anim.setImageResource(R.drawable.voice_frame_anim);
                animationDrawable = (AnimationDrawable) iv_anim.getDrawable();
                animationDrawable.start();
            }
        });
    }

    /**
     * Pauses the recording when the page leaves the foreground, clears both play flags and redraws
     * the list so no row or header still looks like it is playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        // playPause is called only while audio is actually playing.
        if (AudioPlayer.get().isPlaying()) AudioPlayer.get().playPause(); //暂停
        AloudHomeworkAdapter.isPlay = false;
        isPlaying = false;
        aloudHomeworkAdapter.notifyDataSetChanged();
        if (animationDrawable != null) { //停止播放语音动画
            animationDrawable.stop();
            iv_anim.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * Logs visibility changes and clears isFirstInto the first time the page becomes visible.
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
     * 获取背诵任务详情
     */
    private void getReciteTaskDetail() {
        // Page size is fixed at "10", sent as a string, together with the token, read type, task
        // id and child id.
        mPresenter.reciteTaskDetailRequest(new GetReciteTaskDetailBean(mToken, currentPage, "10", type, taskId, childId));
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * 获取背诵作业详情返回
     *
     * @param reciteTaskDetail
     */
    @Override
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail) {
        LogUtils.loge("朗读作业-reciteTaskDetail = " + reciteTaskDetail);
        if (reciteTaskDetail.data.hasFinished) { //当前任务是否已完成
            rlTitle.setVisibility(View.VISIBLE);
            rlNoUploadHomework.setVisibility(View.GONE);
            // The avatar value is a path appended to a fixed image host.
            Glide.with(this).load("https://cdn-images.example/" + reciteTaskDetail.data.childrenTask.avatar).into(ivCover);
            tvVoiceLength.setText(reciteTaskDetail.data.childrenTask.voiceLength);
            tvDate.setText(reciteTaskDetail.data.childrenTask.createDate);
            tvStudentName.setText(reciteTaskDetail.data.childrenTask.studentName);
            voiceUrl = reciteTaskDetail.data.childrenTask.voiceUrl; //录音地址
            studentTaskId = reciteTaskDetail.data.childrenTask.studentTaskId;
            studentId = reciteTaskDetail.data.childrenTask.studentId;
            studentName = reciteTaskDetail.data.childrenTask.studentName;
            // A status of 1 enables the comment layout and stores the comment fields; any other
            // value greys the icon and makes the layout unclickable.
            if (reciteTaskDetail.data.childrenTask.commentStatus == 1) {
                ivComment.setImageResource(R.drawable.comment_normal);
                rlCommentLayout.setClickable(true);
                commentTitle = reciteTaskDetail.data.childrenTask.commentTitle;
                teacherComment = reciteTaskDetail.data.childrenTask.teacherComment; //老师批注
                teacherVoiceUrl = reciteTaskDetail.data.childrenTask.teacherVoiceUrl; //老师语音批注
                teacherVoiceLength = reciteTaskDetail.data.childrenTask.teacherVoiceLength;
            } else {
                ivComment.setImageResource(R.drawable.comment_no);
                rlCommentLayout.setClickable(false);
            }
        } else {
            rlTitle.setVisibility(View.GONE);
            rlNoUploadHomework.setVisibility(View.VISIBLE);
        }
        // For example, a studentCount of 12 shows "12 人完成".
        tvCompleteCount.setText(reciteTaskDetail.data.studentCount + " " + "人完成");
        // Called for both refresh and load-more, so datas holds only the latest page.
        datas = reciteTaskDetail.data.studentList;
        if (isFirstLoad) {
            isFirstLoad = false;
            if (reciteTaskDetail.data.studentList.size() == 0) { //当前班级内无学生时
                tvNoStudent.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                setData(datas);
            }
        } else {
            setData(datas);
        }
    }

    /**
     * The adapter's page bean tells refresh from load-more. A refresh replaces every row and stops
     * the spinner. A load-more appends a non-empty page and hides the footer; an empty page shows
     * THE_END and leaves the rows as they were. For example, if page 3 returns 0 students, the
     * footer reads THE_END and pages 1 and 2 stay.
     */
    private void setData(List<ReciteTaskDetail.StudentList> datas) {
        if (aloudHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            aloudHomeworkAdapter.replaceAll(datas);
        } else {
            if (datas.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                aloudHomeworkAdapter.addAll(datas);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * A failed refresh only stops the spinner. A failed load-more hides the footer and undoes
     * onLoadMore's increment. For example, if page 2 fails, currentPage goes back to 1 and the
     * next load-more asks for page 2 again.
     */
    @Override
    public void showErrorTip(String msg) {
        if (aloudHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
        } else {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            currentPage--;
        }
    }

    @Override
    public void showLoading(String title) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Marks the page bean as a refresh before the request, so setData replaces the list instead of
     * appending.
     */
    @Override
    public void onRefresh() {
        aloudHomeworkAdapter.getPageBean().setRefresh(true);
        irecyclerView.setRefreshing(true);
        currentPage = 1;
        getReciteTaskDetail();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        aloudHomeworkAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        getReciteTaskDetail();
    }

    /**
     * Handles three taps: play or pause the child's recording, open the reward dialog, or open the
     * teacher comment dialog.
     */
    @OnClick({R.id.iv_voice, R.id.iv_encourage, R.id.rl_comment_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_voice: //播放录音
                // Both branches wait 1500 ms through mHandler. Message 2 pauses; message 1 closes
                // the loading dialog shown here and starts playback.
                if (isPlaying) {
                    mHandler.sendEmptyMessageDelayed(2, 1500);
                } else {
                    playLoadingDialog = new PlayLoadingDialog(getActivity(), R.layout.dialog_play_loading);
                    playLoadingDialog.show();
                    mHandler.sendEmptyMessageDelayed(1, 1500);
                }
                break;
            case R.id.iv_encourage: //鼓励一下
                // The student name is saved in shared preferences under AWARD_STUDENT, then the
                // reward dialog opens with the student id and student task id from the last
                // finished response.
                SPUtils.setSharedStringData(getActivity(), "AWARD_STUDENT", studentName);
                ReciteTaskRewardDialog.showDialogForLoading(getActivity(), true, studentId, studentTaskId);
                break;
            case R.id.rl_comment_layout: //点击查看
                // The layout depends on which comment parts are non-empty. Text and voice use
                // dialog_comment, text only uses dialog_comment1, and any other case, including
                // both empty, uses the voice-only dialog_comment2.
                if (!StringUtil.isEmpty(teacherComment) && !StringUtil.isEmpty(teacherVoiceUrl)) {  //老师批注和语音批注都不为空
                    CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    ((TextView) centerDialog.findViewById(R.id.dialog_commentTitle)).setText(commentTitle);
                    ((EditText) centerDialog.findViewById(R.id.et_read)).setText("    " + teacherComment);
                    ((TextView) centerDialog.findViewById(R.id.voice_length)).setText(TimeUtil.getVoiceLength(teacherVoiceLength));
                    // Final so the click listener below can start and stop its animation.
                    final ImageView iv_animDialog = (ImageView) centerDialog.findViewById(R.id.iv_anim);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel: //取消
                                    // Dismissing also stops any teacher voice still playing, so it
                                    // does not keep running after the dialog is gone.
                                    centerDialog.dismiss();
                                    if (MediaPlayUtil.getInstance().isPlaying()) //停止播放中的语音
                                        MediaPlayUtil.getInstance().stop();
                                    break;
                                case R.id.voice_layout: //语音播放
                                    // The child's recording is stopped first, and isPlaying and
                                    // the header animation are reset, so both sounds never play
                                    // together.
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) { //停止软件播放的音频
                                        AudioPlayer.get().stopPlayer();
                                        isPlaying = false;
                                        if (animationDrawable != null) { //停止播放语音动画
                                            animationDrawable.stop();
                                            iv_anim.setImageResource(R.drawable.voice_three);
                                        }
                                    }
                                    // A second tap on voice_layout stops the teacher voice;
                                    // otherwise playback starts from the network with the
                                    // animation running.
                                    if (MediaPlayUtil.getInstance().isPlaying()) { //判断是否有播放的语音
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);
                                    } else {
                                        startAnim(iv_animDialog);//添加语音播放动画
                                        MediaPlayUtil.getInstance().playFromNet(getActivity(), "https://voice-files.example/" + teacherVoiceUrl);  //播放音频
                                        // When playback ends on its own, the dialog icon goes back
                                        // to its still image.
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() { //监听播放结束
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
                } else if (!StringUtil.isEmpty(teacherComment)) { //老师批注不为空时
                    CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment1, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    ((TextView) centerDialog.findViewById(R.id.dialog_commentTitle)).setText(commentTitle);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();
                                    break;
                            }
                        }
                    });
                    // The text-only dialog shows the comment in an EditText; tapping it hides the
                    // soft keyboard.
                    EditText editText = (EditText) centerDialog.findViewById(R.id.et_read);
                    editText.setText("    " + teacherComment);
                    editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyBordUtil.hideSoftKeyboard(v);
                        }
                    });
                } else { //老师声音批注不为空时
                    // Voice-only dialog; its click handling matches the text-and-voice dialog
                    // above.
                    CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment2, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    ((TextView) centerDialog.findViewById(R.id.dialog_commentTitle)).setText(commentTitle);
                    ((TextView) centerDialog.findViewById(R.id.voice_length)).setText(TimeUtil.getVoiceLength(teacherVoiceLength));
                    final ImageView iv_animDialog = (ImageView) centerDialog.findViewById(R.id.iv_anim);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel: //取消
                                    centerDialog.dismiss();
                                    if (MediaPlayUtil.getInstance().isPlaying()) //停止播放中的语音
                                        MediaPlayUtil.getInstance().stop();
                                    break;
                                case R.id.voice_layout: //语音播放
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) { //停止软件播放的音频
                                        AudioPlayer.get().stopPlayer();
                                        isPlaying = false;
                                        if (animationDrawable != null) { //停止播放语音动画
                                            animationDrawable.stop();
                                            iv_anim.setImageResource(R.drawable.voice_three);
                                        }
                                    }
                                    if (MediaPlayUtil.getInstance().isPlaying()) { //判断是否有播放的语音
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);
                                    } else {
                                        startAnim(iv_animDialog);//添加动画
                                        MediaPlayUtil.getInstance().playFromNet(getActivity(), "https://voice-files.example/" + teacherVoiceUrl);  //播放音频
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() { //监听播放结束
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
     * 播放录音
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PlayLoadingDialog.closeDialog(playLoadingDialog);
                    isPlaying = true;
                    // isPlaying is set before play so that onChange, if called for this track,
                    // posts "start_anim".
                    AudioPlayer.get().play("https://voice-files.example/" + voiceUrl);
                    // The adapter's stop flag is set to false and the rows redrawn so the list
                    // matches the new playback.
                    aloudHomeworkAdapter.setStop(false);
                    aloudHomeworkAdapter.notifyDataSetChanged();
                    break;
                case 2: //关闭播放
                    isPlaying = false;
                    // This pauses rather than stops, so playback stays with the same recording.
                    AudioPlayer.get().pausePlayer();
                    if (animationDrawable != null) { //停止播放语音动画
                        animationDrawable.stop();
                        iv_anim.setImageResource(R.drawable.voice_three);
                    }
                    break;
            }
        }
    };

    @Override
    public void returnRewardStudent(BaseResponse baseResponse) {
    }

    /**
     * 开始播放语音动画
     */
    private void startAnim(ImageView imageView) {
        imageView.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable) imageView.getDrawable();
        animationDrawableDialog.start();
    }

    /**
     * 停止播放语音动画
     */
    private void stopAnim(ImageView imageView) {
        if (animationDrawableDialog != null) { //停止播放语音动画
            animationDrawableDialog.stop();
            imageView.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * 监听播放状态，更新播放动画
     */
    @Override
    public void onChange(String path) {
        if (isPlaying) RxBus.getInstance().post("start_anim", true);
        aloudHomeworkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayerStart() {
    }

    /**
     * Sent through the bus so the animation handler from initView stops the header animation.
     */
    @Override
    public void onPlayerPause() {
        RxBus.getInstance().post("stop_anim", true);
        aloudHomeworkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPublish(int progress) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    /**
     * The flags are cleared so the next tap on iv_voice starts playback again instead of pausing,
     * and the list is redrawn to match.
     */
    @Override
    public void completePlay() {
        RxBus.getInstance().post("completePlay", true);
        AloudHomeworkAdapter.isPlay = false;
        aloudHomeworkAdapter.notifyDataSetChanged();
        isPlaying = false;
    }

    /**
     * Removes the listener that initView added, so the player no longer calls back into this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayer.get().removeOnPlayEventListener(this);
    }
}
