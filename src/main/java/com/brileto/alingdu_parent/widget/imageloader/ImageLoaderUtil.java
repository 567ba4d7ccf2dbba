package com.brileto.alingdu_parent.widget.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 加载网络图片, 加载中和失败时显示默认图
 */
public class ImageLoaderUtil {
    public static void loadImg(ImageView imageView, String url, int defaultImg) {
        Glide.with(imageView.getContext()).load(url).placeholder(defaultImg).error(defaultImg).into(imageView);
    }
}
