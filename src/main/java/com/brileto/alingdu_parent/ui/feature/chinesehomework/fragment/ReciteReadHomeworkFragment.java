/*
 * Shows the finished recite-and-read homework screen: a header card with the current child's own
 * recording and teacher comment, and a paged list of other students who completed the task. Data
 * flows from the presenter's reciteTaskDetailRequest into returnReciteTaskDetail, which fills the
 * header fields and hands each page to setData, while onRefresh, onLoadMore and showErrorTip keep
 * currentPage in step with the adapter's refresh flag. Playback of the child's recording goes
 * through the shared AudioPlayer, whose callbacks post RxBus events that the subscriptions set up
 * in initView turn into start and stop of the header's frame animation. Teacher voice comments
 * play through MediaPlayUtil inside dialogs, which first stop AudioPlayer so only one player
 * sounds.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework.fragment;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.brileto.alingdu_parent.ui.feature.chinesehomework.adapter.ReciteReadHomeworkAdapter;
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
 * 功能：背读作业-已完成
 */

public class ReciteReadHomeworkFragment extends BaseFragment<ReciteTaskDetailPresenter,ReciteTaskDetailModel> implements ReciteTaskDetailContract.View, OnRefreshListener,OnLoadMoreListener, OnPlayerEventListener {

    /**
     * Views below are injected by ButterKnife in onCreateView, so they are usable only after that
     * bind call.
     */
    @BindView(R.id.recycle_view)     IRecyclerView irecyclerView;
    @BindView(R.id.tv_complete_count)    TextView tvCompleteCount;
    @BindView(R.id.rl_title)     RelativeLayout rlTitle;
    @BindView(R.id.rl_no_upload_homework)    RelativeLayout rlNoUploadHomework;
    @BindView(R.id.iv_cover)     ImageView ivCover;
    @BindView(R.id.tv_voice_length)  TextView tvVoiceLength;
    @BindView(R.id.tv_date)  TextView tvDate;
    @BindView(R.id.tv_student_name)  TextView tvStudentName;
    @BindView(R.id.rl_play_voice)    RelativeLayout rlPlayVoice;
    @BindView(R.id.ll_layout)    LinearLayout llLayout;
    @BindView(R.id.iv_comment)   ImageView ivComment;
    @BindView(R.id.rl_comment_layout)    RelativeLayout rlCommentLayout;
    @BindView(R.id.iv_encourage)     ImageView ivEncourage;
    @BindView(R.id.iv_voice)     ImageView ivVoice;
    @BindView(R.id.tv_no_student)    TextView tvNoStudent; // 无学生提示
    /**
     * Header voice icon; it swaps between the frame animation and the static voice_three image as
     * playback starts and stops.
     */
    @BindView(R.id.anim)ImageView iv_anim;

    /**
     * taskId and type come from the fragment arguments "taskId" and "READ_TYPE" and are sent
     * unchanged with every page request.
     */
    int taskId;
    int type;
    /**
     * Token and child id are read once from shared preferences in initView and reused for every
     * request.
     */
    String mToken;
    /**
     * 1-based page index sent to the server; load-more raises it before requesting and
     * showErrorTip lowers it again when that request fails.
     */
    public int currentPage = 1;
    String childId;

    /**
     * These fields hold the current child's record from the last response; the comment fields are
     * only filled when commentStatus is 1, otherwise they keep earlier values or stay null.
     */
    String voiceUrl;
    String studentTaskId;
    String commentTitle;
    String teacherComment;
    String teacherVoiceUrl;
    String teacherVoiceLength;
    String studentId;
    String studentName;

    ReciteReadHomeworkAdapter reciteReadHomeworkAdapter;
    /**
     * Replaced by each response's studentList, so after the first response it no longer refers to
     * the list the adapter was built with; the adapter receives new rows through replaceAll or
     * addAll instead.
     */
    List<ReciteTaskDetail.StudentList> datas = new ArrayList<>();

    /**
     * True until the first response arrives; only that first response may switch the screen to the
     * "no student" hint.
     */
    boolean isFirstLoad = true;
    boolean isFirstInto = true;

