/*
 * Runs the "mine" profile tab: it loads the parent's profile through the presenter, shows the
 * nickname and avatar, and supports pull-to-refresh and navigation to the child, user-info,
 * settings and video screens. It also changes the avatar. A permission-checked popup offers camera
 * or gallery, the chosen image goes through a square crop activity, and the cropped bitmap is
 * shown, saved locally, uploaded to OSS and registered with the server. The field flag and
 * cameraFile carry state across the separate onActivityResult round trips, so the pick step must
 * run before the crop step.
 */
package com.brileto.alingdu_parent.ui.main.fragment;

import android.Manifest;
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

import butterknife.Bind;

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
import com.brileto.alingdu_parent.bean.ChangeHeaderBean;
import com.brileto.alingdu_parent.bean.ParentBean;
import com.brileto.alingdu_parent.ui.main.contract.MineContract;
import com.brileto.alingdu_parent.ui.main.model.MineModel;
import com.brileto.alingdu_parent.ui.main.presenter.MinePresenter;
import com.brileto.alingdu_parent.ui.mine.activity.MyChildActivity;
import com.brileto.alingdu_parent.ui.mine.activity.MyVideoActivity;
import com.brileto.alingdu_parent.ui.mine.activity.SettingActivity;
import com.brileto.alingdu_parent.ui.mine.activity.UserInfoActivity;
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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import rx.functions.Action1;

