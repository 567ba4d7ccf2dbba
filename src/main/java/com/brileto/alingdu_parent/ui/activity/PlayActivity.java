/*
 * Shows the now-playing screen for the EagleAudioPlayer singleton and registers itself as a
 * listener for the player's events. It mirrors the current track, its progress and the play state
 * on the seek bar and buttons, and reports a play count to the presenter each time a track is
 * shown. The prev, next and play/pause images call straight into the player, and the player's
 * callbacks then update the views. Prev and next are enabled by comparing the track position with
 * the size of EagleSoundListFragment.bookVideos. On destroy it posts the last position over RxBus,
 * unregisters, and stops audio that is playing or preparing.
 */
package com.brileto.alingdu_parent.ui.activity;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.EagleDetail;
import com.brileto.alingdu_parent.bean.PlayCountBean;
import com.brileto.alingdu_parent.bean.PositionBean;
import com.brileto.alingdu_parent.music.eagle.EagleAudioPlayer;
import com.brileto.alingdu_parent.music.eagle.EagleLoadingDialog;
import com.brileto.alingdu_parent.music.eagle.OnPlayerEventListenerUtil;
import com.brileto.alingdu_parent.ui.feature.eagle.detail.EagleDetailContract;
import com.brileto.alingdu_parent.ui.feature.eagle.detail.EagleDetailModel;
import com.brileto.alingdu_parent.ui.feature.eagle.detail.EagleDetailPresenter;
import com.brileto.alingdu_parent.ui.fragment.EagleSoundListFragment;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;

public class PlayActivity extends BaseActivity<EagleDetailPresenter, EagleDetailModel> implements EagleDetailContract.View, OnPlayerEventListenerUtil {

    ImageView ivBack;
    TextView tvTitle;
    SeekBar sbProgress;
    ImageView ivPre;
    ImageView ivNext;
    TextView tvStartTime;
    TextView tvTotalTime;
    ImageView ivPlayPause;
    ImageView ivCover;
    TextView tvDesName;
    /**
     * 播放位置
     */
    private int playPosition = 0;


    /**
     * True while the user holds the seek bar thumb; during that time onPublish skips setting
     * progress, so the thumb does not jump back under the finger.
     */
    private boolean isDraggingProgress = false;
    /**
     * Holds the progress, in milliseconds, that was last written to tvStartTime. It is reset to 0
     * on each track change.
     */
    private int mLastProgress;
    /**
     * Both eagleId and index come from intent extras and are -1 when absent; index is then
     * replaced by the track's own index in onChangeImpl.
     */
    int eagleId;
    int index;
    /**
     * Read from shared preferences under "TOKEN" and sent with every play count request.
     */
    String token;

    /**
     * 服务端音频长度
     */
    String voiceLength;
    String voiceUrl;

