/*
 * Binds each student's recitation record into a list row, showing name, date, voice length and
 * avatar, plus a play control, an encourage button and a comment button. Tapping the play control
 * starts, switches or pauses the shared AudioPlayer and records which row is playing in
 * playPosition and isPlay. On each rebind, a row reads those two fields, isStop and the fragment's
 * isPlaying flag to decide whether its voice icon animates. Tapping the comment area opens one of
 * three dialogs, chosen by whether the teacher left text, voice or both. Dialog voice plays
 * through MediaPlayUtil, after the row player is stopped.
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
import com.brileto.alingdu_parent.ui.feature.chinesehomework.fragment.ReciteHomeworkFragment;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.CenterDialog;
import com.brileto.alingdu_parent.widget.PlayLoadingDialog;
import com.brileto.alingdu_parent.widget.ReciteTaskRewardDialog;

import java.util.List;

public class ReciteHomeworkAdapter extends MultiItemRecycleViewAdapter<ReciteTaskDetail.StudentList> {
    /**
     * Reassigned on every bind, so these hold only the most recently bound row's icon and the row
     * animation started last.
     */
    ImageView iv_anim;
    /**
     * Animation of a comment dialog's voice icon; set by startAnim and read by stopAnim, and
     * shared by every dialog this adapter opens.
     */
    AnimationDrawable animationDrawableDialog;
    AnimationDrawable animationDrawable;

    private Dialog playLoadingDialog;
    /**
     * Static, so the value is shared by all instances of this adapter. Set true when a row
     * playback starts, and false on pause or when a dialog's voice stops the row player.
     */
    public static boolean isPlay = false;
    String voiceUrl;
    /**
     * Adapter position of the row tapped last; playRecord compares it with playPosition to tell a
     * pause from a switch.
     */
    private int selection = -1;
    /**
     * Row whose recording was started last; -1 until the first play, so at first no row matches.
     */
    int playPosition = -1;
    /**
     * Changed only through setStop; while false, no row shows the playing animation even if isPlay
     * is true.
     */
    private boolean isStop = true;

    public ReciteHomeworkAdapter(Context context, List<ReciteTaskDetail.StudentList> datas) {
        // Single view type: every position maps to type 0 and the item_homeworkdetail layout.
        super(context, datas, new MultiItemTypeSupport<ReciteTaskDetail.StudentList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_homeworkdetail;
            }

            @Override
            public int getItemViewType(int position, ReciteTaskDetail.StudentList o) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReciteTaskDetail.StudentList item) {
        // The position from getPosition(helper) is what setItemValues compares with playPosition.
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(final ViewHolderHelper helper, final ReciteTaskDetail.StudentList item, int position) {
        helper.setText(R.id.tv_name, item.studentName);
        helper.setText(R.id.tv_date, item.createDate);
        helper.setText(R.id.tv_voiceLength, item.voiceLength);
        final ImageView imageView = helper.getView(R.id.iv_cover);
        // The avatar field is a path appended to a fixed host; Glide loads it asynchronously into
        // the cover view.
        Glide.with(mContext).load("https://static-assets.example/" + item.avatar).into(imageView);

        iv_anim = helper.getView(R.id.iv_anim);

        // All four conditions must hold for the icon to animate. Example: playPosition 2, isPlay
        // true, isStop true, fragment not playing, so row 2 animates while row 3 falls to the else
        // branch.
        if (!ReciteHomeworkFragment.isPlaying && isPlay && playPosition == position && isStop) {
            iv_anim.setImageResource(R.drawable.voice_frame_anim);
            animationDrawable = (AnimationDrawable) iv_anim.getDrawable();
            animationDrawable.start();
        } else {
            // Views are recycled, so an icon that animated for another position is stopped and
            // reset to the static drawable; nothing is done unless the current drawable is an
            // AnimationDrawable.
            if (iv_anim.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) iv_anim.getDrawable()).stop();
                iv_anim.setImageResource(R.drawable.voice_three);
            }
        }

        // Listeners are set on every bind so each captures the current item, here its voiceUrl.
        helper.setOnClickListener(R.id.rl_playVoice, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playRecord(helper, item.voiceUrl);
            }
        });
        helper.setOnClickListener(R.id.iv_encourage, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the student's name in shared preferences under AWARD_STUDENT, then opens
                // the reward dialog with the student and task ids.
                SPUtils.setSharedStringData(mContext,"AWARD_STUDENT",item.studentName);
                ReciteTaskRewardDialog.showDialogForLoading((Activity) mContext,true,item.studentId,item.studentTaskId);

            }
        });

        // Only commentStatus 1 shows the active icon and enables the comment area; any other value
        // shows comment_no and disables it.
        if (item.commentStatus == 1) {
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_normal);
            helper.setClickable(R.id.rl_comment_layout, true);

        } else {
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_no);
            helper.setClickable(R.id.rl_comment_layout, false);

        }
        // The dialog layout depends on the item: text and voice URL both present gives
        // dialog_comment, text only gives dialog_comment1, and an empty text gives dialog_comment2
        // whatever the voice URL holds.
        helper.setOnClickListener(R.id.rl_comment_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtil.isEmpty(item.teacherComment) && !StringUtil.isEmpty(item.teacherVoiceUrl)) {
                    // The id array names the views whose clicks the dialog reports to
                    // OnCenterItemClick.
                    final CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    ((TextView) centerDialog.findViewById(R.id.dialog_commentTitle)).setText(item.commentTitle);
                    ((EditText) centerDialog.findViewById(R.id.et_read)).setText("    " + item.teacherComment);
                    ((TextView) centerDialog.findViewById(R.id.voice_length)).setText(TimeUtil.getVoiceLength(item.teacherVoiceLength));
                    final ImageView iv_animDialog = (ImageView) centerDialog.findViewById(R.id.iv_anim);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();
                                    // Stops the teacher's voice on close so it does not keep
                                    // playing after the dialog is gone.
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
                                    // Stops the row player first so two sources never play
                                    // together; clearing isPlay and rebinding all rows turns off
                                    // the row animation.
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                        AudioPlayer.get().stopPlayer();
                                        isPlay = false;
                                        notifyDataSetChanged();
                                    }
                                    // Tapping the voice area toggles: if playing, stop and reset
                                    // the icon; otherwise animate the icon and stream the
                                    // teacher's recording.
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);

                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-media.example/" + item.teacherVoiceUrl);
                                        // Resets the icon when the recording ends by itself rather
                                        // than through a tap.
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
                } else if (!StringUtil.isEmpty(item.teacherComment)) {
                    // Text-only variant: voice_layout is registered but only cancel is handled, so
                    // taps elsewhere do nothing.
                    final CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment1, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    ((TextView) centerDialog.findViewById(R.id.dialog_commentTitle)).setText(item.commentTitle);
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
                    // The comment is shown in an EditText, and tapping it hides the soft keyboard.
                    final EditText editText = (EditText) centerDialog.findViewById(R.id.et_read);
                    editText.setText("    " + item.teacherComment);
                    editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyBordUtil.hideSoftKeyboard(v);
                        }
                    });

                } else {
                    // Empty-text variant: it shows only the voice length and uses the same play
                    // and stop toggle as the first dialog.
                    final CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment2, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    ((TextView) centerDialog.findViewById(R.id.dialog_commentTitle)).setText(item.commentTitle);
                    ((TextView) centerDialog.findViewById(R.id.voice_length)).setText(TimeUtil.getVoiceLength(item.teacherVoiceLength));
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
                                        isPlay = false;
                                        notifyDataSetChanged();
                                    }
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);

                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-media.example/" + item.teacherVoiceUrl);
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

            }
        });
        // Reapplies the clickable state after the listener is attached, because attaching a click
        // listener to an Android View makes it clickable and would undo the disabled state set
        // above.
        helper.setClickable(R.id.rl_comment_layout, item.commentStatus == 1);


    }

    /**
     * Message 1 closes the loading dialog opened by showDialog; other message codes are ignored.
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

    /**
     * Swaps in the frame animation and keeps it in animationDrawableDialog so stopAnim can stop it
     * later.
     */
    private void startAnim(ImageView iv_anim) {
        iv_anim.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable) iv_anim.getDrawable();
        animationDrawableDialog.start();
    }

    private void stopAnim(ImageView iv_anim) {
        // If startAnim has never run, stopAnim does nothing and the icon stays as it is.
        if (animationDrawableDialog!=null){
            animationDrawableDialog.stop();
            iv_anim.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * Plays, switches or pauses a row's recording through the shared AudioPlayer and updates
     * playPosition and isPlay to match.
     */
    private void playRecord(ViewHolderHelper helper, String url) {
        voiceUrl = url;
        // Clears the fragment's flag and sets isStop so the row-animation condition in
        // setItemValues can hold; the stop_anim1 event is posted for RxBus subscribers.
        ReciteHomeworkFragment.isPlaying=false;
        isStop=true;
        RxBus.getInstance().post("stop_anim1", true);
        selection = helper.getAdapterPosition();
        LogUtils.loge("朗读 position 0 = " + selection);
        // Example: row 1 playing, tap row 3, so playPosition becomes 3 and row 3 plays; tap row 3
        // again while playing and it pauses with isPlay false. If nothing is playing, the tapped
        // row starts again from its URL.
        if (AudioPlayer.get().isPlaying()) {
            if (playPosition == selection) {
                LogUtils.loge("朗读 playPosition 1 = " + playPosition + "," + selection);
                AudioPlayer.get().pausePlayer();
                isPlay = false;
            } else {
                playPosition = helper.getAdapterPosition();
                LogUtils.loge("朗读 playPosition 2 = " + playPosition);
                showDialog();
                AudioPlayer.get().play("https://student-media.example/" + voiceUrl);
                isPlay = true;
            }
        } else {
            playPosition = helper.getAdapterPosition();
            LogUtils.loge("朗读 playPosition 3 = " + playPosition);
            showDialog();
            AudioPlayer.get().play("https://student-media.example/" + voiceUrl);
            isPlay = true;
        }


    }

    /**
     * Creates a new loading dialog on each call, replacing the stored reference, and schedules its
     * close after 1500 ms whether or not playback has begun.
     */
    private void showDialog() {
        playLoadingDialog = new PlayLoadingDialog(mContext, R.layout.dialog_play_loading);
        playLoadingDialog.show();
        mHandler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * Lets outside code turn row animations off (false) or allow them again (true); rows change
     * only when they are next rebound.
     */
    public void setStop(boolean stop) {
        isStop=stop;
    }

}
