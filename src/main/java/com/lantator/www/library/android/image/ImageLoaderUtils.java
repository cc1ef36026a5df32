/*
 * Loads a URL into an ImageView with the Universal Image Loader singleton, and sets the loader up
 * with its default configuration on first use.
 */
package com.lantator.www.library.android.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载工具类（Universal Image Loader）
 */
public class ImageLoaderUtils {

    /**
     * 加载网络图片到 imageView，首次使用时初始化 ImageLoader
     */
    public static void load(ImageView imageView, String url) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            // The application context is passed so that the global loader holds no reference to
            // the view's activity.
            imageLoader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        imageLoader.displayImage(url, imageView);
    }
}
