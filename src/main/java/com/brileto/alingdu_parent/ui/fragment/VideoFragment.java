/*
 * Collects a book name, a video description, one video and a cropped square cover image, then
 * submits them through the upload presenter. Choosing media starts the work early: each video
 * thumbnail and each cropped cover is sent through ossManager as soon as it is chosen, under
 * date-based remote keys. The final request only carries those keys plus the local video file. The
 * cover flow runs popup, then camera or gallery, then onActivityResult, then the crop activity,
 * then setPicToView, with flag and cameraFile carrying state between those steps. The video path
 * arrives either from the record screen's "finish_record" event or through addImages, and
 * returnUpload resets the form after a successful submit.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.SystemUtil;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.RecordVideoBean;
import com.brileto.alingdu_parent.ui.feature.mine.activity.MyVideoActivity;
import com.brileto.alingdu_parent.ui.feature.video.activity.SelectVideoActivity;
import com.brileto.alingdu_parent.ui.feature.video.activity.YWRecordVideoActivity;
import com.brileto.alingdu_parent.ui.feature.video.contract.UploadContract;
import com.brileto.alingdu_parent.ui.feature.video.presenter.UploadPresenter;
import com.brileto.alingdu_parent.ui.model.UploadModel;
import com.brileto.alingdu_parent.utils.OssHeaderManager;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.SelectPicPopupWindow;
import com.brileto.alingdu_parent.widget.SelectVideoPopupWindow;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import butterknife.BindView;
import permissions.dispatcher.NeedsPermission;
import rx.functions.Action1;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;
import vn.tungdx.mediapicker.utils.MediaUtils;

/**
 * Serves as the View of the upload contract: the base class supplies the presenter and model, and
 * the fragment is itself the click listener for the five tappable views.
 */
public class VideoFragment extends BaseFragment<UploadPresenter, UploadModel> implements UploadContract.View, View.OnClickListener {
    @BindView(R.id.iv_select_video)
    ImageView iv_select_video;
    @BindView(R.id.iv_select_pic)
    ImageView iv_select_pic;
    @BindView(R.id.iv_pic_dis)
    ImageView iv_pic_dis;
    @BindView(R.id.iv_video_dis)
    ImageView iv_video_dis;
    @BindView(R.id.et_bookName)
    EditText et_bookName;
    @BindView(R.id.et_video_des)
    EditText et_video_des;
    @BindView(R.id.tv_video_des)
    TextView tv_video_des;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private SelectVideoPopupWindow mSelectVideoPopupWindow;//选择视频弹出框
    private SelectPicPopupWindow mSelectPicPopupWindow;//选择图片弹出框
    /**
     * Starts empty so the presenter receives a string even before any duration is known; later it
     * is either the recorded duration text or the picked video's duration run through
     * dateFormatMS.
     */
    private String mStime = "";//视频时长
    /**
     * Local path of the video to submit; tv_upload refuses to proceed while it is null or empty,
     * and both the clear button and returnUpload set it back to null.
     */
    private String mTargetVideoPath;
    /**
     * Local thumbnail file that gets uploaded under getVideoImageFolder() whenever a video is
     * chosen.
     */
    private String mTargetJpgPath;
    private String mBookName;//图书
    private String mVideo_des;//视频描述
    private String mDeviceBrand;//手机厂商
    /**
     * onActivityResult reads MediaPickerActivity results only when the request code matches this
     * value.
     */
    private static final int REQUEST_MEDIA = 100;
    private List<MediaItem> mMediaSelectedList;
    private MediaOptions mOptions;
    private OssHeaderManager ossManager;
    /**
     * Non-null means a cover has been cropped, saved locally and uploaded; tv_upload requires it,
     * and clearing the cover deletes the file at this path.
     */
    private String mUrl;//图书封面的本地路径
    /**
     * Tells setPicToView which source fed the crop: 0 is set after a camera result and 1 after a
     * gallery pick.
     */
    private int flag = 0;
    /**
     * Passed unchanged to uploadRequest; nothing in the fragment assigns it a value other than the
     * empty string.
     */
    private String mPublisher = "";//出版社
    private int index = 0;
    /**
     * The three request codes let onActivityResult tell a gallery pick, a camera shot and a crop
     * result apart.
     */
    private static final int REQUEST_CODE_CUTTING = 21;
    private static final int REQUEST_CODE_LOCAL = 22;
    private static final int REQUEST_CODE_CAMERA = 23;
    /**
     * Fixed crop output file at the root of external storage; on the device-brand branch,
     * setPicToView decodes the cropped image from this file instead of reading intent extras.
     */
    private static final String IMAGE_FILE_NAME = "circleImage.jpg";
    /**
     * The file the camera app writes into; it must survive recreation because the camera result
     * arrives only after control returns to the fragment.
     */
    private File cameraFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the camera target when the fragment is recreated while the camera app is in
        // front; without it, the camera result would have no file to pass to startPhotoZoom1.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("camera_file");
            if (path != null) {
                cameraFile = new File(path);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the path only when a shot is pending, under the same key that onCreate reads
        // back.
        if (cameraFile != null) {
            outState.putString("camera_file", cameraFile.getAbsolutePath());
        }
    }
    /**
     * Shared by both text watchers: inputAfterText is the text snapshot taken before each edit,
     * and resetText silences the watchers during their own restoring setText call.
     */
    private int cursorPos;
    private boolean resetText;
    private String inputAfterText;


