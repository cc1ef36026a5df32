/*
 * Main container activity: the intent action names the fragment to show, falling back to
 * MainFragment, and the intent extras are handed to that fragment as its arguments.
 * newFragmentByTag maps each supported simple class name to a new instance, so the action string
 * must match a class name exactly.
 */
package com.lantator.www.seller.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.fragment.AllotCartFragment;
import com.lantator.www.seller.android.fragment.AllotResultFragment;
import com.lantator.www.seller.android.fragment.InviteCodeFragment;
import com.lantator.www.seller.android.fragment.InviteListFragment;
import com.lantator.www.seller.android.fragment.LocationMapFragment;
import com.lantator.www.seller.android.fragment.MainFragment;
import com.lantator.www.seller.android.fragment.PasswordFragment;

/**
 * 主界面：显示 Intent 的 action 所指的 Fragment，Intent 的 extras 作为其参数；没有 action 时显示首页
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomContentView(R.layout.activity_main);
        String action = getIntent().getAction();
        // getExtras() is null when the intent carries no extras, and then the fragment gets no
        // arguments.
        showFragment(TextUtils.isEmpty(action) ? MainFragment.class.getSimpleName() : action, getIntent().getExtras(), false);
    }

    @Override
    Fragment newFragmentByTag(String tag) {
        // Tags are compared with getSimpleName(), so renaming a fragment class changes the action
        // string that selects it.
        if (MainFragment.class.getSimpleName().equals(tag)) {
            return new MainFragment();
        } else if (PasswordFragment.class.getSimpleName().equals(tag)) {
            return new PasswordFragment();
        } else if (InviteCodeFragment.class.getSimpleName().equals(tag)) {
            return new InviteCodeFragment();
        } else if (InviteListFragment.class.getSimpleName().equals(tag)) {
            return new InviteListFragment();
        } else if (AllotCartFragment.class.getSimpleName().equals(tag)) {
            return new AllotCartFragment();
        } else if (AllotResultFragment.class.getSimpleName().equals(tag)) {
            return new AllotResultFragment();
        } else if (LocationMapFragment.class.getSimpleName().equals(tag)) {
            return new LocationMapFragment();
        }
        // An unrecognised tag returns null.
        return null;
    }
}
