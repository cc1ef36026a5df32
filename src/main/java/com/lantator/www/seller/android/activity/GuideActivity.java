/*
 * Hosts SecondGuideFragment full-screen in android.R.id.content.
 */
package com.lantator.www.seller.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lantator.www.seller.android.fragment.SecondGuideFragment;

/**
 * 指导页面：显示SecondGuideFragment
 */
public class GuideActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SecondGuideFragment()).commit();
        }
    }
}