    String aidouNum;
    /**
     * Animation of the header icon; it stays null until a start_anim2 event arrives, which is why
     * each stop path checks for null.
     */
    AnimationDrawable animationDrawable;
    /**
     * Animation of the icon inside whichever comment dialog last started voice playback; shared by
     * startAnim and stopAnim.
     */
    AnimationDrawable animationDrawableDialog;
    /**
     * Static, so every instance of this fragment shares it; it marks whether the header recording
     * was started by this screen and decides whether the voice button plays or pauses.
     */
    public static boolean isPlaying = false;
    /**
     * Loading dialog shown during the 1.5 s delay before the header recording starts; the Handler
     * closes it.
     */
    private Dialog playLoadingDialog;


    /**
     * Wires the presenter to this view and the model so its results come back through the
     * ReciteTaskDetailContract.View methods.
     */
    @Override
    public void initPresenter()
    {
        mPresenter.setVM(this,mModel);
    }

    /**
     * Registers for player events, reads arguments and preferences, builds the list and starts the
     * first request for page 1; the three RxBus subscriptions below drive the header animation
     * from player callbacks.
     */
    @Override
    protected void initView()
    {
        // Paired with removeOnPlayEventListener in onDestroy so the global player does not keep
        // calling a destroyed fragment.
        AudioPlayer.get().addOnPlayEventListener(this);

        // Without arguments taskId and type stay 0 and are still sent with the request.
        if (null != getArguments())
        {
            taskId = getArguments().getInt("taskId");
            type = getArguments().getInt("READ_TYPE");
        }
        mToken = SPUtils.getSharedStringData(getActivity(),"TOKEN");
        childId = SPUtils.getSharedStringData(getActivity(),"CHILD_ID");

        // The list is set up before the request so setData always has an adapter to fill.
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reciteReadHomeworkAdapter = new ReciteReadHomeworkAdapter(getActivity(),datas);
        irecyclerView.setAdapter(reciteReadHomeworkAdapter);

        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        currentPage = 1;
        getReciteTaskDetail();

        // Posted by onPlayerPause; stops the animation and restores the static icon, doing nothing
        // if no animation has started yet.
        mRxManager.on("stop_anim2", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean)
            {
                if (animationDrawable != null)
                {
                    animationDrawable.stop();
                    iv_anim.setImageResource(R.drawable.voice_three);
                }
            }
        });

        // Posted by completePlay when the recording ends; resets the icon the same way as a pause.
        mRxManager.on("completePlay2", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    iv_anim.setImageResource(R.drawable.voice_three);
                }
            }
        });

        // Posted by onChange while isPlaying is true; swaps in the frame animation and keeps its
        // drawable so later events can stop it.
        mRxManager.on("start_anim2", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                iv_anim.setImageResource(R.drawable.voice_frame_anim);
                // The cast relies on voice_frame_anim being an animation-list drawable;
                // getDrawable returns the instance just set by setImageResource.
                animationDrawable = (AnimationDrawable)iv_anim.getDrawable();
                animationDrawable.start();
            }
        });
    }

    /**
     * Leaving the screen pauses any playing audio and resets both the adapter's play flag and this
     * screen's flag, so returning shows everything stopped.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        // The player is only toggled when it is actually playing, because playPause would
        // otherwise resume a paused track.
        if (AudioPlayer.get().isPlaying())
        {
            AudioPlayer.get().playPause();
        }

        // The adapter's isPlay is reached through the class name here, so it is a static flag
        // shared by all adapter instances.
        ReciteReadHomeworkAdapter.isPlay = false;
        reciteReadHomeworkAdapter.notifyDataSetChanged();

        isPlaying = false;

        if (null != animationDrawable)
        {
            animationDrawable.stop();
            iv_anim.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * Only logs visibility changes and clears isFirstInto on the first visible call; it triggers
     * no loading itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            LogUtils.loge("Fragment_界面可见");
            if (isFirstInto)
            {
                isFirstInto = false;
            }
        } else {
            LogUtils.loge("Fragment_界面不可见");
        }
    }

    /**
     * Builds the request for the current page with a fixed page size of "10" and the stored token,
     * type, task and child ids.
     */
    private void getReciteTaskDetail()
    {
        mPresenter.reciteTaskDetailRequest(new GetReciteTaskDetailBean(mToken ,currentPage,"10",type, taskId,childId));
    }

    /**
     * Closes the shared LoadingDialog; showLoading below is empty, so this only closes a dialog
     * opened elsewhere.
     */
    @Override
    public void stopLoading()
    {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * hasFinished decides whether the header card with the child's recording or the "not uploaded"
     * block is shown; the completion count and the student list are applied in both cases.
     */
    @Override
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail)
    {
        LogUtils.loge("背诵作业-reciteTaskDetail = "+reciteTaskDetail);
        if (reciteTaskDetail.data.hasFinished)
        {
            rlTitle.setVisibility(View.VISIBLE);
            rlNoUploadHomework.setVisibility(View.GONE);

            // The avatar field holds a relative path, so a fixed base address is prefixed before
            // Glide loads it into ivCover.
            Glide.with(this)
                    .load("https://avatars.files.example/" + reciteTaskDetail.data.childrenTask.avatar)
                    .into(ivCover);
            tvVoiceLength.setText(reciteTaskDetail.data.childrenTask.voiceLength);
            tvDate.setText(reciteTaskDetail.data.childrenTask.createDate);
            tvStudentName.setText(reciteTaskDetail.data.childrenTask.studentName);

            // Saved for the voice button, the reward dialog and the encourage action, which all
            // read these fields later.
            voiceUrl = reciteTaskDetail.data.childrenTask.voiceUrl;
            studentTaskId = reciteTaskDetail.data.childrenTask.studentTaskId;
            studentId = reciteTaskDetail.data.childrenTask.studentId;
            studentName = reciteTaskDetail.data.childrenTask.studentName;

            // Only commentStatus 1 enables the comment area and stores the comment data; any other
            // value greys the icon and disables clicks on the layout.
            if (reciteTaskDetail.data.childrenTask.commentStatus == 1)
            {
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

        } else {
            rlTitle.setVisibility(View.GONE);
            rlNoUploadHomework.setVisibility(View.VISIBLE);
        }
        // For example, a studentCount of 12 shows "12 人完成".
        tvCompleteCount.setText(reciteTaskDetail.data.studentCount + " 人完成");
        datas = reciteTaskDetail.data.studentList;

        // On the first response an empty list hides the recycler and shows the hint; later
        // responses always go to setData so an empty load-more page can show the end footer.
        if (isFirstLoad)
        {
            isFirstLoad = false;
            if (reciteTaskDetail.data.studentList.size()==0)
            {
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
     * Uses the adapter's page flag set by onRefresh or onLoadMore: a refresh replaces all rows and
     * stops the spinner, a load-more appends, and an empty load-more page marks the end.
     */
    private void setData(List<ReciteTaskDetail.StudentList> datas)
    {
        if (reciteReadHomeworkAdapter.getPageBean().isRefresh())
        {
            irecyclerView.setRefreshing(false);
            reciteReadHomeworkAdapter.replaceAll(datas);
        } else {
            // For example, page 3 returning 4 rows appends them and hides the footer, while page 4
            // returning 0 rows sets THE_END.
            if (datas.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                reciteReadHomeworkAdapter.addAll(datas);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reuses the read-aloud layout, which must contain every id bound above.
     */
    @Override
    protected int getLayoutResource()
    {
        return R.layout.fragment_aloudhomework;
    }

    /**
     * Intentionally left empty so requests show no loading dialog from this screen.
     */
    @Override
    public void showLoading(String message) { }

    /**
     * On a failed refresh only the spinner stops; on a failed load-more the page counter steps
     * back, so after page 3 fails it returns to 2 and the next load-more asks for 3 again.
     */
    @Override
    public void showErrorTip(String msg) {
        if (reciteReadHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
        } else {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            currentPage--;
        }
    }

    /**
     * Sets the refresh flag before requesting so setData and showErrorTip treat the reply as a
     * first page.
     */
    @Override
    public void onRefresh() {
        reciteReadHomeworkAdapter.getPageBean().setRefresh(true);
        irecyclerView.setRefreshing(true);
        currentPage = 1;
        getReciteTaskDetail();
    }

    /**
     * Clears the refresh flag and advances the page before the request, so the reply is appended.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        reciteReadHomeworkAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        getReciteTaskDetail();
    }

    /**
     * Left empty; reward results are not handled on this screen.
     */
    @Override
    public void returnRewardStudent(BaseResponse baseResponse) { }

    /**
     * Handles the encourage button, the header voice button and the comment area; the comment case
     * picks one of three dialog layouts from which comment parts are present.
     */
    @OnClick({R.id.iv_encourage, R.id.rl_comment_layout,R.id.iv_voice})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_encourage:// 鼓励Ta

                // The student's name is stored in preferences under "AWARD_STUDENT" before the
                // reward dialog opens, so the dialog's code can read it.
                SPUtils.setSharedStringData(getActivity(), "AWARD_STUDENT",studentName);
                ReciteTaskRewardDialog.showDialogForLoading(getActivity(),true,studentId,studentTaskId);
                break;

            case R.id.iv_voice: // 播放录音
                // Both actions run after a 1.5 s delay through mHandler: message 2 pauses, message
                // 1 closes the loading dialog and starts playback.
                if(isPlaying)
                {
                    mHandler.sendEmptyMessageDelayed(2,1500);
                }else {
                    playLoadingDialog = new PlayLoadingDialog(getActivity(),R.layout.dialog_play_loading);
                    playLoadingDialog.show();
                    mHandler.sendEmptyMessageDelayed(1,1500);
                }
                break;

            case  R.id.rl_comment_layout: //点评
                // Case split: both text and voice present go to the last branch with
                // dialog_comment; text only goes to dialog_comment1; no text, with or without
                // voice, goes to dialog_comment2.
                if (StringUtil.isEmpty(teacherComment) || StringUtil.isEmpty(teacherVoiceUrl))
                {
                    if (!StringUtil.isEmpty(teacherComment))
                    {
                        // Text-only dialog; voice_layout is registered as clickable but its click
                        // is ignored, and only cancel closes the dialog.
                        CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment1, new int[]{R.id.dialog_cancel,R.id.voice_layout});
                        centerDialog.show();
                        TextView dialog_commentTitle = (TextView) centerDialog.findViewById(R.id.dialog_commentTitle);
                        dialog_commentTitle.setText(commentTitle);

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

                        EditText et_read = (EditText) centerDialog.findViewById(R.id.et_read);
                        // Four leading spaces indent the first line of the comment text.
                        et_read.setText("    " + teacherComment);
                        // The EditText is used only for display, so a tap just hides the soft
                        // keyboard.
                        et_read.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                KeyBordUtil.hideSoftKeyboard(view);
                            }
                        });
                    } else {
                        // Voice dialog for comments without text; it shows the length and plays
                        // the teacher's recording on tapping voice_layout.
                        CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment2, new int[]{R.id.dialog_cancel,R.id.voice_layout});
                        centerDialog.show();
                        TextView dialog_commentTitle = (TextView) centerDialog.findViewById(R.id.dialog_commentTitle);
                        dialog_commentTitle.setText(commentTitle);

                        TextView voice_length = (TextView) centerDialog.findViewById(R.id.voice_length);
                        voice_length.setText(TimeUtil.getVoiceLength(teacherVoiceLength));

                        // Final so the click and completion listeners below can reset this
                        // dialog's icon.
                        final ImageView iv_animDialog = (ImageView) centerDialog.findViewById(R.id.iv_anim);

                        centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(CenterDialog dialog, View view) {
                                switch (view.getId())
                                {
                                    case R.id.dialog_cancel:
                                        centerDialog.dismiss();

                                        // Closing the dialog stops the teacher recording so it
                                        // does not keep playing after the dialog is gone.
                                        if (MediaPlayUtil.getInstance().isPlaying())
                                        {
                                            MediaPlayUtil.getInstance().stop();
                                        }
                                        break;
                                    case R.id.voice_layout:

                                        // Stops the header recording first and resets its icon and
                                        // flag, so the two players never sound together.
                                        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing())
                                        {
                                            AudioPlayer.get().stopPlayer();
                                            isPlaying = false;

                                            if (animationDrawable != null)
                                            {
                                                animationDrawable.stop();
                                                iv_anim.setImageResource(R.drawable.voice_three);
                                            }
                                        }

                                        // voice_layout toggles: a second tap while playing stops
                                        // playback and the animation instead of restarting it.
                                        if (MediaPlayUtil.getInstance().isPlaying())
                                        {
                                            MediaPlayUtil.getInstance().stop();

                                            stopAnim(iv_animDialog);
                                        } else {
                                            startAnim(iv_animDialog);
                                            // The stored relative voice path gets a fixed base
                                            // address prefixed before streaming.
                                            MediaPlayUtil.getInstance().playFromNet(getActivity(), "https://voices.files.example/" + teacherVoiceUrl);
                                            // When playback finishes the dialog icon returns to
                                            // the static image without any user tap.
                                            MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                    stopAnim(iv_animDialog);
                                                }
                                            });
                                        }
                                        break;
                                }
                            }
                        });
                    }
                } else {
                    // Full dialog with both the written comment and the voice recording; its
                    // buttons behave like the voice-only dialog above.
                    CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment, new int[]{R.id.dialog_cancel,R.id.voice_layout});
                    centerDialog.show();
                    TextView dialog_commentTitle = (TextView) centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(commentTitle);

                    EditText et_read = (EditText) centerDialog.findViewById(R.id.et_read);
                    et_read.setText("    " + teacherComment);

                    TextView voice_length = (TextView) centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(teacherVoiceLength));

                    final ImageView iv_animDialog = (ImageView) centerDialog.findViewById(R.id.iv_anim);

                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view)
                        {
                            switch (view.getId())
                            {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();

                                    if (MediaPlayUtil.getInstance().isPlaying())
                                    {
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
                                    // Same order as the voice-only dialog: stop AudioPlayer and
                                    // its header animation, then toggle MediaPlayUtil.
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing())
                                    {
                                        AudioPlayer.get().stopPlayer();
                                        isPlaying = false;

                                        if (animationDrawable != null)
                                        {
                                            animationDrawable.stop();
                                            iv_anim.setImageResource(R.drawable.voice_three);
                                        }
                                    }

                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();

                                        stopAnim(iv_animDialog);
                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(getActivity(), "https://voices.files.example/" + teacherVoiceUrl);
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mediaPlayer) {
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
     * Runs the delayed actions posted by the voice button: message 1 starts the child's recording,
     * message 2 pauses it.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:

                    // The loading dialog opened by the click is closed before playback starts.
                    PlayLoadingDialog.closeDialog(playLoadingDialog);
                    // Set before play so the onChange callback sees it and posts start_anim2.
                    isPlaying = true;
                    AudioPlayer.get().play("https://voices.files.example/" + voiceUrl);
                    reciteReadHomeworkAdapter.setStop(false);
                    reciteReadHomeworkAdapter.notifyDataSetChanged();
                    // Setting selection to -1 marks that no list row is selected while the header
                    // recording plays.
                    reciteReadHomeworkAdapter.selection = -1;

                    break;
                case 2:

                    // Cleared before pausing so later callbacks treat the header recording as
                    // stopped.
                    isPlaying = false;
                    AudioPlayer.get().pausePlayer();
                    break;
            }
        }
    };

    /**
     * Starts the frame animation on a dialog's icon and keeps its drawable in
     * animationDrawableDialog for stopAnim.
     */
    private void startAnim(ImageView iv_animDialog)
    {
        iv_animDialog.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable)iv_animDialog.getDrawable();
        animationDrawableDialog.start();
    }

    /**
     * Does nothing until startAnim has run once, because animationDrawableDialog is null before
     * that.
     */
    private void  stopAnim(ImageView iv_animDialog)
    {
        if (animationDrawableDialog != null)
        {
            animationDrawableDialog.stop();
            iv_animDialog.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * Called by AudioPlayer when the track changes; the header animation starts only if isPlaying
     * is set, so a track started while isPlaying is false leaves the header icon still.
     */
    @Override
    public void onChange(String path) {
        if (isPlaying)
        {
            RxBus.getInstance().post("start_anim2",true);
        }
        reciteReadHomeworkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayerStart() {

    }

    /**
     * Player pause is forwarded as stop_anim2 so the subscription in initView resets the header
     * icon.
     */
    @Override
    public void onPlayerPause()
    {
        RxBus.getInstance().post("stop_anim2",true);
        reciteReadHomeworkAdapter.notifyDataSetChanged();
    }

    /**
     * End of playback resets the header icon, the adapter's play flag and this screen's flag, then
     * redraws the list.
     */
    @Override
    public void completePlay()
    {
        RxBus.getInstance().post("completePlay2",true);
        reciteReadHomeworkAdapter.isPlay = false;
        reciteReadHomeworkAdapter.notifyDataSetChanged();
        isPlaying = false;
    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    /**
     * Unregisters from the global player, matching the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayer.get().removeOnPlayEventListener(this);
    }
}
