/*
 * Fragment base whose onCreateView inflates the layout given by setLayoutId without attaching it,
 * then runs the init hooks in one fixed sequence and returns the view. Only setLayoutId, initView
 * and initListener must be written by subclasses; the other hooks do nothing by default.
 */
package com.lantator.www.seller.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantator.www.seller.android.activity.BaseActivity;

/**
 * Fragment基类：加载setLayoutId()的布局，并按固定顺序调用各初始化方法
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutId(), container, false);
        // Subclasses rely on this order: arguments, callbacks, views, adapter, data, listeners.
        initBundle();
        initHttpBack();
        initView(view);
        initAdapter();
        initData();
        initListener();
        return view;
    }

    /**
     * 布局资源ID
     */
    public abstract int setLayoutId();

    public void initBundle() {
    }

    public void initHttpBack() {
    }

    public abstract void initView(View view);

    public void initAdapter() {
    }

    public void initData() {
    }

    public abstract void initListener();

    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException if the host activity is not a BaseActivity, and the
        // method returns null while the fragment is detached.
        return (BaseActivity) getActivity();
    }
}
