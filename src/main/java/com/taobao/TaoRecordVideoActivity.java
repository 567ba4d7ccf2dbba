/*
 * Records a video as a series of clips from the device camera, shows a timeline and the elapsed
 * time while recording, and on finish merges the clip files into one output file and opens an
 * editing page for a result. Launch extras set the quality and a maximum duration clamped to a
 * range. That maximum decides whether taps toggle recording (long mode) or only press-and-hold
 * records (short mode). The camera is opened in onResume, and preview starts once both the camera
 * and the SurfaceView surface exist; each preview start also prepares the recorder. Clip state
 * lives in ClipManager, while mVideoIndex counts the clip files temp_0.mp4, temp_1.mp4 and so on,
 * which the merge step rebuilds from the same naming rule. If the page closes without a successful
 * result from the next page, an error broadcast is sent within the app.
 */
package com.taobao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.nav.Nav;
import com.taobao.av.logic.media.TaoMediaRecorder;
import com.taobao.av.ui.view.CircularProgressDrawable;
import com.taobao.av.ui.view.NewDialog;
import com.taobao.av.ui.view.SizeChangedNotifier;
import com.taobao.av.ui.view.recordline.ClipManager;
import com.taobao.av.ui.view.recordline.RecorderTimeline;
import com.taobao.av.ui.view.recordline.VideoBean;
import com.taobao.av.util.CameraHelper;
import com.taobao.av.util.FileUtils;
import com.taobao.av.util.MediaFileUtils;
import com.taobao.av.util.PermissionUtils;
import com.taobao.av.util.SystemUtil;
import com.taobao.media.MediaEncoderMgr;
import com.taobao.tao.util.DensityUtil;
import com.taobao.taorecorder.R;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;

/**
 * 录制视频页面 Activity
 */
public class TaoRecordVideoActivity extends Activity implements View.OnClickListener, SizeChangedNotifier.Listener {

    /**
     * Quality level handed to the recorder's setQuality when the launch extras carry no "quality"
     * value.
     */
    private static final int DEFAULT_QUALITY = 1; // 画质

    /**
     * Set only when the next page returns RESULT_OK; onDestroy sends the error broadcast while
     * this is still false.
     */
    private boolean mSuccessBroadcast = false;

    private int _quality = DEFAULT_QUALITY; // 画质

    /**
     * Timeline view wrapper drawn from mClipManager; its flow animation runs while waiting for
     * input and is stopped while recording or once the maximum is reached.
     */
    private RecorderTimeline mRecorderTimeline;

    /**
     * Holds the recorded clips and their durations; the maximum, minimum, jump-time and last-clip
     * checks used across this class all come from it.
     */
    private ClipManager mClipManager;

    private boolean _isNeedUpload = false;
    /**
     * Milliseconds. When extras exist, onCreate replaces it with the clamped extra plus DeltaTime,
     * e.g. 60000 from the extra becomes 60100; without any extras it stays 60000 with no offset.
     */
    private int _maxDuration = 60000; // 最大录制时长
    /**
     * Added after clamping, so the limit handed to ClipManager is 100 ms above the requested
     * value.
     */
    private final int DeltaTime = 100; // 最大时长的附加偏移
    /*
     * 最大时长限定在 [8s,180s]；不小于9s时为长视频模式，否则为短视频模式
     */
    private final int MinToMaxDuration = 9000;
    private final int MinMAXDuration = 8000;
    private final int MaxMAXDuration = 180000;
    /**
     * Mode values; the touch listener compares mVideoType with the literal 1, which is
     * Type_LongVideo.
     */
    private final int Type_ShortVideo = 0;
    private final int Type_LongVideo = 1;
    /**
     * Chosen in setVideoType from the final _maxDuration.
     */
    private int mVideoType = Type_ShortVideo;

    private ImageView iv_Recorderbg; // 录制
    private ImageView iv_Recorder; // 录制
    private ImageView iv_ok; // 完成
    private ImageView iv_back; // 返回
    private ImageView iv_light; // 闪光灯
    private ImageView iv_camerarotate; // 摄像头切换
    /**
     * True from recorder start until stopRecord or stopPreview; while true, button clicks and the
     * back action are ignored.
     */
    private boolean isVideoRecording = false;
    /**
     * Camera id passed to CameraHelper.openCamera; 0 equals CAMERA_FACING_BACK, so the back camera
     * opens first and rotateCamera flips this value.
     */
    private int cameraPosition = 0;

    /**
     * Target edge in pixels, used both when choosing the camera preview size and when scaling the
     * preview view in onSizeChanged.
     */
    private final int TargetPreviewSize = 480;
    /**
     * Passed to the next page and refilled from its cancel result, so the title survives going
     * back and forth.
     */
    private String mPubTitle; // 视频标题

    private TextView mProgressTextView; // 进度显示
    private ImageView mProgressView; // 进度显示
    private CircularProgressDrawable mProgressDrawable;
    private View mProgressDialogView; // 进度条对话框

