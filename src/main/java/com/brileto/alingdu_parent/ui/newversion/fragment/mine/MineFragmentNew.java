/*
 * Shows the parent's profile page. It loads the parent record through MinePresenter when the view
 * is first set up, on each update_user event and on pull-to-refresh, fills in the name and avatar,
 * and opens other screens from the menu rows. An avatar change runs as a chain of activity
 * results: a popup that needs permission picks the camera or the gallery, the image goes to the
 * system crop activity, and setPicToView shows the cropped bitmap. setPicToView also saves the
 * bitmap locally, stores its path, uploads it with OssHeaderManager and sends the new remote name
 * to the server. cameraFile and flag carry state between these steps, and cameraFile also survives
 * recreation through the saved instance state.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.brileto.alingdu_parent.ui.feature.child.activity.MyAidouActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.FeedBackActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.MyChildActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.SettingActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserInfoActivity;
import com.brileto.alingdu_parent.ui.feature.myorder.MyOrderActivity;
import com.brileto.alingdu_parent.ui.feature.payaidou.charge.AiDouChargeNewActivity;
import com.brileto.alingdu_parent.ui.html5.HelpCenterActivity;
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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import rx.functions.Action1;

/**
 * 类名 : 我的页面
 * 描述 : 修改头像
 */
