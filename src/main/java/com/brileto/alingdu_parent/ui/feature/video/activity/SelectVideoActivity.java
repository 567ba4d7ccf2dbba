/*
 * Opens a media picker for a single video as soon as the screen is set up, then passes the picked
 * item to other screens over RxBus under the "local" tag and closes. It also closes itself when a
 * "finish_select" event arrives through mRxManager. The activity has no presenter and no visible
 * UI flow of its own beyond the emptied list_image layout.
 */
package com.brileto.alingdu_parent.ui.feature.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.alingdu_parent.R;

import java.util.List;

import rx.functions.Action1;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

public class SelectVideoActivity extends BaseActivity {
    private static final int REQUEST_MEDIA = 100;
    private List<MediaItem> mMediaSelectedList;
    LinearLayout mLinearLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_selectvideo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The listener is registered before the picker opens, so a "finish_select" event can close
        // this activity while the picker is still in front.
        mRxManager.on("finish_select", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                finish();
            }
        });
        // Video only, with multi-select turned off.
        MediaOptions options = new MediaOptions.Builder()
                .selectVideo()
                .canSelectMultiVideo(false)
                .build();
        if (options != null){
            clearImages();
            MediaPickerActivity.open(this, REQUEST_MEDIA, options);
        }
    }


    /**
     * Looks up list_image and removes every child view, so the layout starts empty before the
     * picker opens.
     */
    private void clearImages() {
        mLinearLayout = (LinearLayout) findViewById(R.id.list_image);
        mLinearLayout.removeAllViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored, and the activity stays open.
        if (requestCode == REQUEST_MEDIA && resultCode == Activity.RESULT_OK) {
            mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            if (mMediaSelectedList != null) {
                for (MediaItem mediaItem : mMediaSelectedList) {
                    // finish() only schedules the close, so the loop still posts every item in the
                    // list before the activity goes away.
                    RxBus.getInstance().post("local", mediaItem);
                    finish();
                }
            }
        }
    }
}
