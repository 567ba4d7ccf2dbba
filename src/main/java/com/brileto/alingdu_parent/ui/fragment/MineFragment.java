/*
 * Shows the parent's profile screen and lets the parent replace the avatar. The presenter is asked
 * for the parent record on start, on each "update_user" bus event and on pull-to-refresh, and
 * returnParentBean fills the nickname and avatar. The change-avatar row goes through the
 * permission dispatcher to changeHeader, whose popup starts either the camera or the gallery for a
 * result. onActivityResult sends both into a square 300x300 crop, and the crop result reaches
 * setPicToView, which shows, saves and uploads the image and then reports the remote key through
 * the presenter. The flag field records which source led to the crop, and cameraFile is kept
 * across recreation through the saved instance state.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.app.Activity;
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
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.SystemUtil;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.ChangeHeaderBean;
import com.brileto.alingdu_parent.bean.ParentBean;
import com.brileto.alingdu_parent.ui.feature.mine.activity.MyVideoActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.SettingActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserInfoActivity;
import com.brileto.alingdu_parent.ui.main.contract.MineContract;
import com.brileto.alingdu_parent.ui.main.model.MineModel;
import com.brileto.alingdu_parent.ui.main.presenter.MinePresenter;
import com.brileto.alingdu_parent.utils.OssHeaderManager;
import com.brileto.alingdu_parent.widget.SelectPicPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.io.File;
import java.io.FileNotFoundException;

import rx.functions.Action1;

/**
 * Acts as the MVP view for MinePresenter and as the single click listener for every row it
 * registers in initView.
 */