@RuntimePermissions
public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements MineContract.View, View.OnClickListener {

    /**
     * ButterKnife fills these fields from the views in fragment_mine with the matching ids.
     */
    @Bind(R.id.iv_header)
    CircleImageView mCircleImageView;
    @Bind(R.id.ll_my_child)
    LinearLayout ll_my_child;
    @Bind(R.id.iv_user_info)
    ImageView iv_user_info;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.ll_my_video)
    LinearLayout ll_my_video;
    @Bind(R.id.ll_test)
    LinearLayout ll_test;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.ptr_refresh)
    PtrClassicFrameLayout ptr_refresh;

    /**
     * Kept as a field so itemsOnClick1 can dismiss the same popup that changeHeader showed.
     */
    private SelectPicPopupWindow mSelectPicPopupWindow;
    /**
     * Read once in initView, before any click handler can start a crop, and compared in both
     * startPhotoZoom1 and setPicToView, so those two methods must agree on which branch a device
     * takes.
     */
    private String mDeviceBrand;
    /**
     * Null until the first returnParentBean arrives; it is then replaced on every profile
     * response.
     */
    private ParentBean.Parent mData;
    /**
     * Set just before the camera is launched and read back in onActivityResult, so it must survive
     * while the camera activity runs.
     */
    private File cameraFile;
    /**
     * The fixed file in the external storage root that the crop activity writes to on the devices
     * that skip return-data; setPicToView decodes it back from here.
     */
    private static final String IMAGE_FILE_NAME = "circleImage.jpg";//临时文件名称
    private int flag = 0;//判断调取相册还是相机 用来判断如何转化头像的 0为相机  1为相册

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The request codes tell the three results apart in onActivityResult; both crop launches share
     * REQUEST_CODE_CUTTING, and flag then separates them.
     */
    private static final int REQUEST_CODE_CUTTING = 21;
    private static final int REQUEST_CODE_LOCAL = 22;
    private static final int REQUEST_CODE_CAMERA = 23;
    private OssHeaderManager mOssHeaderManager;

    @Override
    protected void initView() {
        mDeviceBrand = SystemUtil.getDeviceBrand();//初始化手机厂商标识
        LogUtils.loge("手机厂商" + mDeviceBrand);
        mOssHeaderManager = AppApplication.getOssHeaderManager();
        ll_my_child.setOnClickListener(this);
        iv_user_info.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        ll_my_video.setOnClickListener(this);
        ll_test.setOnClickListener(this);
        // Starts the first profile fetch; the answer comes back through returnParentBean.
        mPresenter.parentBeanRequest(AppApplication.getToken());
        // Any "update_user" event posted on the Rx manager fetches the profile again, for example
        // after another screen edits it.
        mRxManager.on("update_user", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.parentBeanRequest(AppApplication.getToken());
            }
        });
        initPtr();
    }

    private void initPtr() {
        // The header must be both set as the header view and added as a UI handler, so that it is
        // drawn and also follows the pull and refresh states.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        ptr_refresh.setHeaderView(header);
        ptr_refresh.addPtrUIHandler(header);
        ptr_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the content is scrolled to its top and can be
                // pulled down further.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After 1000 ms the request is sent and the spinner is closed at once, so closing
                // does not wait for the response.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.parentBeanRequest(AppApplication.getToken());
                        ptr_refresh.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * The loading and error callbacks of the contract are left empty, so loading and failures show
     * nothing in this tab.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnParentBean(ParentBean parentBean) {
        LogUtils.loge("返回的用户资料信息" + parentBean.toString());
        // Stored for onClick, which hands it to UserInfoActivity.
        mData = parentBean.data;
        tv_username.setText(mData.nickname);
        // The nickname is cached in shared preferences under NICKNAME for use outside this
        // fragment.
        SPUtils.setSharedStringData(getActivity(), "NICKNAME", mData.nickname);
        // The signature is the current time in milliseconds, so each load gets a new Glide cache
        // key and the avatar is fetched again. This matters because uploads reuse the same object
        // key.
        Glide.with(getActivity()).load("https://avatars.example/" + mData.avatar).dontAnimate().signature(new StringSignature(System.currentTimeMillis() + "")).placeholder(R.drawable.pic_default).into(mCircleImageView);
    }

    @Override
    public void returnUpdateHeader(BaseResponse baseResponse) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_my_child: //我的孩子
                startActivity(MyChildActivity.class);
                break;
            case R.id.iv_user_info: //编辑头像
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                // If the profile has not arrived yet, mData is still null and that null is what
                // gets passed.
                intent.putExtra("data", mData);
                startActivity(intent);
                break;
            case R.id.ll_setting://设置
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_my_video://我的视频
                startActivity(MyVideoActivity.class);
                break;
            case R.id.ll_test:
                // Goes through the generated dispatcher, which calls changeHeader only once
                // storage and camera permissions are granted.
                MineFragmentPermissionsDispatcher.changeHeaderWithCheck(this, v);
                break;
        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void changeHeader(View v) {
        //实例化SelectPicPopupWindow
        mSelectPicPopupWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick1);

        //显示窗口
        mSelectPicPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick1 = new View.OnClickListener() {

        // The popup is dismissed before the chosen picker starts, whatever view was tapped.
        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_camera:
                    selectPicFromCamera();
                    break;
                case R.id.tv_local:
                    selectPicFromLocal();
                    break;
            }
        }
    };

    /**
     * 相册获取图片
     */
    private void selectPicFromLocal() {
        Intent intent;
        // Below API 19 a generic GET_CONTENT request filtered to images is used; from API 19 on,
        // the pick is made directly from the MediaStore images table.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * 相机获取图片
     */
    private void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name is a millisecond timestamp, such as 1500000000000.jpg, so each photo gets its
        // own file.
        cameraFile = new File(getImagePath(), System
                .currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(cameraFile));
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
        // The folder under external storage is created if missing; selectPicFromCamera still calls
        // mkdirs on it again.
        String path = Environment.getExternalStorageDirectory() + "/AiLingDu_Parent/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    /**
     * Builds the OSS object key from two fixed numbers and the USERNAME saved in preferences, for
     * example "header/1003/1003/u1.png" for user u1, so every upload by that user targets the same
     * key.
     */
    public String getImageFolderName() {
        //OSS文件夹的结构  头像修改的标志/用户角色ID/用户ID/本地文件名称
        return "header/" + 1003 + "/" + 1003 + "/" + SPUtils.getSharedStringData(getActivity(), "USERNAME") + ".png";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, so cameraFile and flag keep their previous
        // values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                //从相机获取照片的
                flag = 0;
                startPhotoZoom1(cameraFile);
            } else if (requestCode == REQUEST_CODE_LOCAL) {
                //从相册选取照片的
                if (data != null) {
                    flag = 1;
                    startPhotoZoom(data.getData());
                }
            } else if (requestCode == REQUEST_CODE_CUTTING) {
                // Both crop launches land here, and setPicToView picks the reading strategy from
                // flag.
                setPicToView(data);
            }
        }
    }

    /**
     * 裁剪图片
     *
     * @param uri
     */

    private void startPhotoZoom(Uri uri) {
        // Requests a 1:1 crop scaled to 300 by 300 pixels; with return-data the crop activity
        // returns the bitmap in the result extras under "data".
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX,aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    /**
     * Finds the MediaStore row whose DATA column equals the file's path and builds a content URI
     * from its _ID. If there is no row but the file exists, it inserts one. If neither holds, it
     * returns null.
     */
    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            uri = Uri.withAppendedPath(baseUri, "" + id);
        } else if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            uri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }

    /**
     * The camera version of the crop, which needs a content URI for the photo file rather than a
     * file path.
     */
    private void startPhotoZoom1(File cameraFile) {
        LogUtils.loge("拍照剪裁");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getImageContentUri(getActivity(), cameraFile), "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX,aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // For the brand string checked here, the bitmap is not returned in extras, and the crop is
        // read back from the IMAGE_FILE_NAME file set as EXTRA_OUTPUT below.
        if (!mDeviceBrand.equals("Xiaomi")) {
            intent.putExtra("return-data", true);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                        IMAGE_FILE_NAME)));
        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    /**
     * 设置图片
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        // flag 0 means camera. Devices with the checked brand string read the cropped file from
        // storage, and all other camera results and every gallery result read the bitmap from the
        // "data" extra.
        if (flag == 0) {
            if (!mDeviceBrand.equals("Xiaomi")) {
                Bundle extras = picdata.getExtras();
                if (extras != null) {
                    LogUtils.loge("保存剪裁之后的图片");
                    // The bitmap returned because return-data was requested; if the extras lack
                    // it, photo is null.
                    Bitmap photo = extras.getParcelable("data");
                    Drawable drawable = new BitmapDrawable(null, photo);
                    mCircleImageView.setImageDrawable(drawable);
                    //保存在本地剪裁后的文件
                    String path = FileUtil.saveFile(getActivity(), System.currentTimeMillis() + ".jpg", photo);
                    LogUtils.loge("剪裁后头像的本地路径" + path);
                    //上传图片
                    mOssHeaderManager.upload(getImageFolderName(), path);
                    mPresenter.updateHeaderRequest(new ChangeHeaderBean(AppApplication.getToken(), getImageFolderName()));
                }
            } else {
                try {
                    // Decodes the file the crop activity wrote through EXTRA_OUTPUT in
                    // startPhotoZoom1.
                    Bitmap photo1 = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME))));
                    Drawable drawable = new BitmapDrawable(null, photo1);
                    mCircleImageView.setImageDrawable(drawable);
                    //保存在本地剪裁后的文件
                    String path = FileUtil.saveFile(getActivity(), System.currentTimeMillis() + ".jpg", photo1);
                    LogUtils.loge("剪裁后头像的本地路径" + path);
                    //上传图片
                    mOssHeaderManager.upload(getImageFolderName(), path);
                    mPresenter.updateHeaderRequest(new ChangeHeaderBean(AppApplication.getToken(), getImageFolderName()));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Gallery crops always requested return-data in startPhotoZoom, so the bitmap is read
            // from the extras here regardless of brand.
            Bundle extras = picdata.getExtras();
            if (extras != null) {
                LogUtils.loge("保存剪裁之后的图片");
                Bitmap photo = extras.getParcelable("data");
                Drawable drawable = new BitmapDrawable(null, photo);
                mCircleImageView.setImageDrawable(drawable);
                //保存在本地剪裁后的文件
                String path = FileUtil.saveFile(getActivity(), System.currentTimeMillis() + ".jpg", photo);
                LogUtils.loge("剪裁后头像的本地路径" + path);
                //上传图片
                mOssHeaderManager.upload(getImageFolderName(), path);
                mPresenter.updateHeaderRequest(new ChangeHeaderBean(AppApplication.getToken(), getImageFolderName()));
            }
        }
    }

}
