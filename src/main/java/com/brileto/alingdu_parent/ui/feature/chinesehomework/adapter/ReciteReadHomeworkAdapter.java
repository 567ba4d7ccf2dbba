/*
 * Binds each student's submitted recitation to a list row: name, date, voice length, avatar, a
 * button to play the student's recording, a reward button and a comment button. Playing a
 * recording goes through AudioPlayer and shows a loading dialog that a delayed handler message
 * closes. The row being played is tracked in playPosition and isPlay, so later binds can show or
 * reset the wave animation. The comment button opens one of three dialog layouts, chosen by which
 * teacher fields are filled. Teacher voice plays through MediaPlayUtil, and starting it first
 * stops any AudioPlayer playback.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ReciteTaskDetail;
import com.brileto.alingdu_parent.music.AudioPlayer;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.fragment.ReciteReadHomeworkFragment;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.CenterDialog;
import com.brileto.alingdu_parent.widget.PlayLoadingDialog;
import com.brileto.alingdu_parent.widget.ReciteTaskRewardDialog;

import java.util.List;

/**
 * Every item uses the same layout and view type, so the multi-type support only fixes
 * item_homeworkdetail for all rows.
 */
public class ReciteReadHomeworkAdapter extends MultiItemRecycleViewAdapter<ReciteTaskDetail.StudentList> {
    private static final String TAG = "AloudHomeworkAdapter";

    /**
     * Static, so it is shared by every instance of this adapter; playRecord sets it true when it
     * starts a recording and false when it pauses one, and starting teacher voice also clears it.
     */
    public static boolean isPlay = false;
    /**
     * Adapter position of the row last tapped for playback; stays -1 until the first tap.
     */
    public int selection = -1;
    ImageView iv_anim;
    /**
     * Row whose recording was last started, compared with the bound position to decide where the
     * wave animation runs; -1 means no row yet.
     */
    int playPosition = -1;
    /**
     * Must be true for a row's animation to show; playRecord sets it back to true and setStop lets
     * outside code clear it.
     */
    private boolean isStop = true;
    String voiceUrl;
    //倒计时dialog和handler
    private Dialog playLoadingDialog;
    /**
     * The no-argument Handler uses the looper of the thread that builds the adapter; message 1,
     * sent by showDialog after 1500 ms, closes the loading dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PlayLoadingDialog.closeDialog(playLoadingDialog);
            }
        }
    };
    //动画
    AnimationDrawable animationDrawable;
    /**
     * Animation of the icon inside the comment dialog, kept apart from the row animation so the
     * two can be stopped separately.
     */
    AnimationDrawable animationDrawableDialog;


