/*
 * Lets the user preview a recorded video through selectable filters and, on confirm, either
 * renders the filtered video to a temp file or passes the unfiltered video straight on to a
 * publishing page. onCreate reads the source path from the intent extras, builds a square
 * FilterSurfaceView with a hidden cover ImageView over it, fills the radio group from FILTERS and
 * registers a native encoder listener. Picking a filter stores its row index in mFilterIndex and
 * forwards it to the surface view. Confirming with a non-zero index calls onStartRecord and shows
 * a cancellable progress dialog, and the native completion callback then navigates unless
 * mFilterProcessCancelled records a cancel. The publishing page is opened for result with request
 * code 101, and an OK result finishes this activity with RESULT_OK.
 */
package com.taobao;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.taobao.android.nav.Nav;
import com.taobao.av.ui.view.FilterSurfaceView;
import com.taobao.av.ui.view.ThemeRadioButton;
import com.taobao.av.util.FileUtils;
import com.taobao.av.util.ProgressDialogUtils;
import com.taobao.media.MediaEncoder;
import com.taobao.taorecorder.R;

import java.io.File;

public class TaoVideoFilterActivity extends Activity implements View.OnClickListener {
    private FilterSurfaceView mView;
    private RadioGroup mFilterGroup;
    private String mTempVideoPath;
    private String mFilterVideoPath;
    private ProgressDialogUtils mProgressDialogUtils = new ProgressDialogUtils();
    private int mFilterIndex = 0;
    private ImageView iv_back;
    private View iv_ok;
    private String mPubTitle;
    private String mPubQuery;
    private boolean mFilterProcessCancelled = false;
    private Bitmap mCoverBitmap;
    private ImageView mImgCover;
    /**
     * Each row holds a drawable, a label string resource and an enabled flag; loadFilter skips
     * rows whose flag is below 1, so six of the eight rows appear, and the row index itself
     * becomes the radio button id and the filter index sent to the surface view.
     */
    private static final int[][] FILTERS = {
            {R.drawable.taofilter_original, R.string.taorecorder_video_filter_original, 1},
            {R.drawable.taofilter_yazhi, R.string.taorecorder_video_filter_yazhi, 0},
            {R.drawable.taofilter_richu, R.string.taorecorder_video_filter_richu, 1},
            {R.drawable.taofilter_jiaopian, R.string.taorecorder_video_filter_jiaopian, 0},
            {R.drawable.taofilter_huaijiu, R.string.taorecorder_video_filter_huaijiu, 1},
            {R.drawable.taofilter_youmei, R.string.taorecorder_video_filter_youmei, 1},
            {R.drawable.taofilter_xuanli, R.string.taorecorder_video_filter_xuanli, 1},
            {R.drawable.taofilter_lomo, R.string.taorecorder_video_filter_lomo, 1}
    };
    private static final int[] FILTER_ICONS = {
            R.drawable.taofilter_original,
            R.drawable.taofilter_yazhi,
            R.drawable.taofilter_richu,
            R.drawable.taofilter_jiaopian,
            R.drawable.taofilter_huaijiu,
            R.drawable.taofilter_youmei,
            R.drawable.taofilter_xuanli,
            R.drawable.taofilter_lomo
    };

    private static final String[] FILTER_NAMES = {
        "原图","雅致","日出","胶片","怀旧","优美","绚丽","LOMO"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taorecorcer_activity_filter);
        // 获取源视频路径
        try{
            // Any exception here, for example a missing extras bundle, is swallowed and leaves
            // mTempVideoPath null, which the empty check below turns into finishing the activity.
            Bundle bundle = getIntent().getExtras();
            mTempVideoPath = bundle.getString("tempVideoPath");
            mPubTitle = bundle.getString("pub_title_key");
            mPubQuery = bundle.getString("pub_query");
        }catch (Exception e){

        }
        // Returning here also skips building views and registering the native listener, while
        // onDestroy still unregisters it and checks mView for null.
        if(TextUtils.isEmpty(mTempVideoPath)){
            this.finish();
            return ;
        }

