/*
 * Binds each student's recitation record in a list. A row shows the name, date, length and avatar,
 * and has three actions: a play button, a reward button, and a comment button that opens one of
 * three teacher-comment dialogs depending on which parts of the comment exist. Student recordings
 * play through the shared AudioPlayer, and teacher voice comments play through MediaPlayUtil.
 * Whether a row shows the moving voice icon depends on flags it shares with other code: the static
 * isPlay, playPosition, isStop, and AloudHomeworkFragment.isPlaying. Those flags take effect only
 * when a row is bound again. Each play tap also opens a loading dialog, which a Handler closes 1.5
 * seconds later.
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
import com.brileto.alingdu_parent.ui.feature.chinesehomework.fragment.AloudHomeworkFragment;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.CenterDialog;
import com.brileto.alingdu_parent.widget.PlayLoadingDialog;
import com.brileto.alingdu_parent.widget.ReciteTaskRewardDialog;

import java.util.List;

public class AloudHomeworkAdapter extends MultiItemRecycleViewAdapter<ReciteTaskDetail.StudentList> {
    private static final String TAG = "AloudHomeworkAdapter";
    /**
     * Adapter position of the most recently tapped play button, compared with playPosition to
     * detect a second tap on the same row.
     */
    private int selection = -1;
    /**
     * Static and public, so it is shared across adapter instances and readable elsewhere.
     * playRecord sets it when it starts a recording and clears it on pause; the dialogs clear it
     * when teacher audio interrupts a recording.
     */
    public static boolean isPlay;
    /**
     * Row whose recording was last started; -1 until the first play tap.
     */
    int playPosition = -1;
    AnimationDrawable animationDrawable;
    AnimationDrawable animationDrawableDialog;
    /**
     * Overwritten on every bind, so it refers to the icon of the most recently bound row, not
     * necessarily the playing one.
     */
    ImageView iv_anim;
    /**
     * Path of the last tapped recording, appended to a fixed base address before playing.
     */
    String voiceUrl;
    /**
     * Replaced on each showDialog, so the delayed close acts on the newest dialog.
     */
    private Dialog playLoadingDialog;

    /**
     * Must be true for the row animation to show; setStop can turn it off from outside, and each
     * play tap sets it back to true.
     */
    private boolean isStop = true;

    public AloudHomeworkAdapter(Context context, List<ReciteTaskDetail.StudentList> datas) {
        // Every row uses the same layout and reports view type 0.
        super(context, datas, new MultiItemTypeSupport<ReciteTaskDetail.StudentList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_homeworkdetail;
            }

            @Override
            public int getItemViewType(int position, ReciteTaskDetail.StudentList data) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReciteTaskDetail.StudentList data) {
        // The position is passed down so setItemValues can compare it with playPosition.
        int position = getPosition(helper);
        setItemValues(helper, data, position);
    }

    private void setItemValues(ViewHolderHelper helper, final ReciteTaskDetail.StudentList data, int postion) {
        helper.setText(R.id.tv_name, data.studentName);
        helper.setText(R.id.tv_date, data.createDate);
        helper.setText(R.id.tv_voiceLength, data.voiceLength);
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // The avatar value is appended to a fixed base address and loaded into the cover with
        // Glide.
        String url = "https://static-assets.example/" + data.avatar;
        Glide.with(mContext).load(url).into(iv_cover);

        iv_anim = helper.getView(R.id.iv_anim);
        // The icon animates only if the fragment is not playing its own audio, a recording was
        // started (isPlay), this row is the started row, and isStop is true. For example, after a
        // tap on row 2 sets playPosition to 2, isPlay to true and isStop to true, rebinding row 2
        // animates while row 3 falls to the else branch.
        if (!AloudHomeworkFragment.isPlaying && isPlay && playPosition == postion && isStop) {
            iv_anim.setImageResource(R.drawable.voice_frame_anim);
            animationDrawable = (AnimationDrawable) iv_anim.getDrawable();
            animationDrawable.start();
        } else {
            // Recycled views can still hold a running animation from another row, so one is
            // stopped and swapped for the static icon; rows already showing a static image are
            // left alone.
            if (iv_anim.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) iv_anim.getDrawable()).stop();
                iv_anim.setImageResource(R.drawable.voice_three);
            }
        }


        helper.setOnClickListener(R.id.rl_playVoice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(helper, data.voiceUrl);
            }
        });

        helper.setOnClickListener(R.id.iv_encourage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the student's name under "AWARD_STUDENT" before opening the reward dialog
                // with the student and task ids; mContext must be an Activity for the cast.
                SPUtils.setSharedStringData(mContext, "AWARD_STUDENT", data.studentName);
                ReciteTaskRewardDialog.showDialogForLoading((Activity) mContext, true, data.studentId, data.studentTaskId);
            }
        });

        //commentStatus 为 1 时评语可点击
        if (data.commentStatus == 1) {
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_normal);
            helper.setClickable(R.id.rl_comment_layout, true);
        } else {
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_no);
            helper.setClickable(R.id.rl_comment_layout, false);
        }

        helper.setOnClickListener(R.id.rl_comment_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Picks the dialog by which comment parts are non-empty. Text and voice both
                    // present opens the full dialog with text, length and voice button. Text only
                    // opens the text dialog. Any other case, including both parts empty, opens the
                    // voice-only dialog. For example, a comment "Good" with an empty voice path
                    // takes the second branch.
                    if (!StringUtil.isEmpty(data.teacherComment) && !StringUtil.isEmpty(data.teacherVoiceUrl)) {
                        CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment
                                , new int[]{R.id.dialog_cancel, R.id.voice_layout});
                        centerDialog.show();
                        TextView textView = (TextView) centerDialog.findViewById(R.id.dialog_commentTitle);
                        textView.setText(data.commentTitle);
                        EditText editText = centerDialog.findViewById(R.id.et_read);
                        // The comment text is shown with a four-space indent.
                        editText.setText("    " + data.teacherComment);
                        TextView tv_length = centerDialog.findViewById(R.id.voice_length);
                        tv_length.setText(TimeUtil.getVoiceLength(data.teacherVoiceLength));
                        ImageView iv_animDialog = centerDialog.findViewById(R.id.iv_anim);
                        centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(final CenterDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.dialog_cancel:
                                        // Closing the dialog also stops teacher audio, so it does
                                        // not keep playing after dismissal.
                                        centerDialog.dismiss();
                                        if (MediaPlayUtil.getInstance().isPlaying()) {
                                            MediaPlayUtil.getInstance().stop();
                                        }
                                        break;
                                    case R.id.voice_layout:
                                        // A student recording on AudioPlayer is stopped first so
                                        // the two players never sound together. isPlay is cleared
                                        // and every row rebound so the row animation stops too.
                                        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                            AudioPlayer.get().stopPlayer();
                                            isPlay = false;
                                            notifyDataSetChanged();
                                        }
                                        // The voice button toggles. A second tap while teacher
                                        // audio plays stops it and resets the icon. Otherwise the
                                        // dialog icon starts animating and playback begins, and
                                        // the completion listener resets the icon when the audio
                                        // ends.
                                        if (MediaPlayUtil.getInstance().isPlaying()) {
                                            MediaPlayUtil.getInstance().stop();
                                            stopAnim(iv_animDialog);
                                        } else {
                                            startAnim(iv_animDialog);
                                            MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-audio.example/" + data.teacherVoiceUrl);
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


                    } else if (!StringUtil.isEmpty(data.teacherComment)) {
                        CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment1
                                , new int[]{R.id.dialog_cancel, R.id.voice_layout});
                        centerDialog.show();
                        TextView textView = (TextView) centerDialog.findViewById(R.id.dialog_commentTitle);
                        textView.setText(data.commentTitle);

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
                        final EditText editText = centerDialog.findViewById(R.id.et_read);
                        editText.setText("    " + data.teacherComment);

                        // The comment field is for display, so a tap hides the soft keyboard.
                        editText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyBordUtil.hideSoftKeyboard(v);
                            }
                        });
                    } else {
                        // Voice-only layout; it has no comment text field, only the title, length
                        // and voice button.
                        CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment2
                                , new int[]{R.id.dialog_cancel, R.id.voice_layout});
                        centerDialog.show();
                        TextView textView = (TextView) centerDialog.findViewById(R.id.dialog_commentTitle);
                        textView.setText(data.commentTitle);
                        final TextView tv_length = centerDialog.findViewById(R.id.voice_length);
                        tv_length.setText(TimeUtil.getVoiceLength(data.teacherVoiceLength));
                        ImageView iv_animDialog = centerDialog.findViewById(R.id.iv_anim);
                        centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(final CenterDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.dialog_cancel:
                                        centerDialog.dismiss();
                                        if (MediaPlayUtil.getInstance().isPlaying()) {
                                            MediaPlayUtil.getInstance().stop();
                                        }
                                        break;
                                    case R.id.voice_layout:
                                        // Same interruption of a student recording as in the full
                                        // dialog.
                                        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                            AudioPlayer.get().stopPlayer();
                                            isPlay = false;
                                            notifyDataSetChanged();
                                        }
                                        // Same toggle as in the full dialog: stop and reset if
                                        // playing, otherwise animate and play with the completion
                                        // reset.
                                        if (MediaPlayUtil.getInstance().isPlaying()) {
                                            MediaPlayUtil.getInstance().stop();
                                            stopAnim(iv_animDialog);
                                        } else {
                                            startAnim(iv_animDialog);
                                            MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-audio.example/" + data.teacherVoiceUrl);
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



            }
        });
        // On an Android view, attaching a click listener makes it clickable, so this reapplies the
        // commentStatus rule after the listener above is set.
        helper.setClickable(R.id.rl_comment_layout, data.commentStatus == 1);

    }

    /**
     * Swaps the dialog icon to the frame animation and keeps the drawable so stopAnim can stop it.
     */
    private void startAnim(ImageView iv_anim) {
        iv_anim.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable) iv_anim.getDrawable();
        animationDrawableDialog.start();
    }

    /**
     * Does nothing until some dialog animation has been started; then it stops the last started
     * one and shows the static icon on the given view.
     */
    private void stopAnim(ImageView iv_anim) {
        if (animationDrawableDialog != null) {
            animationDrawableDialog.stop();
            iv_anim.setImageResource(R.drawable.voice_three);
        }
    }


    //播放录音
    private void playRecord(ViewHolderHelper helper, String url) {

        // Before choosing what to play, it clears the fragment's playing flag, sets isStop and
        // posts "stop_anim" on RxBus so subscribers can stop their own animations.
        voiceUrl = url;
        AloudHomeworkFragment.isPlaying = false;
        isStop = true;
        RxBus.getInstance().post("stop_anim", true);

        selection = helper.getAdapterPosition();
        LogUtils.loge("朗读 position 0 = " + selection);
        // Three cases. If a recording is playing and the same row is tapped, it pauses and clears
        // isPlay. If it is playing and another row is tapped, that row becomes playPosition and
        // its recording starts. If nothing is playing, the tapped row starts. For example, with
        // row 1 playing, tapping row 1 pauses and tapping row 4 switches to row 4. A paused row
        // tapped again takes the last branch, which calls play with the address again.
        if (AudioPlayer.get().isPlaying()) {
            if (playPosition == selection) {
                LogUtils.loge("朗读 playPosition 1 = " + playPosition + "," + selection);
                AudioPlayer.get().pausePlayer();
                isPlay = false;
            } else {
                playPosition = helper.getAdapterPosition();
                LogUtils.loge("朗读 playPosition 2 = " + playPosition);
                showDialog();
                AudioPlayer.get().play("https://student-audio.example/" + voiceUrl);
                isPlay = true;
            }
        } else {
            playPosition = helper.getAdapterPosition();
            LogUtils.loge("朗读 playPosition 3 = " + playPosition);
            showDialog();
            AudioPlayer.get().play("https://student-audio.example/" + voiceUrl);
            isPlay = true;
        }
    }

    /**
     * Each call creates and shows a new loading dialog and schedules message 1 for 1500 ms later.
     * The dialog closes on that timer whether or not playback has begun.
     */
    private void showDialog() {
        playLoadingDialog = new PlayLoadingDialog(mContext, R.layout.dialog_play_loading);
        playLoadingDialog.show();
        mHandler.sendEmptyMessageDelayed(1, 1500);
    }

    //关闭加载框
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PlayLoadingDialog.closeDialog(playLoadingDialog);
                    break;
            }
        }
    };

    /**
     * Setting false stops the row animation on the next bind, because the condition in
     * setItemValues then fails; the next play tap resets it to true.
     */
    public void setStop(boolean stop) {
        isStop = stop;
    }
}