public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements MineContract.View, View.OnClickListener {

    /**
     * View fields are package-private and stay null until MineFragment_ViewBinding assigns them
     * from the layout, so they must not be touched before binding or after unbind.
     */
    CircleImageView mCircleImageView;
    TextView tv_username;
    LinearLayout ll_my_child;
    ImageView iv_user_info;
    LinearLayout ll_setting;
    LinearLayout ll_my_video;
    PtrClassicFrameLayout ptr_refresh;
    LinearLayout ll_test;
    /**
     * Last parent record from the server; it is null until the first returnParentBean, so a tap on
     * the user-info icon before then sends a null "data" extra.
     */
    private ParentBean.Parent mData;
    private OssHeaderManager mOssHeaderManager;
    /**
     * Recreated on every changeHeader call; the item listener reads this field to dismiss the
     * window that is currently showing.
     */
    private SelectPicPopupWindow mSelectPicPopupWindow;

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and model; parentBeanRequest in initView relies on
        // this having run.
        mPresenter.setVM(this, mModel);
    }

    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The brand is read once here, and both startPhotoZoom1 and setPicToView compare against
        // it, so those paths depend on initView having run first.
        mDeviceBrand = SystemUtil.getDeviceBrand();
        LogUtils.loge("手机厂商" + mDeviceBrand);
        mOssHeaderManager = AppApplication.getOssHeaderManager();
        ll_my_child.setOnClickListener(this);
        iv_user_info.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        ll_my_video.setOnClickListener(this);
        ll_test.setOnClickListener(this);
        // Initial load; the same request is repeated for the bus event below and for
        // pull-to-refresh, and each reply lands in returnParentBean.
        mPresenter.parentBeanRequest(AppApplication.getToken());
        // Any code posting "update_user" on the Rx bus makes this screen fetch the profile again;
        // the string payload itself is ignored.
        mRxManager.on("update_user", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.parentBeanRequest(AppApplication.getToken());
            }
        });
        initPtr();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initPtr() {
        // The header is both the visible view and a UI handler, so it follows the pull, release
        // and complete states; the 15 dp top padding spaces it from the top edge.
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        ptr_refresh.setHeaderView(header);
        ptr_refresh.addPtrUIHandler(header);
        ptr_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may only start when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After 1000 ms the request is sent and refreshComplete is called right away, so
                // the indicator closes about one second after the pull whether or not the response
                // has arrived.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载数据
                        mPresenter.parentBeanRequest(AppApplication.getToken());
                        //刷新完成
                        ptr_refresh.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Count results are not shown on this screen.
     */
    @Override
    public void returnBeanCount(BeanCount beanCount) {
    }

    @Override
    public void returnParentBean(ParentBean data) {
        LogUtils.loge("返回的用户资料信息" + data.toString());
        // The nickname is shown and also stored under the shared-preference key "NICKNAME".
        mData = data.data;
        tv_username.setText(mData.nickname);
        SPUtils.setSharedStringData(getActivity(), "NICKNAME", mData.nickname);
        // A signature built from the current time gives every load a new cache key, so an avatar
        // replaced under the same name is fetched again instead of coming from Glide's cache; the
        // placeholder shows while it loads.
        Glide.with(getActivity())
                .load("https://avatar-static.example/" + mData.avatar)
                .dontAnimate()
                .signature(new StringSignature(System.currentTimeMillis() + ""))
                .placeholder(R.drawable.pic_default)
                .into(mCircleImageView);
        LogUtils.loge("头像url 2 = " + "https://avatar-static.example/" + mData.avatar);
    }

    @Override
    public void returnUpdateHeader(BaseResponse baseResponse) {
        // The reply is only logged, because setPicToView has already put the cropped image into
        // the avatar view.
        LogUtils.loge("更新的头像response = " + baseResponse);
    }

    /**
     * Errors and loading states produce no visible feedback on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onClick(View v) {
        // ll_my_child is registered in initView but has no case here, so taps on it do nothing.
        switch (v.getId()) {
            case R.id.iv_user_info:
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                intent.putExtra("data", mData);
                startActivity(intent);
                break;
            case R.id.ll_my_video:
                startActivity(MyVideoActivity.class);
                break;
            case R.id.ll_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_test:
                // The dispatcher calls changeHeader at once if storage and camera permissions are
                // held, otherwise it asks for them and calls it after they are granted.
                MineFragmentPermissionsDispatcher.changeHeaderWithCheck(this, v);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher run the pending avatar change once the user
        // grants both permissions.
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Package-private so the permission dispatcher can call it; v is only the anchor for the
     * popup.
     */
    void changeHeader(View v) {
        mSelectPicPopupWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick1);
        //显示窗口
        mSelectPicPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    //为弹出窗口实现监听类
    private android.view.View.OnClickListener itemsOnClick1 = new android.view.View.OnClickListener() {

        public void onClick(View v) {
            // Dismissing first closes the popup whichever item was tapped, including taps outside
            // both cases.
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_camera://拍照调用系统相机
                    selectPicFromCamera();
                    break;
                case R.id.tv_local://从系统选取
                    selectPicFromLocal();
                    break;
            }
        }

    };

    private void selectPicFromLocal() {
        Intent intent;
        // Below API 19 a generic image chooser is used, from 19 on the MediaStore image picker;
        // both return the chosen image as the result data Uri under REQUEST_CODE_LOCAL.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * Device brand string set in initView and compared by the crop steps.
     */
    private String mDeviceBrand;

    /**
     * 功能：拍照
     */
    private void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each photo gets a new file named by the current time in milliseconds inside the folder
        // from getImagePath.
        cameraFile = new File(getImagePath(), System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();

        if (Build.VERSION.SDK_INT < 24) {
            // 指定调用相机拍照后照片的储存路径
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

    /**
     * 0 means the crop came from the camera and 1 from the gallery; set before the crop starts and
     * read in setPicToView.
     */
    private int flag = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored at every stage, so the avatar stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                // Camera crop uses cameraFile, which onCreate restores if the fragment was
                // recreated while the camera was open.
                flag = 0;
                //拍照裁剪
                startPhotoZoom1(cameraFile);
            } else if (requestCode == REQUEST_CODE_LOCAL) {
                // A gallery result without data is dropped.
                if (data != null) {
                    flag = 1;
                    //相册裁剪
                    startPhotoZoom(data.getData());
                }
            } else if (requestCode == REQUEST_CODE_CUTTING) {
                // Crop result; how the image is read from it depends on flag and the device brand.
                setPicToView(data);
            }
        }
    }

    private static final String IMAGE_FILE_NAME = "circleImage.jpg";
    /**
     * Request codes are kept distinct, 23, 22 and 21, so onActivityResult can tell the camera,
     * gallery and crop results apart.
     */
    private static final int REQUEST_CODE_CAMERA = 23;
    private static final int REQUEST_CODE_LOCAL = 22;
    private static final int REQUEST_CODE_CUTTING = 21;
    /**
     * Path of the pending camera photo; it is set before the camera starts and used after it
     * returns.
     */
    private File cameraFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path saved in onSaveInstanceState, so a recreated fragment
        // can still crop the photo just taken.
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
        if (cameraFile != null) {
            // Only the path is saved, and only once a camera capture has begun.
            outState.putString("camera_file", cameraFile.getAbsolutePath());
        }
    }

    private String getImagePath() {
        // App folder at the root of external storage, created on first use; its path is returned
        // without a trailing separator.
        String viewPath = Environment.getExternalStorageDirectory() + "/AiLingDu_Parent/";
        File file = new File(viewPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    public String getImageFolderName() {
        // The same key is used for the object storage upload and for the server update; with
        // USERNAME "abc" it yields "header/2001/2001/ abc.png", including the space before the
        // name.
        return "header/2001/2001/ " + SPUtils.getSharedStringData(getActivity(), "USERNAME") + ".png";
    }

    /**
     * Gallery crop: square aspect, 300x300 output, and return-data so the cropped bitmap comes
     * back in the result's "data" extra, which the flag 1 branch of setPicToView reads.
     */
    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 on, the crop app is granted read access to the content Uri it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    //path转换uri
    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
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

    /**
     * Camera crop with the same square 300x300 settings, reading the photo through its MediaStore
     * Uri rather than a file Uri.
     */
    private void startPhotoZoom1(File file) {
        LogUtils.loge("拍照剪裁");
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri = getImageContentUri(getActivity(), file);
        intent.setDataAndType(uri, "image/*");
        //设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // On the one brand string checked here return-data is left out, and the crop is read back
        // from the EXTRA_OUTPUT file instead of the result extras.
        if (!mDeviceBrand.equals("Xiaomi")) {
            intent.putExtra("return-data", true);
        }
        // The crop is also pointed at circleImage.jpg in the root of external storage; the
        // brand-specific branch of setPicToView reads that same file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    /**
     * The three branches differ only in where the bitmap comes from; each then shows it, saves a
     * copy named by the current time through FileUtil, stores that local path under "HEADER_URL",
     * uploads it under getImageFolderName and sends the same key to the server.
     */
    private void setPicToView(Intent picdata) {
        if (flag == 0) {
            if (!mDeviceBrand.equals("Xiaomi")) {//其余手机裁剪后路径
                Bundle extras = picdata.getExtras();
                if (extras != null) {
                    LogUtils.loge("保存剪裁之后的图片");
                    // With return-data set, the crop app puts the cropped bitmap in the "data"
                    // extra.
                    Bitmap photo = extras.getParcelable("data");
                    Drawable drawable = new BitmapDrawable(null, photo);
                    mCircleImageView.setImageDrawable(drawable);
                    //保存图片
                    String headerURL = FileUtil.saveFile(getActivity(), System.currentTimeMillis() + ".jpg", photo);
                    LogUtils.loge("剪裁后头像的本地路径" + headerURL);
                    SPUtils.setSharedStringData(getActivity(), "HEADER_URL", headerURL);
                    //上传至oss
                    mOssHeaderManager.upload(getImageFolderName(), headerURL);
                    //上传服务器
                    String json = getImageFolderName();
                    // The server gets the same key the upload used, so its stored avatar name
                    // matches the uploaded object; the reply reaches returnUpdateHeader.
                    mPresenter.updateHeaderRequest(new ChangeHeaderBean(AppApplication.getToken(), json));
                }
            } else {
                // For the checked brand the cropped image is read from the file set as
                // EXTRA_OUTPUT in startPhotoZoom1.
                Bitmap bitmap = null;//小米裁剪后路径
                try {
                    bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME))));
                    Drawable drawable = new BitmapDrawable(null, bitmap);
                    mCircleImageView.setImageDrawable(drawable);
                    //保存
                    String headerURL = FileUtil.saveFile(getActivity(), System.currentTimeMillis() + ".jpg", bitmap);
                    LogUtils.loge("剪裁后头像的本地路径" + headerURL);
                    SPUtils.setSharedStringData(getActivity(), "HEADER_URL", headerURL);
                    //上传至oss
                    mOssHeaderManager.upload(getImageFolderName(), headerURL);
                    //上传服务器
                    String json = getImageFolderName();
                    mPresenter.updateHeaderRequest(new ChangeHeaderBean(AppApplication.getToken(), json));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Gallery crops return only the "data" extra; if the extras are null nothing is shown
            // or uploaded.
            Bundle extras = picdata.getExtras();
            if (extras != null) {
                LogUtils.loge("保存剪裁之后的图片");
                Bitmap photo = extras.getParcelable("data");
                Drawable drawable = new BitmapDrawable(null, photo);
                mCircleImageView.setImageDrawable(drawable);
                //保存图片
                String headerURL = FileUtil.saveFile(getActivity(), System.currentTimeMillis() + ".jpg", photo);
                LogUtils.loge("剪裁后头像的本地路径" + headerURL);
                SPUtils.setSharedStringData(getActivity(), "HEADER_URL", headerURL);
                //上传至oss
                mOssHeaderManager.upload(getImageFolderName(), headerURL);
                //上传服务器
                String json = getImageFolderName();
                mPresenter.updateHeaderRequest(new ChangeHeaderBean(AppApplication.getToken(), json));
            }
        }
    }

}
