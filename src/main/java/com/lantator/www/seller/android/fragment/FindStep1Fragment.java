/*
 * Handles the first password-reset step by collecting a mobile number and an SMS code. Sending a
 * code posts sendCaptcha and, on success, asks the hosting LoginActivity to start a countdown. The
 * activity reports ticks through the listener this fragment registers in onResume and removes in
 * onPause; each tick disables the send button and finish re-enables it. Next validates both
 * fields, posts checkCode, and on success opens FindStep2Fragment with the mobile number. Both
 * requests send type 2, and the host must be a LoginActivity because it is cast to one.
 */
package com.lantator.www.seller.android.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantator.www.library.android.common.CheckUtils;
import com.lantator.www.library.android.common.KeyboardUtils;
import com.lantator.www.library.android.common.ToastUtils;
import com.lantator.www.library.android.viewCustomer.ClearableEditText;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.activity.LoginActivity;
import com.lantator.www.seller.android.bean.BaseModel;
import com.lantator.www.seller.android.bean.CaptchaTime;
import com.lantator.www.seller.android.utils.UserUtils;
import com.lantator.www.seller.android.utils.http.HttpBack;
import com.lantator.www.seller.android.utils.http.ParamUtils;
import com.lantator.www.seller.android.utils.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:重置密码步骤1（输入手机号和验证码）
 */

public class FindStep1Fragment extends BaseFragment {
    private LinearLayout backView;
    private ClearableEditText mobileView, checkCodeView;
    private Button sendCodeBtn, nextBtn;
    /**
     * Built once and registered with the activity on every resume; it only forwards to the two
     * countdown methods below.
     */
    private LoginActivity.CountDownListener countDownListener;
    private HttpBack<CaptchaTime> sendCodeHttpBack;
    private HttpBack<BaseModel> checkCodeHttpBack;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_find_step_1;
    }

    @Override
    public void initBundle() {
        countDownListener = new LoginActivity.CountDownListener() {
            @Override
            public void countTimer(long millisUntilFinished) {
                checkCodeCountDownTimer(millisUntilFinished);
            }

            @Override
            public void countFinish() {
                checkCodeCountDownFinish();
            }
        };
    }

    @Override
    public void initHttpBack() {
        sendCodeHttpBack = new HttpBack<CaptchaTime>() {
            @Override
            public void onSuccess(CaptchaTime captchaTime) {
                Long remainTime;
                if (captchaTime != null && captchaTime.getRemainClock() != null) {
                    // The server value is in seconds and is converted to milliseconds, so 45
                    // becomes 45000; a missing value falls back to 60000, a 60-second wait.
                    remainTime = captchaTime.getRemainClock() * 1000L;
                } else {
                    remainTime = 60000L;
                }
                LoginActivity activity = (LoginActivity) getActivity();//启动发送事件的倒数
                // The countdown runs in the activity, so this fragment only sees its ticks while
                // its listener is registered.
                activity.startCountDown(remainTime);
            }
        };

        checkCodeHttpBack = new HttpBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                Bundle bundle = new Bundle();
                // Reads the mobile field's text when the check succeeds and passes it to the
                // second step under the key mobile.
                bundle.putString("mobile", mobileView.getText().toString());
                getBaseActivity().showFragment(FindStep2Fragment.class.getSimpleName(), bundle, true);//跳转重置密码页面
            }
        };
    }

    @Override
    public void initView(View v) {
        backView = (LinearLayout) v.findViewById(R.id.ll_back);
        TextView title = (TextView) v.findViewById(R.id.tv_title);
        title.setText(this.getString(R.string.title_find));
        mobileView = (ClearableEditText) v.findViewById(R.id.cet_login_mobile);
        sendCodeBtn = (Button) v.findViewById(R.id.btn_login_check_code);
        checkCodeView = (ClearableEditText) v.findViewById(R.id.cet_login_check_code);
        // A saved login name prefills the number and puts focus and the keyboard on the code
        // field; otherwise the mobile field gets them.
        String mobile = UserUtils.getLoginName();
        if (!TextUtils.isEmpty(mobile)) {
            mobileView.setText(mobile);
            checkCodeView.requestFocus();
            KeyboardUtils.openDelay(getContext(), checkCodeView);
        } else {
            mobileView.requestFocus();
            KeyboardUtils.openDelay(getContext(), mobileView);
        }
        nextBtn = (Button) v.findViewById(R.id.btn_next);
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {//重置密码的返回
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        sendCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read at tap time, so edits made after the view loaded are used.
                loginCodeRequest(mobileView.getText().toString());
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginRequest(mobileView.getText().toString(), checkCodeView.getText().toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //监听号码验证码的倒数事件
        LoginActivity loginActivity = (LoginActivity) getActivity();
        // Registered on each resume so ticks update this fragment's button again once it is back
        // in front.
        loginActivity.setCountDownListener(countDownListener);
    }

    @Override
    public void onPause() {
        // Clearing the listener stops ticks from reaching this fragment's views while it is not
        // shown.
        super.onPause();
        ((LoginActivity) getActivity()).setCountDownListener(null);
    }

    private void loginRequest(String mobile, String checkCode) {
        // && short-circuits, so an invalid number shows only its own toast and the code is not
        // checked.
        if (validateMobile(mobile) && validate(checkCode)) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("code", checkCode);
            // The same type value 2 is sent with sendCaptcha below.
            map.put("type", 2);
            RetrofitUtils.getInstance(true).checkCode(ParamUtils.getParam(map), checkCodeHttpBack);
        }
    }

    //发送验证码
    private void loginCodeRequest(String mobile) {
        if (validateMobile(mobile)) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("type", 2);
            RetrofitUtils.getInstance(true).sendCaptcha(ParamUtils.getParam(map), sendCodeHttpBack);
        }
    }

    private boolean validateMobile(String mobile) {
        // Empty input and a number failing CheckUtils.isMobileNO each get their own toast; only a
        // passing number returns true.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(getActivity(), R.string.login_please_mobile);
        } else if (!CheckUtils.isMobileNO(mobile)) {
            ToastUtils.show(getActivity(), R.string.login_error_mobile);
        } else {//验证成功，不返回错误信息
            return true;
        }
        return false;
    }

    private boolean validate(String checkCode) {
        //校验发送的验证码
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtils.show(getActivity(), R.string.login_please_check_code);
        } else {//验证成功，不返回错误信息
            return true;
        }
        return false;
    }

    //验证码倒数计
    private void checkCodeCountDownTimer(long millisUntilFinished) {
        // millisUntilFinished / 1000 is long division, so the fraction is already dropped before
        // Math.round; 59999 ms shows 59.
        int remainTime = Math.round(millisUntilFinished / 1000);
        // The null check covers ticks that arrive before initView has bound the button.
        if (sendCodeBtn != null) {
            sendCodeBtn.setText(String.format(getString(R.string.login_code_wait), remainTime));
            sendCodeBtn.setBackgroundResource(R.drawable.button_white_gray_pressed);
            sendCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondaryText));
            // With the listener removed, taps do nothing until the countdown finishes.
            sendCodeBtn.setOnClickListener(null);
        }
    }

    //验证码倒数计结束
    private void checkCodeCountDownFinish() {
        if (sendCodeBtn != null) {
            sendCodeBtn.setText(getString(R.string.login_send_code));
            sendCodeBtn.setBackgroundResource(R.drawable.button_white_selector);
            sendCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            // Reattaches the send handler that each tick removed, so a new code can be requested.
            sendCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginCodeRequest(mobileView.getText().toString());
                }
            });
        }
    }
}
