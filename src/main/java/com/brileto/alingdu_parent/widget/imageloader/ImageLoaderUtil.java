package com.brileto.alingdu_parent.widget.imageloader;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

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

    /**
     * 圆角图片
     * @param placeholder 加载中和加载失败时显示的图
     */
    public static void loadRoundImg(final ImageView imageView, String url, int placeholder) {
        Glide.with(imageView.getContext()).load(url).asBitmap().placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                round.setCornerRadius(resource.getWidth() / 10f);
                imageView.setImageDrawable(round);
            }
        });
    }
}