    /**
     * Created on the main thread in onCreate, so every runnable posted through it (timer, long
     * press, post-merge navigation) runs on the UI thread; onDestroy clears and nulls it.
     */
    private Handler mSafeHandler;
    private Animation alpahAnimation;
    private Animation scaleAnimation; // 放大
    private View iv_notice_recordlimit;

    private TextView tv_recordtime; // 视频录制时长显示
    /**
     * Reused buffer for setRecordTime; mFormatter writes into it, so it has to be emptied before
     * each format.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;

    private SurfaceHolder mSurfaceHolder;
    private SurfaceView mCameraPreview;
    private Camera mCamera;

    /**
     * Default size replaced by setupPreviewSize; initMediaRecorder reads these values when it
     * first builds the recorder.
     */
    private int mPreviewWidth = 640;
    private int mPreviewHeight = 480;

    private TaoMediaRecorder mTaoMediaRecorder;

    private final float Alpha_Disable = 0.5f;
    private final float Alpha_Enable = 1f;
    private CheckBox btn_delete_last_clip;

    /**
     * Preview can start only when this is true and mCamera is open; the two become ready in either
     * order, so both surfaceCreated and onResume call startPreview.
     */
    private boolean mSurfaceAcquired = false;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Cleared so later startPreview calls do nothing until a new surface exists.
            mSurfaceAcquired = false;
            if (iv_light != null) {
                // stopPreview releases the camera and with it any flash state, so the icon goes
                // back to off.
                iv_light.setImageResource(R.drawable.taorecorder_flashlight_close);
            }
            stopPreview();
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceAcquired = true;
            startPreview();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    };

    /**
     * Number of finished clip files; the next clip is written as temp_<mVideoIndex>.mp4,
     * stopRecord increments it and delete_last_clip decrements it, so names stay contiguous from 0
     * and the merge step can rebuild them.
     */
    private int mVideoIndex = 0; // 视频录制分段数


    private AudioManager mAudioManager;

    /**
     * Reads and clamps the launch extras, rejects unsupported devices, then wires the views, the
     * surface callback, the clip manager and the progress overlay, and asks for permissions last.
     * Opening the camera is left to onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.taorecorder_activity_recorder);

        // Clamping examples: 0 or a negative value becomes 9000, 5000 becomes 8000, 200000 becomes
        // 180000, and each then gains DeltaTime (9100, 8100, 180100). Any exception here is
        // swallowed and the defaults remain.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                _quality = bundle.getInt("quality", DEFAULT_QUALITY); // 画质
                _maxDuration = bundle.getInt("maxDuration", 60000);
                if (_maxDuration <= 0) {
                    _maxDuration = MinToMaxDuration;
                } else if (_maxDuration < MinMAXDuration) {
                    _maxDuration = MinMAXDuration;
                } else if (_maxDuration > MaxMAXDuration) {
                    _maxDuration = MaxMAXDuration;
                }
                _maxDuration += DeltaTime; // 时长偏移

                Log.d("jdoe", "_quality:" + _quality);
                Log.d("jdoe", "_maxDuration:" + _maxDuration);
            }
        } catch (Exception e) {

        }

        // Finishing here skips all view setup; the platform then goes straight to onDestroy, whose
        // null checks cover the fields left unset.
        if (checkIsUnSupportVersion()) {
            // 录制SDK不支持该版本
            Toast.makeText(this, getString(R.string.taorecorder_notsupport), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Must run after the clamp above, since it reads the final _maxDuration.
        setVideoType();

        mSafeHandler = new Handler();

        View cameraFrame = findViewById(R.id.camera_frame);
        SizeChangedNotifier notifier = (SizeChangedNotifier) cameraFrame;
        notifier.setOnSizeChangedListener(this);

        // 获取一个SurfaceView组件
        mCameraPreview = (SurfaceView) findViewById(R.id.camera_view);
        mSurfaceHolder = mCameraPreview.getHolder();
        mSurfaceHolder.addCallback(surfaceCallback);
        // Push-buffer type is the legacy surface setting camera preview needs on older platform
        // versions; newer versions ignore it.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mAudioManager = (AudioManager) getApplication().getSystemService(AUDIO_SERVICE);
        // The listener registered here ignores every focus change; onDestroy releases the request.
        requestAudioFocus();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        iv_light = (ImageView) findViewById(R.id.iv_light);
        iv_light.setOnClickListener(this);

        iv_camerarotate = (ImageView) findViewById(R.id.iv_camerarotate);
        iv_camerarotate.setOnClickListener(this);

        mClipManager = new ClipManager();
        // Receives the offset value from above, so the timeline and the maximum checks use e.g.
        // 60100 ms.
        mClipManager.setMaxDuration(_maxDuration); // 视频录制的总时长
        // 3000 ms; isMinDurationReached gates the done button against this value.
        mClipManager.setMinDuration(3 * 1000); // 最小录制时长

        mRecorderTimeline = new RecorderTimeline(findViewById(R.id.record_timeline), mClipManager);

        btn_delete_last_clip = (CheckBox) this.findViewById(R.id.btn_delete_last_clip);
        btn_delete_last_clip.setOnClickListener(this);
        // Half alpha only marks the control as unavailable until a clip exists; it does not block
        // clicks by itself.
        btn_delete_last_clip.setAlpha(Alpha_Disable); // 默认不能按

        iv_Recorderbg = (ImageView) this.findViewById(R.id.iv_Recorderbg);
        // Touches are taken on the background ring; iv_Recorder only changes drawables and
        // animations.
        iv_Recorderbg.setOnTouchListener(Recorder_OnTouchListener);

        iv_Recorder = (ImageView) this.findViewById(R.id.iv_Recorder);

        iv_ok = (ImageView) this.findViewById(R.id.iv_ok);
        iv_ok.setOnClickListener(this);
        iv_ok.setAlpha(Alpha_Disable); // 默认不能按

        alpahAnimation = AnimationUtils.loadAnimation(this, R.anim.taorecorder_alpha_reverse);
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.taorecorder_scale_reverse);

        // 完成页进度等待对话框
        initProgressDialog();

        tv_recordtime = (TextView) this.findViewById(R.id.tv_recordtime);
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        // Tapping anywhere in the controller area unchecks the delete box without removing a clip.
        findViewById(R.id.rl_recorder_controller).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_delete_last_clip.setChecked(false);
            }
        });

        // Permission results come back through onRequestPermissionsResult, which forwards them to
        // PermissionUtils.
        PermissionUtils.checkPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * True when the CPU is not ARMv7, the device is in the special list, the phone counts as
     * low-end, or the SD card is unavailable.
     */
    private boolean checkIsUnSupportVersion() {
        return !SystemUtil.isArmV7CpuType() || SystemUtil.isSpecialMobileType() || SystemUtil.isLowPhone(this)
                || !MediaFileUtils.checkSDCardAvailable();
    }

    private boolean isSupportFocusModeChange() {
        return !SystemUtil.isMobileInFocusModeBlackList();
    }

    /**
     * Example: 8000 ms requested becomes 8100 and stays in short mode; 9000 becomes 9100 and
     * switches to long mode, where taps start and stop recording.
     */
    private void setVideoType() {
        if (_maxDuration >= MinToMaxDuration) {// 不小于9s时，认为是长视频模式
            mVideoType = Type_LongVideo;
        } else {
            mVideoType = Type_ShortVideo;
        }
    }

    /**
     * Does nothing until the camera is open and the surface exists; if binding the display or
     * starting preview throws, it returns without focusing or preparing the recorder.
     */
    private void startPreview() {
        if (mCamera != null && mSurfaceAcquired) {
            try {
                mCamera.setPreviewDisplay(mSurfaceHolder);
                mCamera.startPreview();
            } catch (Exception e) {
                return;
            }

            // 只有auto模式才会开启自动对焦
            if (Camera.Parameters.FOCUS_MODE_AUTO.equals(mCamera.getParameters().getFocusMode())) {
                // One-shot focus with no callback; skipped for any other focus mode.
                mCamera.autoFocus(null);
            }
            // 开始采集
            startCollect();
        }
    }

    /**
     * Binds the current camera to the recorder and prepares it on every preview start, so after a
     * camera switch the recorder uses the new camera and its orientation. Errors from prepare are
     * only printed.
     */
    private void startCollect() {
        initMediaRecorder();
        mTaoMediaRecorder.prepareCamera(mCamera);
        mTaoMediaRecorder.setOrientationHintByCameraPostion(this, mCamera, cameraPosition);

        try {
            mTaoMediaRecorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the recorder once; later calls keep its first settings, including the preview size
     * known at that moment.
     */
    private void initMediaRecorder() {
        if (mTaoMediaRecorder == null) {
            mTaoMediaRecorder = new TaoMediaRecorder(this);
            mTaoMediaRecorder.setVideoSource(1);
            mTaoMediaRecorder.setAudioSource(0);
            mTaoMediaRecorder.setOutputFormat(2);
            mTaoMediaRecorder.setAudioEncoder(0);
            mTaoMediaRecorder.setVideoEncoder(2);
            mTaoMediaRecorder.setVideoSize(mPreviewWidth, mPreviewHeight);
            mTaoMediaRecorder.setQuality(_quality);
        }
    }

    /**
     * Runs when openCamera returns null; the page closes after the message.
     */
    private void openCameraError() {
        Toast.makeText(TaoRecordVideoActivity.this, getString(R.string.taorecorder_camera_permission_deny), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Opens the camera at cameraPosition and fills one Parameters object step by step; none of the
     * changes take effect until the single setParameters call at the end.
     */
    private void initCamera() {
        mCamera = CameraHelper.openCamera(cameraPosition);
        if (mCamera == null) {
            openCameraError();
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // 1 设置预览尺寸
        setupPreviewSize(parameters);
        // 2 设置对焦区域
        Rect defaultArea = new Rect(-100, -100, 100, 100);
        // A small box centred on (0,0) is passed as the default focus area.
        CameraHelper.setFocusArea(parameters, defaultArea);
        // 3 设置帧率
        CameraHelper.setPreviewFrameRate(parameters, 20);
        // 4 设置对焦模式
        if (isSupportFocusModeChange()) {
            // Devices on the focus-mode blacklist keep their default focus mode.
            CameraHelper.setFocusMode(parameters);
        }
        // 5 设置视频预览角度
        CameraHelper.setCameraDisplayOrientation(this, cameraPosition, mCamera);
        // 相机参数最后设置
        mCamera.setParameters(parameters);
    }

    /**
     * Takes the first size CameraHelper proposes for a 480×480 target, or the camera's current
     * preview size when none is proposed, and stores it for the recorder.
     */
    private void setupPreviewSize(Camera.Parameters parameters) {
        Camera.Size[] previewSizes = CameraHelper.choosePreviewSize(parameters, TargetPreviewSize, TargetPreviewSize);
        Camera.Size previewSize = previewSizes.length == 0 ? parameters.getPreviewSize() : previewSizes[0];
        mPreviewWidth = previewSize.width;
        mPreviewHeight = previewSize.height;

        parameters.setPreviewSize(previewSize.width, previewSize.height);
    }

    /**
     * 停止预览
     */
    private void stopPreview() {
        // The recorder is stopped before the camera it was bound to is released.
        if (mTaoMediaRecorder != null) {
            mTaoMediaRecorder.stop();
            isVideoRecording = false;
        }
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.lock();
            mCamera.release();
            // Nulled so startPreview stays idle until initCamera opens a camera again.
            mCamera = null;
        }
    }

    /**
     * Returns only the file name, e.g. temp_2.mp4 when mVideoIndex is 2; callers add the
     * recorder's file directory where they need a full path.
     */
    private String getLastOutputFile() {
        String DEFAULT_FILE_PREFIX = "temp";
        String DEFAULT_FILE_EXT = ".mp4";
        return DEFAULT_FILE_PREFIX + "_" + mVideoIndex + DEFAULT_FILE_EXT;
    }

    /**
     * Starts one clip: resets the controls, may instead jump to the next page, registers the clip
     * path with ClipManager, starts the elapsed-time timer and then the recorder.
     */
    private void startRecord() {
        // 已录制视频至少一段，显示删除按钮
        btn_delete_last_clip.setVisibility(View.VISIBLE);

        resetRecorderState(); // 恢复状态
        mRecorderTimeline.stopAnim();

        // Once the jump time is reached no new clip starts; the recorded clips are merged and the
        // next page opens.
        if (mClipManager.isReachJumpTime()) { // 达到长视频的跳转下限，跳转到编辑页
            toTaoPlayRecordVideoActivity();
            isVideoRecording = false;
            return;
        }
        VideoBean videoBean = new VideoBean();
        String fileDir = mTaoMediaRecorder.getFileDir();
        videoBean.videoFile = fileDir + File.separator + getLastOutputFile();
        mClipManager.onRecordStarted(videoBean);

        // Zero tells the timer to wait until the recorder really records before taking the start
        // timestamp.
        startTime = 0;
        if (mSafeHandler != null) {
            mSafeHandler.post(_runnableTimer);
        }

        mRecorderTimeline.stopAnim();

        // In long mode a tap-started clip switches to pause-style drawables; a hold-started clip
        // keeps the normal look.
        if (mVideoType == Type_LongVideo && !isLongPress) { // 长视频模式下，点击的才改变状态
            iv_Recorder.setBackgroundResource(R.drawable.taorecorder_recorder_play);
            iv_Recorderbg.setBackgroundResource(R.drawable.taorecorder_ovalbg_stroke_pause);
        }
        iv_Recorderbg.startAnimation(scaleAnimation);
        iv_Recorder.startAnimation(alpahAnimation);

        // Same name as the path stored in videoBean, so the recorder's file and ClipManager's
        // entry refer to one file.
        mTaoMediaRecorder.setOutputFile(getLastOutputFile());
        mTaoMediaRecorder.start();
        isVideoRecording = true;
    }

    /**
     * Ends the current clip, drops it again when isLastClipMinTime returns true, and opens the
     * next page if the jump time was reached.
     */
    private void stopRecord() {
        showIcon(); // 停止录制，立马显示图标

        btn_delete_last_clip.setEnabled(true);
        // 停止录制
        mClipManager.onRecordPaused();
        if (mSafeHandler != null) {
            // Stops the tick loop, so the clip duration stays at its last reported value.
            mSafeHandler.removeCallbacks(_runnableTimer);
        }

        // 录制按钮不可见或已达最大时长时，分段条停止流动
        if (!iv_Recorder.isShown() || mClipManager.isMaxDurationReached()) {
            // The timeline stops flowing when the record button is not shown or the maximum is
            // reached; otherwise it resumes.
            mRecorderTimeline.stopAnim();
        } else {
            mRecorderTimeline.startAnim();
        }

        if (mVideoType == Type_LongVideo && !isLongPress) { // 长视频模式下，点击的才改变状态
            iv_Recorder.setBackgroundResource(R.drawable.taorecorder_recorder_stop);
            iv_Recorderbg.setBackgroundResource(R.drawable.taorecorder_ovalbg_stroke);
        }

        iv_Recorderbg.clearAnimation();
        iv_Recorder.clearAnimation();
        // Incremented before the possible delete below, which decrements it again, so a dropped
        // clip frees its index: at index 2 a dropped temp_2 clip moves the count to 3 and back to
        // 2, and the next clip reuses temp_2.mp4.
        mVideoIndex++;
        mTaoMediaRecorder.stop();
        // 检查选中的最后一段是否满足最小时长，如果不满足，直接删除
        if (mClipManager.isLastClipMinTime()) {
            delete_last_clip();
        }
        // 排除异常情况： 若删除视频段并导致视频时长为0 则删除按钮置为不可点击状态
        btn_delete_last_clip.setEnabled(mClipManager.isUnEmpty());
        // Reset after the clip is finalised; if the only clip was dropped, the delete button above
        // stays disabled.
        isVideoRecording = false;
        // 达到跳转时长进入编辑页面
        if (mClipManager.isReachJumpTime()) {
            toTaoPlayRecordVideoActivity();
        }
    }


    /**
     * Called from the timer once ClipManager reports the maximum; stopRecord then finalises the
     * clip and may open the next page.
     */
    private void onMaxDurationReached() {
        isVideoRecording = false;
        stopRecord();
    }

    /**
     * Shows ClipManager's total as seconds with one decimal, e.g. 12345 ms gives 12345/1000 = 12
     * and 12345/100 % 10 = 3, so "12.3" plus the unit suffix. Negative values and values at or
     * past the maximum leave the label unchanged.
     */
    private void setRecordTime() {
        int duration = mClipManager.getDuration();
        if (duration < 0 || duration >= _maxDuration) {
            return;
        }

        // Formatter appends to mFormatBuilder, so without this each call would add to the previous
        // text.
        mFormatBuilder.setLength(0);
        String time = mFormatter.format("%d.%d \u79d2", duration / 1000, duration / 100 % 10).toString();
        tv_recordtime.setText(time);
    }

    /**
     * Reopens the camera each time the page returns, since onPause released it; preview starts
     * here if the surface already exists, otherwise in surfaceCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!mClipManager.isMaxDurationReached()) {// 重新进入，时长未满，分段条流动
            mRecorderTimeline.startAnim();
        }
        initCamera();
        startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finalises a running clip before the camera is released below, so the clip list and file
        // count stay in step.
        if (isVideoRecording) {
            stopRecord();
        }
        mRecorderTimeline.stopAnim();
        iv_Recorderbg.clearAnimation();
        iv_Recorder.clearAnimation();

        stopPreview();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Releases audio focus, cancels the animations, tears down the timeline and handler, and
     * reports failure unless a success was recorded.
     */
    @Override
    protected void onDestroy() {
        abandonAudioFocus();
        if (alpahAnimation != null) {
            alpahAnimation.cancel();
            alpahAnimation.reset();
            alpahAnimation = null;
        }
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
            scaleAnimation.reset();
            scaleAnimation = null;
        }
        if (mRecorderTimeline != null) {
            mRecorderTimeline.destory();
        }

        // Drops pending timer, long-press and navigation posts so none runs after the page is
        // gone.
        if (mSafeHandler != null) {
            mSafeHandler.removeCallbacksAndMessages(null);
            mSafeHandler = null;
        }
        // Every exit without RESULT_OK from the next page, including the early finish in onCreate
        // and the back button, sends this broadcast.
        if (!mSuccessBroadcast) {
            // 失败则发送广播
            sendErrorBroadcast();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // While recording every button is ignored; stopping goes only through the record button's
        // touch listener.
        if (isVideoRecording) { // 正在录制，不接受点击
            return;
        }

        int id = v.getId();
        if (id == R.id.iv_back) {
            pressback();
        } else if (id == R.id.iv_light) {
            changeLight();
        } else if (id == R.id.iv_camerarotate) {
            rotateCamera();
        } else if (id == R.id.btn_delete_last_clip) {
            click_delete_last_clip();
        } else if (id == R.id.iv_ok) {
            // Below the minimum the done button does nothing, matching its half-transparent look.
            if (mClipManager.isMinDurationReached()) { // 最小时长，可以完成
                toTaoPlayRecordVideoActivity();
            }
        }
    }

    /**
     * Reads the torch state from the camera parameters, flips it, applies it and keeps the icon in
     * step; it needs an open camera.
     */
    private void changeLight() {
        Camera.Parameters parameters = mCamera.getParameters();
        if (CameraHelper.getFlashlightOn(parameters)) {
            CameraHelper.setFlashlightMode(parameters, false);
            iv_light.setImageResource(R.drawable.taorecorder_flashlight_close);
        } else {
            CameraHelper.setFlashlightMode(parameters, true);
            iv_light.setImageResource(R.drawable.taorecorder_flashlight_open);
        }
        mCamera.setParameters(parameters);
    }
    /**
     * Looks for a camera facing the other way; the first match is reopened through initCamera and
     * startPreview, and the loop ends. With no such camera nothing changes.
     */
    private void rotateCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraPosition == Camera.CameraInfo.CAMERA_FACING_BACK) {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) { // 接下来要开启前置
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                    cameraPosition = Camera.CameraInfo.CAMERA_FACING_FRONT;// 切换成前置
                    initCamera();
                    startPreview();
                    // The front camera gets no flash button.
                    iv_light.setVisibility(View.INVISIBLE);
                    break;
                }
            } else {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) { // 接下来要开启后置
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                    cameraPosition = Camera.CameraInfo.CAMERA_FACING_BACK;// 切换成后置
                    initCamera();
                    startPreview();
                    // The back camera has just been reopened with fresh parameters, so the icon is
                    // reset to off.
                    iv_light.setImageResource(R.drawable.taorecorder_flashlight_close);
                    iv_light.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * The CheckBox toggles itself before this runs, so the first click checks it and marks the
     * last clip selected, and the next click unchecks it and deletes. If something else unchecks
     * it, such as the controller tap, the next click selects again instead of deleting.
     */
    private void click_delete_last_clip() {
        // 单击选中，再次单击删除
        if (btn_delete_last_clip.isChecked()) {// 选中状态
            mRecorderTimeline.stopAnim();
            mClipManager.setLastClipSelected(true);
        } else {
            delete_last_clip();
        }
    }

    /**
     * 删除最后一段视频
     */
    private void delete_last_clip() {
        // The clip list and the file counter both drop by one, so the next recording reuses this
        // index.
        mClipManager.removeLastClip();
        mVideoIndex--;
        // With no clips left the record controls go back to their first-launch look.
        if (mVideoIndex <= 0) { // 如果没有一段视频了，则把按钮都归于初始状态
            btn_delete_last_clip.setVisibility(View.GONE);
            iv_Recorderbg.setBackgroundResource(R.drawable.taorecorder_ovalbg_stroke);
            iv_Recorder.setBackgroundResource(R.drawable.taorecorder_record_ovalbg);
        }

        // The record button stays enabled only while the total is below the maximum.
        if (mClipManager.isMaxDurationReached()) {
            // 如果满足最大时长，必须禁掉录制button
            iv_Recorder.setEnabled(false);
            iv_Recorder.setAlpha(Alpha_Disable);
            iv_Recorderbg.setAlpha(Alpha_Disable);
        } else {
            iv_Recorder.setEnabled(true);
            iv_Recorder.setAlpha(Alpha_Enable);
            iv_Recorderbg.setAlpha(Alpha_Enable);
        }

        // 更新timeline
        mRecorderTimeline.stopAnim();
        // Stopping then starting re-runs the timeline animation over the updated clip list.
        mRecorderTimeline.startAnim();

        if (mClipManager.isMinDurationReached()) {
            // 达到最小时长，显示完成
            iv_ok.setVisibility(View.VISIBLE);
        } else {
            iv_ok.setVisibility(View.GONE);
        }
        btn_delete_last_clip.setEnabled(mClipManager.isUnEmpty());

        if (mClipManager.isEmpty()) {
            btn_delete_last_clip.setAlpha(Alpha_Disable);
        } else {
            btn_delete_last_clip.setAlpha(Alpha_Enable);
        }

        // Refreshes the elapsed-time label to the new total.
        setRecordTime();
    }

    /**
     * Shows the progress overlay, merges temp_0.mp4 through temp_<mVideoIndex-1>.mp4 into
     * temp_output.mp4 on a background thread, then returns to the UI thread to hide the overlay
     * and open the next page for result 102.
     */
    private void toTaoPlayRecordVideoActivity() {
        showIcon(); // 要合并、跳转页面，可以开始显示icon了
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Built from the same naming rule as getLastOutputFile; with mVideoIndex at 0 the
                // array is empty.
                final String[] videoPaths = new String[mVideoIndex];
                for (int index = 0; index < mVideoIndex; index++) {
                    videoPaths[index] = mTaoMediaRecorder.getFileDir() + File.separator + "temp_" + index + ".mp4";
                }
                final String tempVideoPath = mTaoMediaRecorder.getFileDir() + File.separator + "temp_output.mp4";
                // The previous merged file is deleted first so the merge writes a new one.
                FileUtils.deleteFile(tempVideoPath);
                // 合成
                MediaEncoderMgr.mergeMp4Files(videoPaths, tempVideoPath);

                // 合并完毕，跳转下一页
                mSafeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        Bundle data = new Bundle();
                        data.putCharSequence("tempVideoPath", tempVideoPath);
                        data.putString("pub_title_key", mPubTitle);
                        try {
                            // getData can be null when the page was opened without a URI; the
                            // exception is caught and the query is left out.
                            data.putString("pub_query", getIntent().getData().getEncodedQuery());
                        } catch (Exception e) {
                        }
                        // Request code 102 is matched in onActivityResult.
                        Nav.from(TaoRecordVideoActivity.this).forResult(102).withExtras(data).toUri("http://svideo.m.shop.example/av/filter.html");
                    }
                });
            }
        }).start();
    }

    /**
     * RESULT_OK from the editing page closes this page and suppresses the error broadcast; a
     * cancel with data keeps the returned title for the next attempt, and the clips stay so
     * recording can continue.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == requestCode) {
            if (RESULT_OK == resultCode) {
                mSuccessBroadcast = true;
                finish();
            } else if (RESULT_CANCELED == resultCode && data != null) {
                // 回调返回未完成标题等信息
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    mPubTitle = bundle.getString("pub_title_key");
                }
            }
        }
    }

    /**
     * With no clips the page closes at once; otherwise a dialog asks first, and confirming clears
     * the temp files in the recorder's directory before closing.
     */
    private void pressback() {
        if (isVideoRecording) {
            return;
        }

        if (mClipManager.isEmpty()) {
            finish();
        } else {
            final NewDialog newDialog = new NewDialog(TaoRecordVideoActivity.this);
            newDialog.setLeftMsg(getString(R.string.taorecorder_dlg_record_quit_confirm));
            newDialog.setRightMsg(getString(R.string.taorecorder_dlg_record_quit_cancel));
            newDialog.setMsg(getString(R.string.taorecorder_dlg_record_quit_message));
            newDialog.setRightMsgListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    newDialog.dismiss();
                }
            });
            newDialog.setLeftMsgListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    newDialog.dismiss();
                    FileUtils.clearTempFiles(mTaoMediaRecorder.getFileDir());
                    finish();
                }
            });
            newDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed while the merge overlay is visible, so the page cannot close during
            // a merge.
            if (mProgressDialogView != null && mProgressDialogView.isShown()) {
                return true;
            }

            pressback();

            // Returning true even after the dialog opens keeps the platform's default back
            // handling from finishing the page.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestAudioFocus() {
        // 请求音频焦点
        mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private void abandonAudioFocus() {
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(mAudioFocusListener);
        }
    }

    /**
     * Track one press on the record button: isUserPress is set on any press that did not stop a
     * long-mode recording, isLongPress once the 250 ms hold starts recording; release resets both.
     */
    private boolean isUserPress = false;
    private boolean isLongPress = false;

    private Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs 250 ms after a press unless the release cancels it first; starting here makes
            // the press a hold-to-record gesture in both modes.
            if (!isVideoRecording && mTaoMediaRecorder.canStartRecord()) { // 如果没有录制，允许开始录制
                isLongPress = true;
                startRecord();
            }
        }
    };

    /**
     * Short mode: only holding records, and release stops. Long mode: a quick tap starts recording
     * on release, a press while recording stops at once, and a hold still records until release.
     */
    private final View.OnTouchListener Recorder_OnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (!isUserPress) {
                        if (isVideoRecording) { // 如果正在录制
                            // Returning before isUserPress is set makes the matching release only
                            // reset the flags, so the stopping tap does not start a new clip.
                            if (1 == mVideoType) { // 且是长视频，点击才能停止
                                stopRecord();
                                return true; // 处理过了，返回
                            }
                        }
                        isUserPress = true;
                    }
                    // Example: a press held 300 ms starts recording at 250 ms and stops on
                    // release; one released at 100 ms cancels this runnable and counts as a tap.
                    mSafeHandler.postDelayed(mLongPressRunnable, 250);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isUserPress) { // 如果用户按住了
                        mSafeHandler.removeCallbacks(mLongPressRunnable);
                        if (isLongPress) { // 长按的话
                            if (isVideoRecording) { // 如果正在录制
                                stopRecord(); // 结束长按录制
                            }
                        } else { // 不是长按行为
                            if (!isVideoRecording) { // 如果没有录制
                                if (mTaoMediaRecorder.canStartRecord()) {// 如果允许开始录制
                                    if (1 == mVideoType) {// 且是长视频模式，点击开始录制
                                        startRecord();
                                    }
                                }
                            }
                        }
                    }
                    isUserPress = false;
                    isLongPress = false;
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Sizes the preview from the container: width w/480*480, about w, and height h/480*640.
     * Example: a 720×720 container gives 720×960, pinned to the top-left. A zero width or height
     * leaves the layout as it is.
     */
    @Override
    public void onSizeChanged(View view, int w, int h, int oldw, int oldh) {
        float targetPreviewSize = TargetPreviewSize;
        float wRatio = w / targetPreviewSize;
        float hRatio = h / targetPreviewSize;
        if (wRatio == 0 || hRatio == 0) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mCameraPreview.getLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.width = (int) (wRatio * TargetPreviewSize);
        layoutParams.height = (int) (hRatio * 640); // 按 640/480 比例设置高度
        layoutParams.setMargins(0, 0, 0, 0);
        mCameraPreview.setLayoutParams(layoutParams);
    }

    /**
     * Wall-clock time when the recorder was first seen recording; 0 means not yet.
     */
    private long startTime = 0; // 录制开始时间
    /**
     * Ticks every 25 ms on the UI thread: waits for the recorder to report recording, then feeds
     * the elapsed clip time to ClipManager, refreshes the label, shows the done button at the
     * minimum, and at the maximum stops the clip instead of scheduling another tick.
     */
    private Runnable _runnableTimer = new Runnable() {
        @Override
        public void run() {
            if (mTaoMediaRecorder == null) {
                return;
            }
            if (startTime == 0 && !mTaoMediaRecorder.isRecording()) {
                mSafeHandler.postDelayed(this, 25);
                return;
            }

            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            mClipManager.onRecordFrame(System.currentTimeMillis() - startTime);
            setRecordTime();
            if (mClipManager.isMinDurationReached()) { // 达到了最小时长。则显示完成按钮
                iv_ok.setVisibility(View.VISIBLE);
            }
            if (mClipManager.isMaxDurationReached()) {
                onMaxDurationReached();
            } else {
                mSafeHandler.postDelayed(this, 25);
            }
        }
    };

    /* 音频焦点改变的监听器 */
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * Sent through LocalBroadcastManager, so only receivers in this app's process get it; the
     * error code is a fixed string.
     */
    private void sendErrorBroadcast() {
        Intent intent = new Intent("com.taobao.taorecorder.action.error_action");
        intent.putExtra("errorCode", "2002");
        LocalBroadcastManager.getInstance(TaoRecordVideoActivity.this).sendBroadcast(intent);
    }

    /**
     * Binds the in-layout overlay shown during merging; the spinner stroke is white and 2 dp wide.
     */
    private void initProgressDialog() {
        mProgressDialogView = findViewById(R.id.view_dialog);

        // 进度颜色为白色
        int width = DensityUtil.dip2px(this, 2);
        mProgressDrawable = new CircularProgressDrawable(Color.WHITE, width);

        mProgressView = (ImageView) findViewById(R.id.taorecorder_uik_circularProgress);
        mProgressTextView = (TextView) findViewById(R.id.taorecorder_uik_progressText);
        mProgressView.setImageDrawable(mProgressDrawable);

        mProgressTextView.setText(getString(R.string.taorecorder_doing));
    }

    /**
     * The spinner starts only when the overlay actually becomes visible, and dismissProgressDialog
     * stops it only when hiding a shown overlay, so repeated calls do not start or stop it twice.
     */
    private void showProgressDialog() {
        if (mProgressDialogView != null && !mProgressDialogView.isShown()) {
            mProgressDrawable.start();
            mProgressDialogView.setVisibility(View.VISIBLE);
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogView != null && mProgressDialogView.isShown()) {
            mProgressDialogView.setVisibility(View.GONE);
            mProgressDrawable.stop();
        }
    }

    /**
     * During recording the navigation and camera buttons disappear and delete and done fade;
     * showIcon reverses this.
     */
    private void hideIcon() {
        iv_back.setVisibility(View.INVISIBLE);
        iv_light.setVisibility(View.INVISIBLE);
        iv_camerarotate.setVisibility(View.INVISIBLE);
        btn_delete_last_clip.setAlpha(Alpha_Disable);
        iv_ok.setAlpha(Alpha_Disable);
    }

    /**
     * Restores the controls after recording: the done button is fully opaque only once the minimum
     * is reached, and the flash button shows only for a camera other than the front one.
     */
    private void showIcon() {
        iv_back.setVisibility(View.VISIBLE);
        int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        iv_camerarotate.setVisibility(View.VISIBLE);
        btn_delete_last_clip.setAlpha(Alpha_Enable);
        if (mClipManager.isMinDurationReached()) { // 达到了最小时长
            iv_ok.setAlpha(Alpha_Enable);
        } else { // 没达到最小时长
            iv_ok.setAlpha(Alpha_Disable);
        }
        if (cameraPosition == cameraFacing) {// 如果当前是前置
            iv_light.setVisibility(View.INVISIBLE);
        } else {
            iv_light.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 开始录制时，公共状态重置
     */
    private void resetRecorderState() {
        // Called at the start of each clip, so no clip stays selected for deletion and delete
        // cannot be pressed mid-recording.
        hideIcon();
        btn_delete_last_clip.setChecked(false);
        btn_delete_last_clip.setEnabled(false); // 录制中不可删除
        mClipManager.setLastClipSelected(false);
    }
}
