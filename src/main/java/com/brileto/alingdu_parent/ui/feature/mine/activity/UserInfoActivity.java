/*
 * Shows the signed-in parent's profile and lets them change the avatar, nickname, password or
 * phone. Tapping the avatar row goes through the permission dispatcher for storage and camera. A
 * popup then offers camera or gallery, and the chosen image goes to the system crop activity. The
 * cropped bitmap is shown, saved to a local file, uploaded under a key built from the stored
 * username, and passed to the presenter as a header update. The flag field records which source
 * started the crop, and cameraFile carries the photo target across the camera round trip and
 * across instance-state saves.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.Manifest;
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
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.SystemUtil;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChangeHeaderBean;
import com.brileto.alingdu_parent.bean.ParentBean;
import com.brileto.alingdu_parent.ui.feature.changephone.ChangePhoneActivity;
import com.brileto.alingdu_parent.ui.feature.mine.contract.ChangeHeaderContract;
import com.brileto.alingdu_parent.ui.feature.mine.presenter.ChangeHeaderPresenter;
import com.brileto.alingdu_parent.ui.model.ChangeHeaderModel;
import com.brileto.alingdu_parent.utils.OssHeaderManager;
import com.brileto.alingdu_parent.widget.SelectPicPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import rx.functions.Action1;

/**
 * Pairs with UserInfoActivityPermissionsDispatcher, which runs changeHeader only once both storage
 * and camera permissions are held.
 */