    public ReciteReadHomeworkAdapter(Context Context, List<ReciteTaskDetail.StudentList> students) {
        super(Context, students, new MultiItemTypeSupport<ReciteTaskDetail.StudentList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_homeworkdetail;           //item布局
            }

            @Override
            public int getItemViewType(int position, ReciteTaskDetail.StudentList students) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReciteTaskDetail.StudentList students) {
        // The position comes from the holder, so the play-state check below compares against where
        // the row sits now.
        setItemValues(helper, students, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, ReciteTaskDetail.StudentList students, int position) {

        helper.setText(R.id.tv_name, students.studentName);
        helper.setText(R.id.tv_date, students.createDate);
        helper.setText(R.id.tv_voiceLength, students.voiceLength);

        ImageView iv_cover = (ImageView) helper.getView(R.id.iv_cover);
        Glide.with(mContext).load("https://static.example/" + students.avatar)
                .into(iv_cover);
        iv_anim = (ImageView) helper.getView(R.id.iv_anim);

        // The animation runs only if the fragment is not playing its own audio, a recording was
        // started here, this is the playing row and isStop is true. Example: after tapping row 3,
        // playPosition is 3 and isPlay is true, so binding row 3 animates while binding row 2
        // falls to the else branch.
        if (!ReciteReadHomeworkFragment.isPlaying && isPlay && playPosition == position && isStop) {
            iv_anim.setImageResource(R.drawable.voice_frame_anim);
            animationDrawable = (AnimationDrawable) iv_anim.getDrawable();
            animationDrawable.start();
        } else {
            // Recycled views can still hold a running animation from another row, so it is stopped
            // and the static icon restored.
            if (iv_anim.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) iv_anim.getDrawable()).stop();
                iv_anim.setImageResource(R.drawable.voice_three);
            }
        }
        helper.setOnClickListener(R.id.rl_playVoice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(helper, students.voiceUrl);
            }
        });
        helper.setOnClickListener(R.id.iv_encourage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The student's name is stored under AWARD_STUDENT before the reward dialog opens;
                // the cast requires the adapter to be built with an Activity context.
                SPUtils.setSharedStringData(mContext, "AWARD_STUDENT", students.studentName);
                ReciteTaskRewardDialog.showDialogForLoading((Activity) mContext, true, students.studentId, students.studentTaskId);
            }
        });

        // Only commentStatus 1 shows the active comment icon and lets the comment area take taps.
        if (students.commentStatus == 1) {
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_normal);
            helper.setClickable(R.id.rl_comment_layout, true);
        } else {
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_no);
            helper.setClickable(R.id.rl_comment_layout, false);
        }
        helper.setOnClickListener(R.id.rl_comment_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both text and voice pick the full layout, text alone picks dialog_comment1, and
                // every other case, including both empty, picks dialog_comment2.
                if (!StringUtil.isEmpty(students.teacherComment) && !StringUtil.isEmpty(students.teacherVoiceUrl)) {
                    // The ids passed here are the views whose taps CenterDialog reports to the
                    // listener set below.
                    CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();

                    TextView dialog_commentTitle = (TextView) centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(students.commentTitle);

                    EditText et_read = (EditText) centerDialog.findViewById(R.id.et_read);
                    // The four leading spaces indent the first line of the comment text.
                    et_read.setText("    " + students.teacherComment);

                    TextView voice_length = (TextView) centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(students.teacherVoiceLength));

                    ImageView iv_anim = (ImageView) centerDialog.findViewById(R.id.iv_anim);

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
                                    // The student recording is stopped first so only one player
                                    // sounds; clearing isPlay and refreshing the list resets any
                                    // row animation.
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                        AudioPlayer.get().stopPlayer();
                                        isPlay = false;
                                        notifyDataSetChanged();
                                    }
                                    // Tapping the voice area toggles: a playing teacher clip is
                                    // stopped, otherwise it starts from the start.
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_anim);
                                    } else {
                                        startAnim(iv_anim);
                                        String vu = "https://student-media.example/" + students.teacherVoiceUrl;
                                        MediaPlayUtil.getInstance().playFromNet(mContext, vu);
                                        // The completion listener returns the dialog icon to its
                                        // static image once the clip ends.
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                stopAnim(iv_anim);
                                            }
                                        });
                                    }
                                    break;
                            }
                        }
                    });
                } else if (!StringUtil.isEmpty(students.teacherComment)) {
                    // voice_layout is still registered, but this listener only handles cancel, so
                    // taps there do nothing.
                    CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment1, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();

                    TextView dialog_commentTitle = (TextView) centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(students.commentTitle);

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
                    et_read.setText("    " + students.teacherComment);
                    // Tapping the comment text hides the soft keyboard instead of leaving it open
                    // over the dialog.
                    et_read.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyBordUtil.hideSoftKeyboard(v);
                        }
                    });
                } else {
                    CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment2, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();

                    TextView dialog_commentTitle = (TextView) centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(students.commentTitle);

                    TextView voice_length = (TextView) centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(students.teacherVoiceLength));

                    // The same voice handling as the full layout follows, with this layout's own
                    // icon view.
                    ImageView iv_anim = (ImageView) centerDialog.findViewById(R.id.iv_anim);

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
                                        isPlay = false;
                                        notifyDataSetChanged();
                                    }
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_anim);
                                    } else {
                                        startAnim(iv_anim);
                                        String vu = "https://student-media.example/" + students.teacherVoiceUrl;
                                        MediaPlayUtil.getInstance().playFromNet(mContext, vu);
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                stopAnim(iv_anim);
                                            }
                                        });
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        });
        // Setting a click listener makes the view clickable again, so the commentStatus rule is
        // applied once more after it.
        helper.setClickable(R.id.rl_comment_layout, students.commentStatus == 1);
    }

    /**
     * Swaps in the frame animation and keeps a reference in animationDrawableDialog so stopAnim
     * can halt it later.
     */
    private void startAnim(ImageView iv_anim) {
        iv_anim.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable) iv_anim.getDrawable();
        animationDrawableDialog.start();
    }

    private void stopAnim(ImageView iv_anim) {
        // Does nothing until startAnim has run at least once, which avoids stopping a null
        // animation.
        if (animationDrawableDialog != null) {
            animationDrawableDialog.stop();
            iv_anim.setImageResource(R.drawable.voice_three);
        }
    }


    //语音播放方法
    private void playRecord(ViewHolderHelper helper, String voiceUrl) {
        // The URL is saved on the adapter and the fragment's flag cleared, so its own playback
        // state no longer blocks the row animation.
        this.voiceUrl = voiceUrl;
        ReciteReadHomeworkFragment.isPlaying = false;
        isStop = true;

        // Posts stop_anim2 on the shared bus so listeners elsewhere can stop their own playing
        // animation.
        RxBus.getInstance().post("stop_anim2", true);

        selection = helper.getAdapterPosition();
        LogUtils.loge("朗读 position 0 = " + selection);
        // A second tap on the playing row pauses it; a tap on that row while paused calls play
        // again with the same URL. Example: tapping row 2 starts it, a second tap pauses it and
        // isPlay becomes false, and a third tap plays it once more.
        if (playPosition == selection) {
            LogUtils.loge("朗读 playPosition 1 = " + playPosition + "," + selection);
            if (AudioPlayer.get().isPlaying()) {
                AudioPlayer.get().pausePlayer();
                isPlay = false;
            } else {
                playPosition = helper.getAdapterPosition();
                LogUtils.loge("朗读 playPosition 2 = " + playPosition);
                showDialog();
                AudioPlayer.get().play("https://student-media.example/" + this.voiceUrl);
                isPlay = true;
            }
        } else {
            // A tap on any other row moves playPosition there and starts that student's recording.
            playPosition = helper.getAdapterPosition();
            LogUtils.loge("朗读 playPosition 2 = " + playPosition);
            showDialog();
            AudioPlayer.get().play("https://student-media.example/" + this.voiceUrl);
            isPlay = true;
        }
    }

    /**
     * Each call builds a new loading dialog; it closes after 1500 ms whether or not playback has
     * begun.
     */
    private void showDialog() {
        playLoadingDialog = new PlayLoadingDialog(mContext, R.layout.dialog_play_loading);
        playLoadingDialog.show();
        mHandler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * Lets outside code block the row animation until the next playRecord call sets isStop back to
     * true.
     */
    public void setStop(boolean stop) {
        isStop = stop;
    }
}