    /**
     * Shown by onChange when the track changes and closed on the next onPublish progress tick.
     */
    EagleLoadingDialog eagleLoadingDialog;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        eagleLoadingDialog = new EagleLoadingDialog(this, R.layout.dialog_play_loading);
        token = SPUtils.getSharedStringData(this, "TOKEN");
        tvDesName.setText(getIntent().getStringExtra("title"));
        // playPosition must be read before setStartStatus runs, because it decides the prev and
        // next states; it is -1 when the extra is absent.
        playPosition = getIntent().getIntExtra("position", -1);
        eagleId = getIntent().getIntExtra("eagleId", -1);
        index = getIntent().getIntExtra("index", -1);
        String eagleHeader = SPUtils.getSharedStringData(this, "EAGLE_HEADER");
        String eagleBookName = SPUtils.getSharedStringData(this, "EAGLE_BOOKNAME");
        tvTitle.setText(eagleBookName);
        ImageLoaderUtil.loadRoundImg(ivCover, eagleHeader, R.drawable.book_pic);
        setStartStatus();
        // Fills the screen from whatever track the player already holds; onChangeImpl returns at
        // once if there is none.
        onChangeImpl(EagleAudioPlayer.get().getPlayMusic());
        // This registration is undone by removeOnPlayEventListener in onDestroy.
        EagleAudioPlayer.get().addOnPlayEventListener(this);
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == sbProgress) {
                    // fromUser is ignored, so playback updates also refresh the label. Example:
                    // with mLastProgress at 5000, a progress of 5600 is skipped, while 6000
                    // differs by the full 1000 ms, updates the label and becomes the new mark.
                    if (Math.abs(progress - mLastProgress) < DateUtils.SECOND_IN_MILLIS) {
                        return;
                    }
                    tvStartTime.setText(TimeUtil.formatTime(progress));
                    mLastProgress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBar == sbProgress) {
                    isDraggingProgress = true;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar == sbProgress) {
                    isDraggingProgress = false;
                    // Seeking is done only when the player has a loaded track, playing or paused;
                    // otherwise the thumb snaps back to 0.
                    if (EagleAudioPlayer.get().isPlaying() || EagleAudioPlayer.get().isPausing()) {
                        int progress = seekBar.getProgress();
                        EagleAudioPlayer.get().seekTo(progress);

                    } else {
                        seekBar.setProgress(0);
                    }
                }
            }
        });

    }

    /**
     * The request carries the token, eagleId and the current index; the reply arrives in
     * returnPlayCount, which only logs it.
     */
    private void getPlayCount() {
        PlayCountBean bean = new PlayCountBean(token, eagleId, index);
        mPresenter.setPlayCount(bean);
    }

    private void onChangeImpl(EagleDetail.DataBean.BookVideosBean music) {
        if (music == null) {
            return;
        }

        voiceLength = music.getVoiceLength();
        voiceUrl = music.getVoiceUrl();
        // index follows the track shown, so the play count is reported for this track and not the
        // one from the intent.
        index = music.getIndex();
        //发送播放次数
        getPlayCount();

        sbProgress.setProgress((int) EagleAudioPlayer.get().getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        //设置进度最大值
        sbProgress.setMax((TimeUtil.getSeconds(music.getVoiceLength())) * 1000);
        LogUtils.loge("进度时长 = " + TimeUtil.getSeconds(music.getVoiceLength()));
        mLastProgress = 0;
        tvDesName.setText(music.getTitle());
        tvTotalTime.setText(music.getVoiceLength());
        // The button is selected while playing or preparing and cleared otherwise; after this,
        // onPlayerStart and onPlayerPause keep it current.
        if (EagleAudioPlayer.get().isPlaying() || EagleAudioPlayer.get().isPreparing()) {
            ivPlayPause.setSelected(true);
        } else {
            ivPlayPause.setSelected(false);
        }

    }

    /**
     * Reached through the debounced listeners set up by PlayActivity_ViewBinding. It only sends
     * commands, and the views change later through the player's callbacks.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_pre:
                EagleAudioPlayer.get().prev();

                break;
            case R.id.iv_next:
                EagleAudioPlayer.get().next();
                break;
            case R.id.iv_play_pause:
                EagleAudioPlayer.get().playPause();
                break;
        }
    }


    @Override
    public void onChange(EagleDetail.DataBean.BookVideosBean music) {
        onChangeImpl(music);
        eagleLoadingDialog.show();
    }

    @Override
    public void onPlayerStart() {
        ivPlayPause.setSelected(true);
    }

    @Override
    public void onPlayerPause() {
        ivPlayPause.setSelected(false);
    }

    /**
     * Progress ticks also close the loading dialog, so the dialog shown in onChange stays up until
     * playback reports its first position.
     */
    @Override
    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
        EagleLoadingDialog.closeDialog(eagleLoadingDialog);
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    /**
     * Example with a list of size 3: position 0 disables prev, position 2 disables next, and
     * position 1 enables both. With size 1, position 0 is first and last, so both are disabled.
     */
    @Override
    public void onChangeStatus(int position) {
        playPosition = position;
        if (position == 0 && position == EagleSoundListFragment.bookVideos.size() - 1) {
            //既在第一首又在最后一首
            ivPre.setImageResource(R.drawable.play_left_no);
            ivPre.setEnabled(false);
            ivNext.setImageResource(R.drawable.play_right_no);
            ivNext.setEnabled(false);
        } else {
            if (position == 0) {
                //在第一首
                ivPre.setImageResource(R.drawable.play_left_no);
                ivPre.setEnabled(false);
                ivNext.setImageResource(R.drawable.eagle_next_icon);
                ivNext.setEnabled(true);
            } else if (position == EagleSoundListFragment.bookVideos.size() - 1) {
                //在最后一首
                ivPre.setImageResource(R.drawable.eagle_pre_icon);
                ivPre.setEnabled(true);
                ivNext.setImageResource(R.drawable.play_right_no);
                ivNext.setEnabled(false);
            } else {
                ivPre.setImageResource(R.drawable.eagle_pre_icon);
                ivPre.setEnabled(true);
                ivNext.setImageResource(R.drawable.eagle_next_icon);
                ivNext.setEnabled(true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Posts playPosition under "refresh_eagleList" and true under "get_eagleList", then detaches
     * from the player. Audio is stopped only when playing or preparing, so paused audio is left as
     * it is.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().post("refresh_eagleList", new PositionBean(playPosition));
        RxBus.getInstance().post("get_eagleList", true);
        //移除播放事件正在观察
        EagleAudioPlayer.get().removeOnPlayEventListener(this);
        if (EagleAudioPlayer.get().isPlaying() || EagleAudioPlayer.get().isPreparing()) {
            EagleAudioPlayer.get().stopPlayer();
        }
    }

    /**
     * 进页面时候初始化会设置位置
     */
    private void setStartStatus() {
        // Applies the same rules as onChangeStatus, but to the position from the intent. A missing
        // position of -1 matches neither end when the list is non-empty, so both buttons are
        // enabled.
        if (playPosition == 0 && playPosition == EagleSoundListFragment.bookVideos.size() - 1) {
            //既在第一首又在最后一首
            ivPre.setImageResource(R.drawable.play_left_no);
            ivPre.setEnabled(false);
            ivNext.setImageResource(R.drawable.play_right_no);
            ivNext.setEnabled(false);
        } else {
            if (playPosition == 0) {
                //在第一首
                ivPre.setImageResource(R.drawable.play_left_no);
                ivPre.setEnabled(false);
                ivNext.setImageResource(R.drawable.eagle_next_icon);
                ivNext.setEnabled(true);
            } else if (playPosition == EagleSoundListFragment.bookVideos.size() - 1) {
                //在最后一首
                ivPre.setImageResource(R.drawable.eagle_pre_icon);
                ivPre.setEnabled(true);
                ivNext.setImageResource(R.drawable.play_right_no);
                ivNext.setEnabled(false);
            } else {
                ivPre.setImageResource(R.drawable.eagle_pre_icon);
                ivPre.setEnabled(true);
                ivNext.setImageResource(R.drawable.eagle_next_icon);
                ivNext.setEnabled(true);
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind builds a PlayActivity_ViewBinding for this activity, which assigns the
        // view fields and the click listeners.
        ButterKnife.bind(this);
    }

    @Override
    public void returnEagleDetail(EagleDetail eagleDetail) {
        //不需要
    }

    @Override
    public void returnPlayCount(BaseResponse baseResponse) {
        LogUtils.loge("测试浏览量接口 = " + baseResponse);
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
}
