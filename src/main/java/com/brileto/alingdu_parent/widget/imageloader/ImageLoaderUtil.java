package com.brileto.alingdu_parent.widget.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 加载网络图片 (Glide)
 */
public class ImageLoaderUtil {

    public static void loadImg(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * @param placeholder 加载中和加载失败时显示的图
     */
    public static void loadImg(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView.getContext()).load(url).dontAnimate().placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
