/*
 * Shows one recitation homework for a parent: the child's own recording and teacher comment at the
 * top, and a paged list of classmates' submissions below. initView sends the first page request
 * through the presenter, and returnReciteTaskDetail fills the header and hands the list to
 * setData, which replaces or appends depending on the adapter's refresh flag set by onRefresh or
 * onLoadMore. Header playback goes through the shared AudioPlayer after a 1.5 second delayed
 * Handler message, and the player callbacks post RxBus events that this activity subscribes to for
 * starting and stopping the header animation. Teacher voice comments play through MediaPlayUtil
 * instead, with their own dialog animation.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework.detail.detailNew;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import com.jaydenxiao.common.base.BaseActivity;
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
import com.brileto.alingdu_parent.bean.RewardStudentBean;
import com.brileto.alingdu_parent.music.AudioPlayer;
import com.brileto.alingdu_parent.music.OnPlayerEventListener;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.detail.ReciteTaskDetailContract;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.detail.ReciteTaskDetailModel;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.detail.ReciteTaskDetailPresenter;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.CenterDialog;
import com.brileto.alingdu_parent.widget.PlayLoadingDialog;
import com.brileto.alingdu_parent.widget.ReciteTaskRewardDialog;
import com.brileto.alingdu_parent.widget.RewardResultDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the presenter's view, the list's refresh and load-more listener, and an AudioPlayer
 * event listener, so one object receives network results, paging gestures and playback callbacks.
 */