    @Override
    public void initPresenter() {
        // Binds this fragment and the model into the presenter, so presenter callbacks such as
        // returnUpload reach this instance.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
        // The picker options allow one video and no multi-selection.
        mOptions = new MediaOptions.Builder().selectVideo()//选择视频
                .canSelectMultiVideo(false)//是否能多选视频
                .build();
        ossManager = AppApplication.getOssHeaderManager();
        // Read once here; setPicToView and startPhotoZoom1 compare it against one literal brand
        // string to decide how the cropped image is delivered.
        mDeviceBrand = SystemUtil.getDeviceBrand();
        LogUtils.loge("手机厂商" + mDeviceBrand);
        // Receives the result from the record screen: it stores the video and thumbnail paths and
        // the duration, shows the thumbnail, and uploads it immediately so the submit step only
        // has to send the video file.
        mRxManager.on("finish_record", new Action1<RecordVideoBean>() {
            @Override
            public void call(RecordVideoBean recordVideoBean) {
                mTargetVideoPath = recordVideoBean.targetVideoPath;
                mTargetJpgPath = recordVideoBean.targetJpgPath;
                iv_video_dis.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(mTargetJpgPath).into(iv_select_video);
                LogUtils.loge("视频详情" + recordVideoBean.toString());
                mStime = recordVideoBean.stime;
                ossManager.upload(getVideoImageFolder(), mTargetJpgPath);
                LogUtils.loge("本地路径" + mTargetJpgPath);
                LogUtils.loge("上传到阿里云的路径" + getVideoImageFolder());
                // FormatFileSize is called with the byte count and 3, and the result is labelled
                // as MB next to the recording duration.
                tv_video_des.setText("视频大小:" + FileUtil.FormatFileSize(recordVideoBean.size, 3) + "MB\n录制时长:" + mStime);
            }
        });
        //监听选择的本地视频
        mRxManager.on("local", new Action1<MediaItem>() {
            @Override
            public void call(MediaItem item) {
                addImages(item);
            }
        });
        iv_select_video.setOnClickListener(this);
        iv_video_dis.setOnClickListener(this);
        iv_select_pic.setOnClickListener(this);
        iv_pic_dis.setOnClickListener(this);
        tv_upload.setOnClickListener(this);
        et_bookName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Skips the snapshot while resetText is set, so the restore call does not
                // overwrite the text being restored.
                if (!resetText) {
                    cursorPos = et_bookName.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    // A net change of at least two characters is treated as a possible emoji; for
                    // example, inserting a two-unit emoji at start 3 with before 0 gives count 2
                    // and is checked, while typing one letter gives 1 and is not.
                    if (count - before >= 2) {//表情符号的字符长度最小为2
                        // In the pure-insertion case before is 0, so this takes exactly the
                        // inserted characters; with start 3 and count 2, that is subSequence(3,
                        // 5).
                        CharSequence input = s.subSequence(before + start, start + count);
                        if (KeyBordUtil.isEmoji(input.toString())) {
                            // Set before setText because setText fires this watcher again
                            // synchronously, and that nested call must take the else branch
                            // instead of re-filtering.
                            resetText = true;
                            Toast.makeText(getActivity(),
                                    "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            et_bookName.setText(inputAfterText);
                            // Moves the cursor to the end of the restored text instead of leaving
                            // it wherever setText put it.
                            CharSequence text = et_bookName.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    // Consumed by the nested callback from setText, so the next real edit is
                    // filtered again.
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Applies the same emoji filter to the description field and adds a live character
        // counter; it shares the snapshot and flag fields with the book-name watcher.
        et_video_des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!resetText) {
                    cursorPos = et_video_des.getSelectionEnd();
                    inputAfterText = s.toString();
                }
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    if (count - before >= 2) {//表情符号的字符长度最小为2
                        CharSequence input = s.subSequence(before + start, start + count);
                        if (KeyBordUtil.isEmoji(input.toString())) {
                            resetText = true;
                            Toast.makeText(getActivity(),
                                    "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            et_video_des.setText(inputAfterText);
                            CharSequence text = et_video_des.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200; for example, "abc" displays "3/200", and
                // empty text displays "0/200".
                if (!StringUtil.isEmpty(s.toString())) {

                    tv_num.setText(s.length() + "/200");
                } else {
                    tv_num.setText("0/200");
                }
            }
        });
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Closes the cover popup before launching the camera or the gallery, so it is not left
        // open behind the launched screen.
        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_camera:
                    selectPicFromCamera();
                    break;
                case R.id.tv_local:
                    selectPicFromLocal();
                    break;
                default:
                    break;
            }
        }
    };
    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick2 = new View.OnClickListener() {

        public void onClick(View v) {
            // Closes the video popup, then either starts recording or opens the screen for
            // choosing an existing video.
            mSelectVideoPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_record:
                    // The PermissionsDispatcher helper generated from @NeedsPermission calls
                    // startRecord only once the CAMERA permission is granted.
                    VideoFragmentPermissionsDispatcher.startRecordWithCheck(VideoFragment.this);
                    break;
                case R.id.tv_choose://选择已有视频
                    startActivity(SelectVideoActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 录制视频
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void startRecord() {
        // Opens the record screen, which reports back through the "finish_record" event registered
        // in initView.
        startActivity(YWRecordVideoActivity.class);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Surfaces presenter errors as a short toast; showLoading and stopLoading show nothing.
        ToastUitl.showShort(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_pic:
                // Routed through the generated dispatcher rather than calling changeHeader
                // directly.
                VideoFragmentPermissionsDispatcher.changeHeaderWithCheck(this, v);

                break;
            case R.id.iv_pic_dis:
                // Clearing the cover puts the placeholder back, hides this button, deletes the
                // saved file, and nulls mUrl so that submit fails its cover check.
                Glide.with(getActivity()).load(R.mipmap.pic_selectpic).into(iv_select_pic);
                iv_pic_dis.setVisibility(View.INVISIBLE);
                if (mUrl != null) {
                    File file = new File(mUrl);
                    FileUtil.deleteDir(file);
                }
                mUrl = null;
                break;
            case R.id.iv_select_video:
                //实例化SelectVideoPopupWindow
                mSelectVideoPopupWindow = new SelectVideoPopupWindow(getActivity(), itemsOnClick2);
                //显示窗口
                mSelectVideoPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_video_dis:
                // Clearing the video resets the preview and label and nulls mTargetVideoPath so
                // that submit fails its video check.
                Glide.with(getActivity()).load(R.mipmap.pic_selectpic).into(iv_select_video);
                iv_video_dis.setVisibility(View.INVISIBLE);
                tv_video_des.setText("请选择上传的视频");
                mTargetVideoPath = null;
                break;
            case R.id.tv_upload:
                // The checks run in the order name, description, video, cover, and the first
                // missing item shows its toast and stops the submit.
                mBookName = et_bookName.getText().toString();
                mVideo_des = et_video_des.getText().toString();
                if (StringUtil.isEmpty(mBookName)) {
                    ToastUitl.showShort("请输入图书名字");
                    return;
                }
                if (StringUtil.isEmpty(mVideo_des)) {
                    ToastUitl.showShort("请输入视频描述");
                    return;
                }
                if (StringUtil.isEmpty(mTargetVideoPath)) {
                    ToastUitl.showShort("请选择上传的图书视频");
                    return;
                }
                if (StringUtil.isEmpty(mUrl)) {
                    ToastUitl.showShort("请上传图书封面");
                    return;
                }
                // Only the video is sent as a File; the cover and thumbnail are passed as remote
                // keys, which are recomputed here and match the earlier uploads only while the
                // formatted date and the stored "MD5" value are unchanged.
                mPresenter.uploadRequest(AppApplication.getToken(), mBookName, mVideo_des, mPublisher,
                        mStime, getBookImageFolder(), getVideoImageFolder(), new File(mTargetVideoPath));
                break;
        }
    }

    @Override
    public void returnUpload(BaseResponse data) {
        // On success it opens MyVideoActivity and resets the form the same way both clear buttons
        // do, including deleting the saved cover file.
        LogUtils.loge("上传返回结果" + data.toString());
        startActivity(MyVideoActivity.class);
        et_bookName.setText("");
        et_video_des.setText("");
        Glide.with(getActivity()).load(R.mipmap.pic_selectpic).into(iv_select_pic);
        iv_pic_dis.setVisibility(View.INVISIBLE);
        File file = new File(mUrl);
        FileUtil.deleteDir(file);
        mUrl = null;
        Glide.with(getActivity()).load(R.mipmap.pic_selectpic).into(iv_select_video);
        iv_video_dis.setVisibility(View.INVISIBLE);
        tv_video_des.setText("请选择上传的视频");
        mTargetVideoPath = null;
    }

    /**
     * Shows the camera-or-gallery popup anchored at the bottom of the tapped view; the choice is
     * handled by itemsOnClick.
     */
    void changeHeader(View view) {
        //实例化SelectPicPopupWindow
        mSelectPicPopupWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick);
        //显示窗口
        mSelectPicPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    /*
     * 从相册获取
     */
    private void selectPicFromLocal() {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /*
     * 从相机获取
     */
    private void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Each shot gets a file named after the current millisecond count, for example
        // 1700000000000.jpg, inside the folder from getImagePath, and that file's parent
        // directories are created first.
        cameraFile = new File(getImagePath(), System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        // 7.0 调用系统相机拍照不再允许使用Uri方式
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
            Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);

        }
    }


    private String getImagePath() {
        // App folder under the external storage root, created on first use; the returned path has
        // no trailing slash because it comes from File.getPath.
        String path = Environment.getExternalStorageDirectory() + "/AiLingDu_parent/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    /**
     * 图书封面上传的阿里云路径
     */
    private String getBookImageFolder() {
        // Cover key built from the "vedio/" prefix, the current date formatted with
        // dateFormatYMD2, "/bookimage/", the stored "MD5" preference and ".png".
        return "vedio/" + TimeUtil.formatData(TimeUtil.dateFormatYMD2, System.currentTimeMillis()) + "/bookimage/" + SPUtils.getSharedStringData(getActivity(), "MD5") + ".png";
    }

    /**
     * 视频图片上传的阿里云路径
     */
    private String getVideoImageFolder() {
        // Same layout as the cover key but with the "/vedioImage/" segment, used for video
        // thumbnails.
        return "vedio/" + TimeUtil.formatData(TimeUtil.dateFormatYMD2, System.currentTimeMillis()) + "/vedioImage/" + SPUtils.getSharedStringData(getActivity(), "MD5") + ".png";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to the generated dispatcher so that a granted CAMERA request
        // goes on to startRecord.
        VideoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves flag, mUrl and the previews
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                flag = 0;
                // A camera result crops the file in cameraFile, with flag 0; a gallery result
                // crops the returned Uri, with flag 1. Both then return here under
                // REQUEST_CODE_CUTTING.
                startPhotoZoom1(cameraFile);
            } else if (requestCode == REQUEST_CODE_LOCAL) {
                if (data != null) {
                    flag = 1;
                    startPhotoZoom(data.getData());
                }
            } else if (requestCode == REQUEST_CODE_CUTTING) {
                setPicToView(data);
            }
        }
        // Every item returned by the picker goes through addImages; a null list is only logged.
        if (requestCode == REQUEST_MEDIA && resultCode == Activity.RESULT_OK) {
            mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            if (mMediaSelectedList != null) {
                LogUtils.loge("拿到结果");
                for (MediaItem item :
                        mMediaSelectedList) {
                    addImages(item);
                }
            } else {
                LogUtils.loge("Error to get media, NULL");
            }
        }
    }

    private void addImages(MediaItem item) {
        // The duration is read from the video file, and the size is taken from the local file
        // through FileUtil.
        mTargetVideoPath = item.getPathOrigin(getActivity());
        long duration = MediaUtils.getDuration(getActivity(), mTargetVideoPath);
        float size = FileUtil.getFileSize(new File(mTargetVideoPath));
        // The preview shows the cropped Uri when there is one and the original Uri otherwise.
        if (item.getUriCropped() == null) {
            LogUtils.loge("图片uri" + item.getUriOrigin());
            Glide.with(this).load(item.getUriOrigin()).centerCrop().into(iv_select_video);
        } else {
            LogUtils.loge("图片uri" + item.getUriCropped());
            mTargetJpgPath = getRealFilePath(getActivity(), item.getUriCropped());
            Glide.with(this).load(item.getUriCropped()).centerCrop().into(iv_select_video);
        }
        // A 150x150 MINI_KIND thumbnail is saved under a millisecond-count name, and that saved
        // file replaces any thumbnail path set from the cropped Uri just above.
        Bitmap videoThumbnail = FileUtil.getVideoThumbnail(mTargetVideoPath, 150, 150, MediaStore.Images.Thumbnails.MINI_KIND);
        mTargetJpgPath = FileUtil.saveFile(getActivity(), "" + System.currentTimeMillis(), videoThumbnail);
        iv_video_dis.setVisibility(View.VISIBLE);
        LogUtils.loge("视频详情" + mTargetJpgPath + " " + mTargetVideoPath + " " + duration);
        // The long duration is turned into a string and parsed back, which gives the same value,
        // then formatted with dateFormatMS into the label text sent on submit.
        mStime = TimeUtil.formatData(TimeUtil.dateFormatMS, Long.parseLong("" + duration));
        ossManager.upload(getVideoImageFolder(), mTargetJpgPath);
        LogUtils.loge("本地路径" + mTargetJpgPath);
        LogUtils.loge("上传到阿里云的路径" + getVideoImageFolder());
        // The float size is truncated to a whole long before formatting, so any fractional part is
        // dropped.
        tv_video_des.setText("视频大小:" + FileUtil.FormatFileSize((long) size, 3) + "MB\n录制时长:" + mStime);
    }

    /**
     * Returns null for a null Uri. A Uri with no scheme or a file scheme yields its path. A
     * content Uri yields the DATA column of the first row. Any other scheme, a missing row or a
     * missing column yields null, and the cursor is closed after the query.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (null == uri) return null;
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    /**
     * Every branch that obtains a bitmap saves it as a millisecond-count .jpg, stores that path in
     * mUrl, shows it, and uploads it under getBookImageFolder().
     */
    private void setPicToView(Intent picdata) {
        /**
         * 获取裁剪后的图片，并显示出来
         */
        iv_pic_dis.setVisibility(View.VISIBLE);
        if (flag == 0) {//拍照

            // When the brand differs from the literal, startPhotoZoom1 asked for return-data, so
            // the bitmap comes in the "data" extra.
            if (!mDeviceBrand.equals("Xiaomi")) {
                Bundle extras = picdata.getExtras();
                if (extras != null) {
                    LogUtils.loge("保存剪裁之后的图片");
                    Bitmap photo = extras.getParcelable("data");
                    Drawable drawable = new BitmapDrawable(null, photo);
                    iv_select_pic.setImageDrawable(drawable);
                    mUrl = FileUtil.saveFile(getActivity(), System.currentTimeMillis() + ".jpg", photo);
                    LogUtils.loge("剪裁后头像的本地路径" + mUrl);
                    ossManager.upload(getBookImageFolder(), mUrl);
                    LogUtils.loge("图书封面上传到阿里云的路径" + getBookImageFolder());
                }
            } else {
                // On the matching brand no return-data was requested, so the crop result is
                // decoded from IMAGE_FILE_NAME, which startPhotoZoom1 named as EXTRA_OUTPUT.
                Uri imgUri = Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory()
                        + "/" + IMAGE_FILE_NAME));
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver()
                            .openInputStream(imgUri));
                    Drawable drawable = new BitmapDrawable(null, bitmap);
                    //将剪裁获取的图片显示在封面中
                    iv_select_pic.setImageDrawable(drawable);
                    mUrl = FileUtil.saveFile(getActivity(), System.currentTimeMillis() + ".jpg", bitmap);
                    LogUtils.loge("剪裁后头像的本地路径" + mUrl);
                    ossManager.upload(getBookImageFolder(), mUrl);
                    LogUtils.loge("图书封面上传到阿里云的路径" + getBookImageFolder());
                } catch (FileNotFoundException e) {
                    // If that file is missing, the stack trace is printed and mUrl keeps its
                    // previous value.
                    e.printStackTrace();
                }
            }
        } else {//本地剪裁

            // Gallery crops always ask for return-data in startPhotoZoom, so the bitmap is read
            // from the "data" extra.
            Bundle extras = picdata.getExtras();
            if (extras != null) {
                LogUtils.loge("保存剪裁之后的图片");
                Bitmap photo = extras.getParcelable("data");
                Drawable drawable = new BitmapDrawable(null, photo);
                iv_select_pic.setImageDrawable(drawable);
                mUrl = FileUtil.saveFile(getActivity(), System.currentTimeMillis() + ".jpg", photo);
                LogUtils.loge("剪裁后头像的本地路径" + mUrl);
                ossManager.upload(getBookImageFolder(), mUrl);
                LogUtils.loge("图书封面上传到阿里云的路径" + getBookImageFolder());
            }
        }
    }

    private void startPhotoZoom(Uri uri) {
        // Requests a 1:1 crop scaled to 300x300 with the bitmap returned in the result extras, and
        // the result comes back as REQUEST_CODE_CUTTING.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_CUTTING);

    }

    private void startPhotoZoom1(File file) {

        LogUtils.loge("拍照剪裁");
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop is given a media-store content Uri for the camera file, which comes from
        // getImageContentUri and may be null if the file is neither registered nor present.
        intent.setDataAndType(getImageContentUri(getActivity(), file), "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        // Return-data is requested except on the one brand; EXTRA_OUTPUT is always set, so on that
        // brand the crop result is read from the fixed file.
        if (!mDeviceBrand.equals("Xiaomi")) {
            intent.putExtra("return-data", true);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));

        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
}
