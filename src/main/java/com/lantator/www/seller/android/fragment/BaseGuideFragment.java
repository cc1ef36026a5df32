/*
 * Requires each subclass to supply one root view id and an array of child view ids.
 */
package com.lantator.www.seller.android.fragment;

import android.support.v4.app.Fragment;

/**
 * Description:指导页面fragment基类
 */

public abstract class BaseGuideFragment extends Fragment {
    public abstract int getRootViewId();

    public abstract int[] getChildViewIds();
}