        // The rendered output always uses the same file name in the default directory, so each
        // render overwrites the previous result.
        mFilterVideoPath = FileUtils.getDefaultFileDir(TaoVideoFilterActivity.this)
                + File.separator + "temp_filter.mp4";

        iv_back = (ImageView) this.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_ok = this.findViewById(R.id.iv_ok);
        iv_ok.setOnClickListener(this);

        RelativeLayout mMiddleLayout = (RelativeLayout) findViewById(R.id.rl_middle_video_layout);
        mView = new FilterSurfaceView(getApplicationContext(), mTempVideoPath, mFilterVideoPath);

        DisplayMetrics outMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int height = outMetrics.heightPixels;
        int width = outMetrics.widthPixels;
        // The preview is square with each side equal to the screen width in pixels, e.g. 1080x1080
        // on a 1080-pixel-wide screen.
        int size = width;
        ViewGroup.LayoutParams surfaceParams = new ViewGroup.LayoutParams(size, size);
        mMiddleLayout.addView(mView, surfaceParams);
        // The cover reuses the surface's layout params and is added after it, so when showCover
        // makes it visible it lies over the surface in the same layout.
        mImgCover = new ImageView(this);
        mImgCover.setVisibility(View.GONE);
        mMiddleLayout.addView(mImgCover, surfaceParams);
        mFilterGroup = (RadioGroup) this.findViewById(R.id.rg_filter_group);

        // loadFilter must run after mView exists because it calls setFilter(0) on it.
        loadFilter();

