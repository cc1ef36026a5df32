/*
 * Shows a launch screen that fades in. Two seconds later it asks UpdateManager to check for an app
 * update, passing MyHandler to it. When that handler receives code 111 or 112, it waits another
 * two seconds and calls directTo, which picks the next screen from the login state and finishes
 * the splash. For a logged-in user, store information is refreshed in the background while this
 * runs. A launch from a notification while the login or main screen is open closes the splash at
 * once.
 */
package com.lantator.www.seller.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.lantator.www.library.android.common.AppManager;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.bean.StoreBase;
import com.lantator.www.seller.android.fragment.LoginCodeFragment;
import com.lantator.www.seller.android.utils.UserUtils;
import com.lantator.www.seller.android.utils.http.HttpBack;
import com.lantator.www.seller.android.utils.http.ParamUtils;
import com.lantator.www.seller.android.utils.http.RetrofitUtils;
import com.lantator.www.seller.android.utils.update.UpdateManager;

import java.lang.ref.WeakReference;

/**
 * 欢迎页面
 */
public class SplashActivity extends BaseActivity {

    private MyHandler handler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already registered this activity with AppManager and set the base
        // layout; the splash layout set below replaces that layout.
        super.onCreate(savedInstanceState);
        // Both conditions must hold to skip the splash. The early return also means no update
        // check or redirect is ever scheduled.
        if (isNotification() && isAppOnline()) {
            finish();
            return;
        }
        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);
        //渐变展示启动屏
        AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
        // The one-second fade from 0.3 to full opacity ends before the update check runs at two
        // seconds.
        aa.setDuration(1000);
        view.startAnimation(aa);
        Runnable update = new Runnable() {
            @Override
            public void run() {
                UpdateManager.getUpdateManager().checkAppUpdate(SplashActivity.this, handler);
            }
        };
        // Posting on the activity's own handler lets removeCallbacksAndMessages in onDestroy
        // cancel the check if the splash closes within two seconds.
        handler.postDelayed(update, 2000);
        if (UserUtils.isLogin()) {
            // Failures and timeouts are ignored, and the redirect does not wait for this request.
            RetrofitUtils.getInstance().userInfo(ParamUtils.getParam(null), new HttpBack<StoreBase>() {
                @Override
                public void onSuccess(StoreBase storeBase) {
                    // Keeps the stored login name and replaces the stored store data with the
                    // fresh response.
                    UserUtils.saveUserInfo(UserUtils.getLoginName(), storeBase);
                }

                @Override
                public void onFailure(String message) {
                }

                @Override
                public void onTimeOut() {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面销毁时取消还未执行的检查更新和跳转
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 根据判断内容跳转指定的Activity
     */
    private void directTo() {
        // The checks run in order: guide for a first launch, login screen when not logged in,
        // otherwise the main screen.
        Intent intent;
        if (isFirstOpen()) {
            intent = new Intent(this, GuideActivity.class);
        } else if (!UserUtils.isLogin()) {
            intent = new Intent(this, LoginActivity.class);
            intent.setAction(LoginCodeFragment.class.getSimpleName());
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing takes the splash off the back stack, so back on the next screen does not
        // return here.
        finish();
    }

    private boolean isNotification() {
        return getIntent().getBooleanExtra("isNotification", false);
    }

    private boolean isAppOnline() {
        // AppManager receives one string made of both activity simple names joined with no
        // separator.
        return AppManager.isOpenApp(LoginActivity.class.getSimpleName() + MainActivity.class.getSimpleName());
    }

    /**
     * 判断是否是第一次启动App
     *
     * @return 是否第一次启动
     */
    private boolean isFirstOpen() {
        return false;
    }


    /**
     * Holds the activity weakly, so pending update-check messages do not keep a destroyed splash
     * alive. The cast in the runnable relies on the one instance made here wrapping a
     * SplashActivity.
     */
    static class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                // 检查更新结束后跳转
                if (msg.what == 112
                        || msg.what == 111) {
                    // The redirect is posted on this same handler, so it sits in the queue that
                    // onDestroy clears and cannot fire after the splash is destroyed.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((SplashActivity) activity).directTo();
                        }
                    }, 2000);
                }
            }
        }
    }

    /**
     * Back is swallowed, so the splash cannot be dismissed before the redirect.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * This screen never calls setCustomContentView or showFragment, so it has no tags to create
     * fragments for.
     */
    @Override
    Fragment newFragmentByTag(String tag) {
        return null;
    }
}
