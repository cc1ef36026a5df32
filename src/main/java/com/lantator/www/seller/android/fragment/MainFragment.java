/*
 * Home screen shown after login: it hides the shared header's back button and sets the title, and
 * registers no listeners.
 */
package com.lantator.www.seller.android.fragment;

import android.view.View;
import android.widget.TextView;

import com.lantator.www.seller.android.R;

/**
 * 首页（登录后的主界面）
 */
public class MainFragment extends BaseFragment {

    @Override
    public int setLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView(View view) {
        // 首页无处可返回
        view.findViewById(R.id.ll_back).setVisibility(View.GONE);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.title_main));
    }

    @Override
    public void initListener() {
    }
}
