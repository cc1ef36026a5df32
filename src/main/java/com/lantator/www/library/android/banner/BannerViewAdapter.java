/*
 * An abstract PagerAdapter base for banner pages, which declares FIT_XY as its default image scale
 * type.
 */
package com.lantator.www.library.android.banner;

import android.support.v4.view.PagerAdapter;
import android.widget.ImageView;

/**
 * 通用 Banner 适配器
 */
public abstract class BannerViewAdapter<T> extends PagerAdapter {

    private static final ImageView.ScaleType DEFAULT_TYPE = ImageView.ScaleType.FIT_XY;
}