@RuntimePermissions
public class MineFragmentNew extends BaseFragment<MinePresenter, MineModel>
        implements MineContract.View {

    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreateView, so they are
     * still null during onCreate.
     */
    @BindView(R.id.tv_username)
    TextView tv_username;
    /**
     * Shows the avatar. returnParentBean loads the remote image into it, and setPicToView replaces
     * it with the freshly cropped bitmap.
     */
    @BindView(R.id.iv_mine_header_view)
    CircleImageView mCircleImageView;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;
    @BindView(R.id.ll_myOrder)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_my_child)
    LinearLayout ll_my_child;

    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;

    @BindView(R.id.ll_myAiDou)
    LinearLayout llMyAiDou;
    @BindView(R.id.ll_aiDouCharge)
    LinearLayout llAiDouCharge;

    /**
     * Pull-to-refresh container set up in initPtr; a pull reloads the parent record.
     */
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptr_refresh;



    /*******
     * 拍照裁剪头像
     ********/
    //裁剪时保存的文件名
    private static final String IMAGE_FILE_NAME = "circleImage.jpg";
    //调用系统相册
    private static final int REQUEST_CODE_LOCAL = 22;
    //调用系统拍照
    private static final int REQUEST_CODE_CAMERA = 23;
    //裁剪头像
    private static final int REQUEST_CODE_CUTTING = 21;
    //底部弹出层
    private SelectPicPopupWindow mSelectPicPopupWindow;

    /**
     * Set from SystemUtil.getDeviceBrand in initView. startPhotoZoom1 and setPicToView compare it
     * with one brand string to decide how the crop result comes back, so both rely on initView
     * having run first.
     */
    private String mDeviceBrand;

    /**
     * The file the camera app is asked to write to. selectPicFromCamera sets it, and
     * onActivityResult reads it when REQUEST_CODE_CAMERA returns, which may happen after the
     * fragment has been recreated.
     */
    private File cameraFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path saved in onSaveInstanceState, so a photo result that
        // arrives after recreation still finds its file; without this, startPhotoZoom1 would get a
        // null file.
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
        // Only the path is saved. If no photo was started the key is absent, and onCreate leaves
        // cameraFile null.
        if (cameraFile != null) {
            outState.putString("camera_file", cameraFile.getAbsolutePath());
        }
    }

    /**
     * Records where the image being cropped came from: 0 for the camera (set before
     * startPhotoZoom1) and 1 for the gallery. setPicToView uses it to decide whether the
     * brand-specific output file may apply.
     */
    private int flag = 0;
    /**
     * 家长信息
     * */
    private  ParentBean.Parent mData;

    /**
     * Taken from AppApplication in initView and used only to upload the cropped avatar.
     */
    private OssHeaderManager mOssHeaderManager;


    @Override
    public void initPresenter() {
        // Links the presenter to this fragment as the view and to mModel; every presenter request
        // below assumes this link exists.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_new;
    }

    @Override
    protected void initView() {
        // The brand is read once here and reused by the cropping code later.
        mDeviceBrand = SystemUtil.getDeviceBrand();
        LogUtils.loge("手机厂商" + mDeviceBrand);
        mOssHeaderManager = AppApplication.getOssHeaderManager();
        // Starts the first load of the parent record; the result arrives in returnParentBean.
        mPresenter.parentBeanRequest(AppApplication.getToken());
        // Any update_user event on the Rx bus, whatever its string payload, triggers a fresh load
        // of the parent record.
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
        // The classic header is both the visible header view and a UI handler, so it follows the
        // pull state; its 15 dp top padding is converted to pixels first.
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        header.setPadding(0,PtrLocalDisplay.dp2px(15),0,0);
        //头部
        ptr_refresh.setHeaderView(header);
        ptr_refresh.addPtrUIHandler(header);
        ptr_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                // A pull starts a refresh only when the content cannot scroll further up, as the
                // library's default check decides.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout ptrFrameLayout) {
                // The reload runs 1000 ms later, and refreshComplete is called right after the
                // request is issued, so the header closes without waiting for the network result.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.parentBeanRequest(AppApplication.getToken());
                        ptr_refresh.refreshComplete();
                    }
                }, 1000);
            }
        });

    }

    /***************
     * 接口获取数据
     ******************/
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Keeps the parent record for the edit screen, shows the nickname, and saves the avatar
     * address (a fixed prefix plus data.avatar) and the nickname in shared preferences under
     * HEADER_URL and NICKNAME. The Glide signature built from the current time makes every load a
     * new cache key, so a new image at the same address is fetched again instead of coming from
     * the cache.
     */
    @Override
    public void returnParentBean(ParentBean parentBean) {
        LogUtils.loge("返回的用户资料信息" + parentBean.toString());
        mData = parentBean.data;
        tv_username.setText(parentBean.data.nickname);
        SPUtils.setSharedStringData(getActivity(), "HEADER_URL", "https://static-assets.example/" + parentBean.data.avatar);
        SPUtils.setSharedStringData(getActivity(), "NICKNAME", parentBean.data.nickname);
        Glide.with(getActivity()).load("https://static-assets.example/" + parentBean.data.avatar)
                .dontAnimate()
                .signature(new StringSignature(System.currentTimeMillis()+""))
                .placeholder(R.drawable.pic_default).into(mCircleImageView);

        LogUtils.loge("家长头像url = https://static-assets.example/" + parentBean.data.avatar);
    }



    @Override
    public void returnUpdateHeader(BaseResponse response) {
        // Only logs the server reply; setPicToView has already replaced the avatar on screen.
        LogUtils.loge("更新的头像response = " + response);
    }

    @Override
    public void returnBeanCount(BeanCount beanCount) {
        LogUtils.loge("返回的爱豆数量"+beanCount.toString());
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


    /************
     * 修改头像
     **********************/
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void changeHeader(View view) {
        // Runs only after both storage permissions are granted, because onViewClicked reaches it
        // through MineFragmentNewPermissionsDispatcher.changeHeaderWithCheck. A new popup is built
        // on every call and anchored to the bottom of the window, and itemsOnClick1 handles its
        // buttons.
        mSelectPicPopupWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick1);
        mSelectPicPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
    }
    /**
     * Any tap first dismisses the popup, then starts the camera or gallery flow according to the
     * tapped view's id; any other id just closes the popup.
     */
    private View.OnClickListener itemsOnClick1 = new View.OnClickListener() {
        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                //拍照
                case R.id.tv_camera:
                    selectPicFromCamera();
                    break;
                //从相冊选择
                case R.id.tv_local:
                    selectPicFromLocal();
                    break;
                default:
                    break;
            }
        }
    };

    private void selectPicFromLocal() {
        Intent intent;
        // Below API 19 a generic content picker filtered to images is used; from API 19 on, the
        // gallery opens directly on external image media. In both cases the picked Uri comes back
        // in onActivityResult under REQUEST_CODE_LOCAL.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    private void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 存储照片文件
        cameraFile = new File(getImagePath(), System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        // From API 24, handing a file Uri to another app is rejected with FileUriExposedException
        // for apps that target that level. So the path is registered in MediaStore, and the
        // content Uri it returns is given to the camera instead.
        if (Build.VERSION.SDK_INT < 24) {
            Uri uri = Uri.fromFile(cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
            Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed result is ignored at every step, so the flow just stops and the
        // current avatar stays.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    // The camera wrote into cameraFile itself, so the returned intent is not read
                    // here.
                    flag = 0;
                    startPhotoZoom1(cameraFile);
                    break;
                case REQUEST_CODE_LOCAL:
                    // A gallery result carries the picked Uri in the intent data, so a null intent
                    // is skipped.
                    if (intent != null) {
                        flag = 1;
                        startPhotoZoom(intent.getData());
                    }
                    break;
                case REQUEST_CODE_CUTTING:
                    // The crop result holds the bitmap in its extras, or in the brand case the
                    // image was written to the crop output file.
                    setPicToView(intent);
                    break;
                default:
                    break;
            }
        }
    }

    private String getImagePath() {
        File file;
        // The folder sits on external storage, which is covered by the storage permissions checked
        // before changeHeader runs; mkdirs creates it when it is missing.
        String path = Environment.getExternalStorageDirectory() + "/AiLingDu_Parent/";
        file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    public String getImageFolderName() {
        // The remote object name is a fixed prefix plus the stored USERNAME plus .png. For
        // USERNAME parent01 it gives header/2001/2001/parent01.png, so every upload by the same
        // user reuses one name, and that same name is sent to the server in ChangeHeaderBean.
        String imageFolderName = "header/2001/2001/"
                + SPUtils.getSharedStringData(getActivity(), "USERNAME") + ".png";
        return imageFolderName;
    }

    private void startPhotoZoom(Uri uri) {
        // Asks the crop activity for a square 300 by 300 pixel image returned as a bitmap in the
        // result extras (return-data), delivered under REQUEST_CODE_CUTTING.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the crop app is granted read access to the picked content Uri.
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

    /**
     * native -- content: / /media / external / images / media / 110
     * 将得到的native路径-->content路径
     *
     * @param context
     * @param imageFile
     * @return
     */
    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Finds the MediaStore row whose DATA column equals the file path. A match with id 110
        // gives the external images base Uri with 110 appended.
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
            // With no matching row, a file that exists is inserted into MediaStore and the new
            // row's Uri is returned; a missing file gives null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private void startPhotoZoom1(File inputUri) {
        LogUtils.loge("拍照剪裁");
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The camera file is passed to the crop activity as a content Uri, not as a file path.
        intent.setDataAndType(getImageContentUri(getActivity(), inputUri), "image/*");

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // true-->返回数据bitmap false-->返回uri
        if (mDeviceBrand.equals("Xiaomi")) {
            // 小米手机
        } else {
            // 其他手机
            intent.putExtra("return-data", true);
        }
        // The crop output is also sent to IMAGE_FILE_NAME at the external storage root. In the
        // brand case, where return-data is not requested, setPicToView reads this file instead of
        // the extras.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME)));
        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    private void setPicToView(Intent picdata) {
        // Only a camera crop (flag 0) on the matched brand reads the output file; every other case
        // takes the bitmap from the data extra. Each branch then shows the image and saves it
        // under a time-stamped name. It stores that local path under HEADER_URL, replacing the
        // remote address returnParentBean wrote, then uploads the file under getImageFolderName
        // and sends that name to the server.
        if (flag == 0) {
            if (mDeviceBrand.equals("Xiaomi")) {
                try {
                    Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME));
                    // decodeStream reads the file the crop step produced. The
                    // FileNotFoundException below covers the case where nothing was written there,
                    // and then nothing is shown or uploaded.
                    Bitmap bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(uri));
                    BitmapDrawable bd = new BitmapDrawable(null, bitmap);
                    mCircleImageView.setImageDrawable(bd);
                    // store image to foldname
                    String path = FileUtil.saveFile(getActivity(), System.currentTimeMillis()+".jpg", bitmap);
                    LogUtils.loge("剪裁后头像的本地路径" + path);
                    SPUtils.setSharedStringData(getActivity(), "HEADER_URL", path);
                    //同步更新到OSS服务器
                    mOssHeaderManager.upload(getImageFolderName(), path);
                    //同步更新到Server服务器
                    mPresenter.updateHeaderRequest(new ChangeHeaderBean(AppApplication.getToken(), getImageFolderName()));

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                Bundle extras = picdata.getExtras();
                // With no extras no bitmap came back, so nothing is shown, saved or uploaded.
                if (extras != null) {
                    LogUtils.loge("保存剪裁之后的图片");
                    Bitmap photo = extras.getParcelable("data");
                    BitmapDrawable bd = new BitmapDrawable(null, photo);
                    mCircleImageView.setImageDrawable(bd);
                    // store image to foldname
                    String path = FileUtil.saveFile(getActivity(), System.currentTimeMillis()+".jpg", photo);
                    LogUtils.loge("剪裁后头像的本地路径" + path);
                    SPUtils.setSharedStringData(getActivity(), "HEADER_URL", path);
                    //同步更新到OSS服务器
                    mOssHeaderManager.upload(getImageFolderName(), path);
                    //同步更新到Server服务器
                    mPresenter.updateHeaderRequest(new ChangeHeaderBean(AppApplication.getToken(), getImageFolderName()));
                }
            }
        } else {
            Bundle extras = picdata.getExtras();
            // A gallery crop with no extras likewise leaves the avatar and the stored path
            // unchanged.
            if (extras != null) {
                LogUtils.loge("保存剪裁之后的图片");
                Bitmap photo = extras.getParcelable("data");
                BitmapDrawable bd = new BitmapDrawable(null, photo);
                mCircleImageView.setImageDrawable(bd);
                // store image to foldname
                String path = FileUtil.saveFile(getActivity(), System.currentTimeMillis()+".jpg", photo);
                LogUtils.loge("剪裁后头像的本地路径" + path);
                SPUtils.setSharedStringData(getActivity(), "HEADER_URL", path);
                //同步更新到OSS服务器
                mOssHeaderManager.upload(getImageFolderName(), path);
                //同步更新到Server服务器
                mPresenter.updateHeaderRequest(new ChangeHeaderBean(AppApplication.getToken(), getImageFolderName()));
            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class has inflated the layout fills the BindView fields and
        // attaches the OnClick handler below.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to MineFragmentNewPermissionsDispatcher, which runs the pending
        // changeHeader call when the permissions were granted.
        MineFragmentNewPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick({ R.id.ll_header, R.id.ll_my_child, R.id.ll_modify, R.id.ll_myOrder, R.id.ll_feedback, R.id.ll_setting, R.id.ll_help,
            R.id.ll_myAiDou, R.id.ll_aiDouCharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_header:
                // Avatar changes go through the permission check instead of calling changeHeader
                // directly.
                MineFragmentNewPermissionsDispatcher.changeHeaderWithCheck(this, view);
                break;
            case R.id.ll_modify:
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                // mData stays null until the first returnParentBean, so a tap before that passes
                // no parent record to UserInfoActivity.
                intent.putExtra("data", mData);
                startActivity(intent);
                break;
            case R.id.ll_my_child:
                startActivity(MyChildActivity.class);
                break;
            case R.id.ll_myAiDou:
                startActivity(MyAidouActivity.class);
                break;
            case R.id.ll_aiDouCharge:
                startActivity(new Intent(getActivity(),AiDouChargeNewActivity.class));
                break;
            case R.id.ll_myOrder:
                startActivity(MyOrderActivity.class);
                break;
            case R.id.ll_feedback:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.ll_help:
                startActivity(HelpCenterActivity.class);
                break;
            default:
                break;
        }
    }
}
