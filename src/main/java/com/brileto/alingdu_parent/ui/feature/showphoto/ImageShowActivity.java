package com.brileto.alingdu_parent.ui.feature.showphoto;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.brileto.alingdu_parent.ui.main.activity.DragPhotoActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 笔记图片的大图浏览: 同看大图页, 从点击的那张图开始
 */
public class ImageShowActivity extends DragPhotoActivity {

    /**
     * @param imageViews 列表里的各张小图
     * @param urls       图片地址
     * @param position   点击的第几张
     */
    public static void startImageActivity(Activity activity, ImageView[] imageViews, List<String> urls, int position) {
        Intent intent = new Intent(activity, ImageShowActivity.class);
        intent.putExtra("urls", (Serializable) urls);
        intent.putExtra("position", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
