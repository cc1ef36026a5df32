/*
 * Login screen that picks its first fragment from the intent action, falling back to
 * LoginCodeFragment, and owns a single verification-code countdown. The timer lives in the
 * activity, so it keeps running while fragments change. Whichever fragment is registered through
 * setCountDownListener receives the ticks, and ticks that arrive while no listener is set are
 * dropped.
 */
package com.lantator.www.seller.android.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.fragment.FindStep1Fragment;
import com.lantator.www.seller.android.fragment.FindStep2Fragment;
import com.lantator.www.seller.android.fragment.LoginCodeFragment;

/**
 * 登录页面：显示intent action指定的Fragment（默认验证码登录），并负责验证码重发倒计时
 */
public class LoginActivity extends BaseActivity {

    /**
     * 倒计时监听：由当前显示的Fragment在onResume时设置，onPause时置空
     */
    public interface CountDownListener {
        void countTimer(long millisUntilFinished);

        void countFinish();
    }

    private CountDownListener countDownListener;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomContentView(R.layout.activity_login);
        String tag = getIntent().getAction();
        // The action string is used as a fragment tag, which newFragmentByTag maps back to a
        // fragment class.
        showFragment(TextUtils.isEmpty(tag) ? LoginCodeFragment.class.getSimpleName() : tag, null, false);
    }

    /**
     * 开始倒计时，每秒通知一次监听
     *
     * @param millis 倒计时毫秒数
     */
    public void startCountDown(Long millis) {
        if (countDownTimer != null) {
            // Cancelling the old timer first keeps only one timer alive; a second call restarts
            // the countdown with the new length.
            countDownTimer.cancel();
        }
        // The interval is 1000 ms: for millis of 60000, the ticks report about 59000, 58000 and so
        // on, and onFinish runs after about 60 seconds.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countDownListener != null) {
                    countDownListener.countTimer(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (countDownListener != null) {
                    countDownListener.countFinish();
                }
            }
        };
        countDownTimer.start();
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    @Override
    Fragment newFragmentByTag(String tag) {
        if (LoginCodeFragment.class.getSimpleName().equals(tag)) {
            return new LoginCodeFragment();
        } else if (FindStep1Fragment.class.getSimpleName().equals(tag)) {
            return new FindStep1Fragment();
        } else if (FindStep2Fragment.class.getSimpleName().equals(tag)) {
            return new FindStep2Fragment();
        }
        // Unknown tags give null.
        return null;
    }
}