@RuntimePermissions
public class UserInfoActivity extends BaseActivity<ChangeHeaderPresenter, ChangeHeaderModel> implements ChangeHeaderContract.View, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_header)
    CircleImageView mCircleImageView;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.ll_change_header)
    LinearLayout ll_change_header;
    @BindView(R.id.ll_change_nickname)
    LinearLayout ll_change_nickname;
    @BindView(R.id.ll_change_password)
    LinearLayout ll_change_password;
    @BindView(R.id.ll_change_phone)
    LinearLayout ll_change_phone;
    /**
     * Created anew on each avatar tap in changeHeader; itemsOnClick1 dismisses it, so it is set
     * before any of its items can be clicked.
     */
    private SelectPicPopupWindow mSelectPicPopupWindow;
    /**
     * The crop result uses this one code whether the crop began from the camera or the gallery, so
     * flag is what tells the two apart.
     */
    private static final int REQUEST_CODE_CUTTING = 21;
    private static final int REQUEST_CODE_LOCAL = 22;
    private static final int REQUEST_CODE_CAMERA = 23;
    /**
     * Fixed file at the external storage root. The camera crop is told to write here, and the
     * brand-specific branch of setPicToView reads it back.
     */
    private static final String IMAGE_FILE_NAME = "circleImage.jpg";// 头像文件名称
    /**
     * Filled from the "data" intent extra in initView; its nickname seeds the label and the extra
     * sent to the nickname editor.
     */
    private ParentBean.Parent mData;
    /**
     * Set to 0 when the crop starts from a camera photo and to 1 when it starts from a gallery
     * pick. It is written in onActivityResult before the crop launches and read when the crop
     * result returns.
     */
    private int flag = 0;
    /**
     * Cached once in initView. startPhotoZoom1 and setPicToView both compare it to one brand
     * string to choose between a bitmap in the result extras and a file written by the crop app.
     */
    private String mDeviceBrand;
    private OssHeaderManager mOssHeaderManager;
    /**
     * Dismisses the popup first, then acts on the id of the tapped item; any other id only
     * dismisses.
     */
    private View.OnClickListener itemsOnClick1 = new View.OnClickListener() {
        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_camera:
                    selectPicFromCamera();
                    break;// 照相获取
                case R.id.tv_local:
                    selectPicFromLocal();
                    break;// 本地获取
                default:
                    break;
            }
        }
    };

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model; the updateHeaderRequest calls in
        // setPicToView rely on this wiring.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mDeviceBrand = SystemUtil.getDeviceBrand();
        LogUtils.loge("手机厂商" + mDeviceBrand);
        mOssHeaderManager = AppApplication.getOssHeaderManager();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From Lollipop on, finishAfterTransition lets an exit transition play; earlier
                // versions lack that method, so they finish plainly.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        mData = (ParentBean.Parent) getIntent().getSerializableExtra("data");
        // The avatar URL is read from shared preferences under "HEADER_URL".
        String header = SPUtils.getSharedStringData(UserInfoActivity.this, "HEADER_URL");
        // The current-time signature gives Glide a new cache key on every load, so a new avatar
        // uploaded to the same per-user key is not hidden by a cached copy.
        Glide.with(mContext).load(header).dontAnimate().signature(new StringSignature(System.currentTimeMillis() + "")).placeholder(R.drawable.pic_default).into(mCircleImageView);
        // When the nickname is null, the label keeps its layout text.
        if (mData.nickname != null) {
            tv_nickname.setText(mData.nickname);
        }
        ll_change_phone.setOnClickListener(this);
        ll_change_password.setOnClickListener(this);
        ll_change_nickname.setOnClickListener(this);
        ll_change_header.setOnClickListener(this);
        // The payload on "update_user" is the nickname text. returnUpdateHeader posts to this same
        // channel, so this handler also runs after an avatar change and sets the label to the text
        // it already shows.
        mRxManager.on("update_user", new Action1<String>() {
            @Override
            public void call(String loginBean) {
                tv_nickname.setText(loginBean);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_header:
                // Goes through the dispatcher rather than calling changeHeader directly, so the
                // permissions are checked or requested first.
                UserInfoActivityPermissionsDispatcher.changeHeaderWithCheck(UserInfoActivity.this, view);
                break;
            case R.id.ll_change_nickname:
                Intent i = new Intent(mContext, ChangeNicknameActivity.class);
                // The "nick" extra is added only when a nickname is known; otherwise the editor
                // gets no extra.
                if (mData.nickname != null) {
                    i.putExtra("nick", mData.nickname);
                }
                startActivity(i);
                break;
            case R.id.ll_change_password:
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.ll_change_phone:
                startActivity(ChangePhoneActivity.class);
                break;
            default:

                break;
        }

    }

    /**
     * Reached only through the dispatcher, either at once when both permissions are held or after
     * the user grants them.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void changeHeader(View view) {
        mSelectPicPopupWindow = new SelectPicPopupWindow(mContext, itemsOnClick1);
        // The tapped view supplies the window, and the popup sits at the bottom of it.
        mSelectPicPopupWindow.showAtLocation(view,
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * 从本地相册选取图片作为头像
     */
    private void selectPicFromLocal() {
        Intent intent;
        // Below API 19 a typed GET_CONTENT request is used; from 19 on the picker opens on
        // MediaStore images. Either way the chosen Uri comes back in data.getData() under
        // REQUEST_CODE_LOCAL.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * Target file of the camera capture. It is set in selectPicFromCamera and read when the camera
     * returns. It is saved and restored because the activity can be recreated while the camera app
     * is in front, which would otherwise leave it null.
     */
    private File cameraFile;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once a capture has been started.
        if (cameraFile != null) {
            outState.putString("camera_file", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key gives null, which leaves cameraFile unchanged.
        String path = savedInstanceState.getString("camera_file");
        if (path != null) {
            cameraFile = new File(path);
        }
    }

    /**
     * 启动手机相机拍摄照片作为头像
     */
    private void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The millisecond timestamp gives each capture a new file name inside the folder from
        // getImagePath.
        cameraFile = new File(getImagePath(), System.currentTimeMillis() + ".jpg");
        if (!cameraFile.exists()) {
            cameraFile.getParentFile().mkdirs();
        }
        // Below API 24 a file Uri can be handed to the camera app. From 24 on that throws
        // FileUriExposedException, so a MediaStore row whose DATA is the file path is inserted and
        // its content Uri is passed instead.
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
            Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }

    }

    /***
     * 获取本地存放拍照图片的目录路径
     *
     * @return 目录路径
     */
    private String getImagePath() {
        // The folder sits under the external storage root and is created on demand.
        String imagePath = Environment.getExternalStorageDirectory() + "/AiLingDu_Parent/";
        File file = new File(imagePath);
        // 保证该文件夹的存在
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    /**
     * Builds the remote object key "header/2001/2001/<USERNAME>.png"; for username "abc" that is
     * "header/2001/2001/abc.png". The key is the same on every upload by one user, so each upload
     * targets the same object, and the presenter is sent that same key.
     */
    public String getImageFolderName() {
        StringBuilder builder = new StringBuilder();
        builder.append("header");
        builder.append("/");
        builder.append(2001);
        builder.append("/");
        builder.append(2001);
        builder.append("/");
        builder.append(SPUtils.getSharedStringData(this, "USERNAME"));
        builder.append(".png");
        return builder.toString();
    }

    /**
     * 拍照或从系统图库选中图片 返回
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 用户没有进行有效的操作，返回
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // The result intent is ignored here because the photo was written to cameraFile
                // through EXTRA_OUTPUT.
                flag = 0;
                startPhotoZoom1(cameraFile);
                break;
            case REQUEST_CODE_LOCAL:
                if (data != null) {
                    flag = 1;
                    // The gallery returns the picked image's Uri in the result data.
                    startPhotoZoom(data.getData());
                }
                break;
            case REQUEST_CODE_CUTTING:
                /**上传头像，关联数据库and阿里云*/
                setPicToView(data);
                break;
        }
    }

    /**
     * Crops a gallery image to a square 300 by 300 result. Because return-data is set, the cropped
     * bitmap comes back in the result extras under "data", which the flag 1 branch of setPicToView
     * reads.
     */
    private void startPhotoZoom(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 是否可裁剪
        intent.putExtra("crop", "true");
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // 是否将数据保留在Bitmap中返回
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_CUTTING);

    }

    /**
     * 根据图像文件获取图像的Uri
     *
     * @param context 上下文
     * @param imgFile 图像的文件
     * @return 图像的Uri
     */
    public Uri getImageContentUri(Context context, File imgFile) {
        String filePath = imgFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imgFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 裁剪相机拍摄的照片
     */
    private void startPhotoZoom1(File imgFile) {
        LogUtils.loge("拍照剪裁");
        Intent intent = new Intent("com.android.camera.action.CROP");
        //设置Uri
        intent.setDataAndType(getImageContentUri(mContext, imgFile), "image/*");

        // 是否可裁剪
        intent.putExtra("crop", "true");
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // 是否将数据保留在Bitmap中返回
        if (!mDeviceBrand.equals("Xiaomi")) {
            intent.putExtra("return-data", true);
        }
        intent.putExtra("output", Uri
                .fromFile(new File(Environment.getExternalStorageDirectory(),
                        IMAGE_FILE_NAME)));
        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    // 将进行剪裁后的图片显示到UI界面上
    @SuppressWarnings("deprecation")
    private void setPicToView(Intent picdata) {
        if (flag == 0) {
            if (!mDeviceBrand.equals("Xiaomi")) {
                Bundle bundle = picdata.getExtras();
                if (bundle != null) {
                    LogUtils.loge("保存剪裁之后的图片");
                    // The bitmap is present because startPhotoZoom1 set return-data for this
                    // brand.
                    Bitmap photo = bundle.getParcelable("data");
                    Drawable drawable = new BitmapDrawable(null, photo);
                    mCircleImageView.setImageDrawable(drawable);
                    String sourcePath = FileUtil.saveFile(mContext, System.currentTimeMillis() + ".jpg", photo);

                    LogUtils.loge("剪裁后头像的本地路径" + sourcePath);
                    /**上传Oss*/
                    mOssHeaderManager.upload(getImageFolderName(), sourcePath);

                    /**上传数据库*/
                    mPresenter.updateHeaderRequest(new ChangeHeaderBean(AppApplication.getToken(), getImageFolderName()));
                }
            } else {
                Bitmap bit = null;
                try {
                    // Reads the file the crop app wrote to. If it is absent, FileNotFoundException
                    // is caught and only printed, so nothing is shown or uploaded.
                    bit = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), IMAGE_FILE_NAME))));
                    Drawable drawable = new BitmapDrawable(null, bit);
                    mCircleImageView.setImageDrawable(drawable);
                    String sourcePath = FileUtil.saveFile(mContext, System.currentTimeMillis() + ".jpg", bit);

                    LogUtils.loge("剪裁后头像的本地路径" + sourcePath);
                    /**上传Oss*/
                    mOssHeaderManager.upload(getImageFolderName(), sourcePath);

                    /**上传数据库*/
                    mPresenter.updateHeaderRequest(new ChangeHeaderBean(AppApplication.getToken(), getImageFolderName()));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Gallery crops always set return-data, so the bitmap is read from the extras here.
            Bundle bundle = picdata.getExtras();
            if (bundle != null) {
                LogUtils.loge("保存剪裁之后的图片");
                Bitmap photo = bundle.getParcelable("data");
                Drawable drawable = new BitmapDrawable(null, photo);
                mCircleImageView.setImageDrawable(drawable);
                String sourcePath = FileUtil.saveFile(mContext, System.currentTimeMillis() + ".jpg", photo);

                LogUtils.loge("剪裁后头像的本地路径" + sourcePath);
                /**上传*/
                mOssHeaderManager.upload(getImageFolderName(), sourcePath);
                mPresenter.updateHeaderRequest(new ChangeHeaderBean(AppApplication.getToken(), getImageFolderName()));
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnUpdateHeader(BaseResponse baseResponse) {
        LogUtils.loge("修改头像返回结果" + baseResponse.toString());

        /** 通知用户信息已更新*/
        RxBus.getInstance().post("update_user", tv_nickname.getText().toString());


    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher run the changeHeader call that was waiting on
        // the permissions.
        UserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(UserInfoActivity.this, requestCode, grantResults);
    }
}