public class ChineseHomeWorkDetailActivityNew extends BaseActivity<ReciteTaskDetailPresenter, ReciteTaskDetailModel>
        implements ReciteTaskDetailContract.View, OnRefreshListener, OnLoadMoreListener, OnPlayerEventListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_play_voice)
    RelativeLayout rlPlayVoice;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_voice_length)
    TextView tvVoiceLength;
    @BindView(R.id.rl_comment_layout)
    RelativeLayout rlCommentLayout;
    @BindView(R.id.tv_completeCount)
    TextView tvCompleteCount;
    @BindView(R.id.rl_noUploadHomework)
    RelativeLayout rlNoUploadHomework;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_studentName)
    TextView tvStudentName;
    @BindView(R.id.tv_teacherComment)
    TextView tvTeacherComment;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_encourage)
    ImageView ivEncourage;
    @BindView(R.id.tv_no_student)
    TextView tvNoStudent;
    @BindView(R.id.iv_anim)
    ImageView iv_anim;


    /**
     * Static, so every instance of this screen shares one value; true from the moment header
     * playback is started until a pause, completion or onPause clears it, and it decides whether a
     * tap on the voice icon pauses or starts.
     */
    public static boolean isPlaying = false;
    /**
     * One-based page number sent with each request; reset to 1 on refresh and incremented before
     * each load-more request.
     */
    public int currentPage = 1;
    String mToken;
    String childId;
    /**
     * Sent as-is in every detail request and never changed here.
     */
    int type = 1;
    int taskId;
    int taskType;

    /**
     * Frame animation on the header voice icon, created by the start_anim2 subscription; null
     * until the first playback starts, which is why every stop path checks it.
     */
    AnimationDrawable animationDrawable;
    /**
     * Frame animation inside a teacher-comment dialog, shared by startAnim and stopAnim.
     */
    AnimationDrawable animationDrawableDialog;

    HomeworkDetailAdapter homeworkDetailAdapter;

    /**
     * Relative path of the child's recording; the Handler prefixes the media host before playing
     * it.
     */
    String voiceUrl;//录音url

    /**
     * Replaced by each response's student list, so after the first response it no longer refers to
     * the list the adapter was built with.
     */
    List<ReciteTaskDetail.StudentList> datas = new ArrayList<>();
    String studentTaskId;
    /**
     * studentId, studentTaskId and studentName come from the latest finished response and are
     * passed to the reward dialog; they stay null if the task was never uploaded.
     */
    String studentId;
    String studentName;//打赏时需要

    /**
     * Teacher comment fields are filled only when the response has commentStatus 1; the comment
     * click handler picks its dialog layout from which of them are empty.
     */
    String commentTitle;
    String teacherComment;
    String teacherVoiceUrl;
    String teacherVoiceLength;

    /**
     * Only the first response may switch the list to the empty-state text; later responses always
     * go through setData.
     */
    boolean isFirstLoad = true;


    /**
     * Reward amount from the last reward event, kept until the server answers so
     * returnRewardStudent can show it.
     */
    String aidouNum;//打赏的爱豆数


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // Registered before any playback so onChange, onPlayerPause and completePlay reach this
        // screen; onDestroy removes it again.
        AudioPlayer.get().addOnPlayEventListener(this);
        // Both extras default to -1 when missing; a taskType of -1 leaves the type label as the
        // layout defines it.
        taskId = getIntent().getIntExtra("taskId", -1);
        taskType = getIntent().getIntExtra("taskType", -1);


        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        childId = SPUtils.getSharedStringData(this, "CHILD_ID");


        // The adapter must be set before the first request, because setData reads its page bean to
        // choose between replace and append.
        irecyclerView.setLayoutManager(new LinearLayoutManager(this));
        homeworkDetailAdapter = new HomeworkDetailAdapter(this, datas);
        irecyclerView.setAdapter(homeworkDetailAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // The first request runs with the adapter's refresh flag untouched, so whether it replaces
        // or appends depends on the page bean's initial state.
        currentPage = 1;
        getReciteTaskDetail();

        // The player callbacks below post these events rather than touching the views directly;
        // both stop events reset the header icon to the static frame.
        mRxManager.on("stop_anim2", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    iv_anim.setImageResource(R.drawable.voice_three);
                }
            }
        });

        mRxManager.on("completePlay2", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    iv_anim.setImageResource(R.drawable.voice_three);
                }
            }
        });

        // Swaps in the animated drawable and reads it back from the view, since the animation
        // object belongs to the drawable the ImageView inflates.
        mRxManager.on("start_anim2", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                iv_anim.setImageResource(R.drawable.voice_frame_anim);
                animationDrawable = (AnimationDrawable) iv_anim.getDrawable();
                animationDrawable.start();
            }
        });

        //打赏
        mRxManager.on("chineseHomework_award", new Action1<RewardStudentBean>() {
            @Override
            public void call(RewardStudentBean rewardStudentBean) {
                // Triggered by the reward dialog; the request goes to the presenter and the amount
                // is kept for the result dialog.
                LogUtils.loge("语文作业的打赏-rewardStudentBean = " + rewardStudentBean);
                mPresenter.awardStudentRequest(rewardStudentBean);
                aidouNum = rewardStudentBean.integralCount;
            }
        });

    }


    /**
     * Stops header audio when the screen leaves the foreground and clears both playing flags, so
     * on return a tap on the voice icon starts playback instead of pausing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
            AudioPlayer.get().stopPlayer();
        }
        // The adapter's static flag is cleared and the list redrawn so row icons also drop their
        // playing state.
        HomeworkDetailAdapter.isPlay = false;
        homeworkDetailAdapter.notifyDataSetChanged();

        isPlaying = false;
        if (animationDrawable!=null){
            animationDrawable.stop();
            iv_anim.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * Requests the current page with a page size of 10, using the stored token, child id and task
     * id.
     */
    private void getReciteTaskDetail() {
        mPresenter.reciteTaskDetailRequest(new GetReciteTaskDetailBean(mToken, currentPage, "10", type, taskId,childId));
    }

    @Override
    public void showLoading(String title) {

    }

    /**
     * Only stopLoading dismisses the shared loading dialog; showLoading and showErrorTip leave the
     * screen unchanged.
     */
    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Fills the header from childrenTask when the child has finished, otherwise shows the
     * not-uploaded panel, then updates the completion count and routes the student list.
     */
    @Override
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail) {

        LogUtils.loge("背诵作业-reciteTaskDetail = " + reciteTaskDetail);

        boolean hasFinished = reciteTaskDetail.data.hasFinished;
        if (hasFinished) {//最上方的作业条目
            rlTitle.setVisibility(View.VISIBLE);
            rlNoUploadHomework.setVisibility(View.GONE);
            // Only types 1, 2 and 3 get a label (read aloud, recite, chant); any other value
            // leaves the label untouched.
            if (taskType == 1) {
                tvTaskType.setVisibility(View.VISIBLE);
                tvTaskType.setText("朗读作业");
            } else if (taskType == 2) {
                tvTaskType.setVisibility(View.VISIBLE);
                tvTaskType.setText("背诵作业");
            } else if (taskType == 3) {
                tvTaskType.setVisibility(View.VISIBLE);
                tvTaskType.setText("吟诵作业");
            }
            Glide.with(this).load("https://static.example/" + reciteTaskDetail.data.childrenTask.avatar).into(ivCover);
            tvVoiceLength.setText(reciteTaskDetail.data.childrenTask.voiceLength);

            tvDate.setText(reciteTaskDetail.data.childrenTask.createDate);
            tvStudentName.setText(reciteTaskDetail.data.childrenTask.studentName);
            voiceUrl = reciteTaskDetail.data.childrenTask.voiceUrl;
            studentTaskId = reciteTaskDetail.data.childrenTask.studentTaskId;
            studentId = reciteTaskDetail.data.childrenTask.studentId;
            studentName = reciteTaskDetail.data.childrenTask.studentName;
            int commentStatus = reciteTaskDetail.data.childrenTask.commentStatus;
            // With commentStatus 1 the comment row becomes clickable and the comment fields are
            // cached; any other value greys the icon and disables the row but leaves earlier
            // cached values in place.
            if (commentStatus == 1) {
                ivComment.setImageResource(R.drawable.comment_normal);
                rlCommentLayout.setClickable(true);
                commentTitle = reciteTaskDetail.data.childrenTask.commentTitle;
                teacherComment = reciteTaskDetail.data.childrenTask.teacherComment;
                teacherVoiceUrl = reciteTaskDetail.data.childrenTask.teacherVoiceUrl;
                teacherVoiceLength = reciteTaskDetail.data.childrenTask.teacherVoiceLength;
            } else {
                ivComment.setImageResource(R.drawable.comment_no);
                rlCommentLayout.setClickable(false);
            }

        } else {//未上传作业
            rlTitle.setVisibility(View.GONE);
            rlNoUploadHomework.setVisibility(View.VISIBLE);
        }

        // studentCount comes from the server and is shown independently of how many rows have been
        // loaded.
        tvCompleteCount.setText(reciteTaskDetail.data.studentCount + " 人完成");


        datas = reciteTaskDetail.data.studentList;

        // On the first response an empty list hides the list and shows the no-student text; for
        // example a task nobody submitted returns size 0 and never reaches setData.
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


    /**
     * Called after a successful reward request; shows the result dialog and posts get_beancount so
     * other screens can refresh the balance.
     */
    @Override
    public void returnRewardStudent(BaseResponse baseResponse) {
        LogUtils.loge("返回的打赏结果为" + baseResponse.toString());
        final RewardResultDialog rewardResultDialog = new RewardResultDialog(this, R.layout.dialog_awardresult, R.id.iv_reward_return);
        rewardResultDialog.setListener(new RewardResultDialog.OnItemClickListener() {
            @Override
            public void OnItemClick(RewardResultDialog dialog, View view) {
                if (view.getId() == R.id.iv_reward_return) {
                    rewardResultDialog.dismiss();
                }
            }
        });
        rewardResultDialog.show();
        TextView tvAwardNum = (TextView) rewardResultDialog.findViewById(R.id.tv_award_num);
        // The student name is read back from the value the encourage click saved under
        // AWARD_STUDENT, then followed by aidouNum.
        tvAwardNum.setText("奖赏" + SPUtils.getSharedStringData(mContext, "AWARD_STUDENT") + aidouNum + "爱豆");
        RxBus.getInstance().post("get_beancount", true);


    }

    /**
     * Chooses the action from the adapter's refresh flag: refresh replaces all rows and stops the
     * spinner; otherwise a non-empty page is appended and an empty page shows the end footer.
     */
    private void setData(List<ReciteTaskDetail.StudentList> reciteTaskDetailList) {
        if (homeworkDetailAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            homeworkDetailAdapter.replaceAll(reciteTaskDetailList);
        } else {
            // For example, with 23 students and page size 10, pages 1 to 3 append 10, 10 and 3
            // rows, and page 4 returns 0 rows and shows THE_END.
            if (reciteTaskDetailList.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                homeworkDetailAdapter.addAll(reciteTaskDetailList);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * The refresh flag is set before the request because setData reads it when the response
     * arrives.
     */
    @Override
    public void onRefresh() {
        if (irecyclerView != null) {
            homeworkDetailAdapter.getPageBean().setRefresh(true);
            irecyclerView.setRefreshing(true);
            currentPage = 1;
            getReciteTaskDetail();
        }
    }

    /**
     * currentPage is incremented before the request and is not rolled back, so a later load-more
     * after THE_END asks for the next page again.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        if (irecyclerView != null) {
            homeworkDetailAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            getReciteTaskDetail();
        }
    }


    /**
     * Handles back, reward, header voice and teacher-comment taps.
     */
    @OnClick({R.id.iv_back, R.id.iv_encourage, R.id.iv_voice, R.id.rl_comment_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_encourage:
                // Stores the name so returnRewardStudent can read it after the server replies,
                // since the reward event carries only the amount.
                SPUtils.setSharedStringData(ChineseHomeWorkDetailActivityNew.this,"AWARD_STUDENT",studentName);
                ReciteTaskRewardDialog.showDialogForLoading(this, true, studentId, studentTaskId);
                break;
            case R.id.iv_voice:
                // Both paths wait 1.5 seconds through mHandler: message 2 pauses, message 1 closes
                // the loading dialog and starts playback.
                if (isPlaying) {
                    mHandler.sendEmptyMessageDelayed(2, 1500);
                } else {
                    playLoadingDialog = new PlayLoadingDialog(this, R.layout.dialog_play_loading);
                    playLoadingDialog.show();
                    mHandler.sendEmptyMessageDelayed(1, 1500);
                }

                break;
            case R.id.rl_comment_layout:
                // Picks a layout by content: both text and voice use dialog_comment, text only
                // uses dialog_comment1, and every other case, including both empty, uses
                // dialog_comment2.
                if (!StringUtil.isEmpty(teacherComment) && !StringUtil.isEmpty(teacherVoiceUrl)) {//文字和语音点评

                    CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_comment, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView dialog_commentTitle = (TextView) centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(commentTitle);
                    EditText et_read = (EditText) centerDialog.findViewById(R.id.et_read);
                    // The leading spaces indent the first line of the comment text.
                    et_read.setText("    " + teacherComment);
                    TextView voice_length = (TextView) centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(teacherVoiceLength));
                    final ImageView iv_animDialog = (ImageView) centerDialog.findViewById(R.id.iv_anim);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
                                    // Header audio is stopped first so the recording and the
                                    // teacher's voice never play together, and the header
                                    // animation is reset to match.
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                        AudioPlayer.get().stopPlayer();
                                        isPlaying = false;

                                        if (animationDrawable != null) {
                                            animationDrawable.stop();
                                            iv_anim.setImageResource(R.drawable.voice_three);
                                        }

                                    }

                                    // Tapping the voice area again stops the comment audio;
                                    // otherwise it starts playback and stops the dialog animation
                                    // when playback completes.
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);

                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(mContext, "https://media.example/" + teacherVoiceUrl);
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
                    CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_comment1, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView dialog_commentTitle = (TextView) centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(commentTitle);

                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {

                            if (view.getId() == R.id.dialog_cancel) {//点击取消键
                                centerDialog.dismiss();
                            }

                        }
                    });
                    EditText et_read = (EditText) centerDialog.findViewById(R.id.et_read);
                    et_read.setText("    " + teacherComment);
                    // The comment text sits in an EditText, so a tap hides the soft keyboard it
                    // would otherwise raise.
                    et_read.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyBordUtil.hideSoftKeyboard(v);
                        }
                    });


                } else {
                    // Voice-only dialog; its voice handling is the same as the text-and-voice
                    // case.
                    CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_comment2, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView dialog_commentTitle = (TextView) centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(commentTitle);
                    TextView voice_length = (TextView) centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(teacherVoiceLength));
                    final ImageView iv_animDialog = (ImageView) centerDialog.findViewById(R.id.iv_anim);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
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
                                        MediaPlayUtil.getInstance().playFromNet(mContext, "https://media.example/" + teacherVoiceUrl);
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
     * Stores the dialog's animation in animationDrawableDialog so stopAnim can stop it from a
     * later tap or the completion listener.
     */
    private void startAnim(ImageView iv_animDialog) {
        iv_animDialog.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable) iv_animDialog.getDrawable();
        animationDrawableDialog.start();
    }

    /**
     * Does nothing until startAnim has run once, since the shared animation field is still null.
     */
    private void stopAnim(ImageView iv_animDialog) {
        if (animationDrawableDialog != null) {
            animationDrawableDialog.stop();
            iv_animDialog.setImageResource(R.drawable.voice_three);
        }
    }


    /**
     * Runs on the thread that created the activity, so the delayed playback messages can update
     * views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://开始播放
                    PlayLoadingDialog.closeDialog(playLoadingDialog);
                    isPlaying = true;
                    // isPlaying is set before play so onChange, when the player reports the new
                    // track, posts start_anim2 and animates the header.
                    AudioPlayer.get().play("https://media.example/" + voiceUrl);
                    homeworkDetailAdapter.setStop(false);
                    homeworkDetailAdapter.notifyDataSetChanged();
                    // The adapter's stop flag is cleared and its selection reset to -1, so no list
                    // row is treated as the one playing.
                    homeworkDetailAdapter.selection = -1;
                    break;
                case 2://停止播放
                    isPlaying = false;
                    AudioPlayer.get().pausePlayer();
                    break;
            }
        }
    };
    private Dialog playLoadingDialog;

    /**
     * Called by AudioPlayer when a track changes; the header animation starts only for playback
     * started from this header, while list rows are always redrawn.
     */
    @Override
    public void onChange(String path) {
        if (isPlaying) {
            RxBus.getInstance().post("start_anim2", true);
        }

        homeworkDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayerStart() {

    }

    /**
     * Posts stop_anim2, which the subscription in initView turns into resetting the header icon.
     */
    @Override
    public void onPlayerPause() {
        RxBus.getInstance().post("stop_anim2", true);
        homeworkDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onPublish(int progress) {

    }

    /**
     * Clears both the adapter's and the activity's playing flags so the next tap on the header
     * starts playback again.
     */
    @Override
    public void completePlay() {
        RxBus.getInstance().post("completePlay2", true);
        HomeworkDetailAdapter.isPlay = false;
        homeworkDetailAdapter.notifyDataSetChanged();

        isPlaying = false;
    }

    /**
     * Removing the listener keeps the shared AudioPlayer from calling back into this activity
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AudioPlayer.get().isPlaying() && AudioPlayer.get().isPreparing()) {
            AudioPlayer.get().stopPlayer();
        }
        AudioPlayer.get().removeOnPlayEventListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chinesehomeworkdetail_new;
    }


}