        // 注册NDK回调，即滤镜合成完成回调
        registerNativeCallback();
    }

    /**
     * 加载滤镜列表
     */
    private void loadFilter() {
        // 关闭时，不加载
        if (isFinishing()) {
            return;
        }

        // 加载滤镜列表
        if (mFilterGroup.getChildCount() == 0) {
            ThemeRadioButton rb;
            int margin = dipToPX(this, 12);
            int size = dipToPX(this, 60);
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < FILTERS.length; i++) {
                if(FILTERS[i][2]<1){
                    continue;
                }
                rb = (ThemeRadioButton) inflater.inflate(R.layout.taorecorder_view_radio_item, null);
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Because ids are FILTERS row indices, the clicked view's id is the filter
                        // index directly; index 0 is the original row, which onClick treats as no
                        // filtering.
                        mFilterIndex = v.getId();
                        mView.setFilter(mFilterIndex);
                    }
                });
                rb.setCompoundDrawablesWithIntrinsicBounds(0, FILTERS[i][0], 0, 0);
                rb.setText(this.getString(FILTERS[i][1]));
                rb.setId(i);
                RadioGroup.LayoutParams rbLp = new RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                rbLp.leftMargin = margin;
                mFilterGroup.addView(rb, rbLp);
            }
            // check(0) selects the button with id 0 (an enabled row) without firing its click
            // listener, so setFilter(0) is called separately to keep the preview in step with the
            // selection and with mFilterIndex, which starts at 0.
            mFilterGroup.check(0);
            mView.setFilter(0);

        }
    }
    private void showCover(){
        // The thumbnail is taken from the source video, created once and reused until onDestroy
        // recycles it.
        if(mCoverBitmap == null || mCoverBitmap.isRecycled()){
            mCoverBitmap = ThumbnailUtils.createVideoThumbnail(mTempVideoPath,MediaStore.Images.Thumbnails.MINI_KIND);
            mImgCover.setImageBitmap(mCoverBitmap);
        }
        mImgCover.setVisibility(View.VISIBLE);

    }
    private void hideCover(){
        // The cover stays up for 1500 ms after this call before being hidden.
        mImgCover.postDelayed(new Runnable() {
            @Override
            public void run() {
                mImgCover.setVisibility(View.GONE);
            }
        },1500);

    }
    private void registerNativeCallback() {
        MediaEncoder.registerNativeListener(new MediaEncoder.OnNativeListener() {

            @Override
            public void ndkNotify() {
                Log.d("FILTER", "ndkNotify is called");
                // Handling goes through runOnUiThread so the flag check, navigation, dialog and
                // view calls happen on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A completion arriving after the dialog was cancelled is dropped, and the
                        // flag is reset so the next render's completion is handled.
                        if (mFilterProcessCancelled) {
                            Log.d("FILTER", "mFilterProcessCancelled is true");
                            mFilterProcessCancelled = false;
                        } else {
                            navToPlayActivity(mFilterVideoPath);

                            dismissProgressDialog();

                            // The surface view is torn down once the filtered file is handed on;
                            // onDestroy calls destroyed again as well.
                            mView.destroyed();
                        }
                    }
                });
            }

            // Progress updates are ignored.
            @Override
            public void ndkNotify(int currentTime, int totalTime) {

            }
        }, getApplicationContext());
    }

    private void unRegisterNativeCallback() {
        MediaEncoder.unRegisterNativeListener();
    }


    private void showProgressDialog() {
        showCover() ;
        Log.d("FILTER", "mFilterProcessCancelled is set to false");
        // Reset before each render so a cancel from an earlier run cannot suppress this run's
        // completion.
        mFilterProcessCancelled = false;
        mProgressDialogUtils.showProgressDialog(this, R.string.taorecorder_video_filter_processing, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                Log.e("FILTER", "mFilterProcessCancelled is set to true");
                // Cancelling only sets the flag, restarts the preview and hides the cover; a
                // completion callback arriving later is discarded by the flag check.
                mFilterProcessCancelled = true;

                mView.onPreviewRestart();
                hideCover();
            }
        });
    }

    private void dismissProgressDialog() {
        mProgressDialogUtils.dismissProgressDialog();
        hideCover();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used by navToPlayActivity.
        if(101 == requestCode){
            if(Activity.RESULT_OK == resultCode){
                // On a successful publish this activity's own intent is returned as the result
                // data.
                setResult(Activity.RESULT_OK,getIntent());
                finish();
            }else if(resultCode == Activity.RESULT_CANCELED && data != null){
                Bundle bundle = data.getExtras();
                if(bundle != null){
                    mPubTitle = bundle.getString("pub_title_key");
                }
            }
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no completion callback runs against an activity being destroyed.
        unRegisterNativeCallback();
        mFilterProcessCancelled = false;
        if (mView != null) {
            mView.destroyed();
        }
        if(mCoverBitmap != null && !mCoverBitmap.isRecycled()) {
            mCoverBitmap.recycle();
        }
        super.onDestroy();
    }

    /**
     * Converts dp using the display density and truncates the fraction, e.g. 12 dp at density 2.0
     * gives 24 px.
     */
    public static int dipToPX(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_ok) {
            // Index 0 means the original row, so the source file is sent on without rendering; any
            // other index starts rendering and navigation waits for the native callback.
            if(mFilterIndex > 0) {
                mView.onStartRecord();
                showProgressDialog();
            }else{
                // The cover masks the surface while the preview stops and the next page opens,
                // then hides after the delay.
                showCover();
                mView.onPreviewStop();
                navToPlayActivity(mTempVideoPath);
                hideCover();
            }
        }
    }
    /**
     * The path goes in as a CharSequence under tempVideoPath together with the current title, and
     * the stored query is appended after "?" to the publish URL; the outcome comes back through
     * onActivityResult with code 101.
     */
    private void navToPlayActivity(String videoPath){
        Bundle bundle = new Bundle();
        bundle.putCharSequence("tempVideoPath", videoPath);
        bundle.putString("pub_title_key",mPubTitle);
        StringBuffer sb = new StringBuffer("http://svideo.m.taobao.com/av/publisher.html");
        sb.append("?").append(mPubQuery);
        Nav.from(this).forResult(101).withExtras(bundle).toUri(sb.toString());
    }
}
