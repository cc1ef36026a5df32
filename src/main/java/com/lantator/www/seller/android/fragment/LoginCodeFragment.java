/*
 * Logs a seller in with a mobile number and an SMS-style code: one request sends the code (type 1)
 * and another logs in (type 0). The resend countdown lives in LoginActivity. This fragment
 * attaches a listener in onResume and detaches it in onPause, so the timer keeps running while the
 * fragment is hidden and the button is updated only while it is shown. A successful login saves
 * the user info, synchronises the client id and starts MainActivity.
 */
package com.lantator.www.seller.android.fragment;

import android.content.Intent;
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
import com.lantator.www.library.android.viewCustomer.ImgTxtButton;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.activity.LoginActivity;
import com.lantator.www.seller.android.activity.MainActivity;
import com.lantator.www.seller.android.bean.CaptchaTime;
import com.lantator.www.seller.android.bean.StoreBase;
import com.lantator.www.seller.android.receiver.ReceiverUtils;
import com.lantator.www.seller.android.utils.UserUtils;
import com.lantator.www.seller.android.utils.http.HttpBack;
import com.lantator.www.seller.android.utils.http.ParamUtils;
import com.lantator.www.seller.android.utils.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginCodeFragment extends BaseFragment {
    private LinearLayout backView;
    private ImgTxtButton findView;
    private ClearableEditText mobileView;
    private Button sendCodeBtn;
    private ClearableEditText checkCodeView;
    private Button loginBtn;

    /**
     * Built in initBundle and handed to LoginActivity only while the fragment is resumed.
     */
    private LoginActivity.CountDownListener countDownListener;
    private HttpBack<CaptchaTime> sendCodeHttpBack;
    private HttpBack<StoreBase> loginHttpBack;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_login_code;
    }

    @Override
    public void initBundle() {
        // Each timer callback forwards to a private method that restyles sendCodeBtn.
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
                // Falls back to 60 seconds when the response or its remaining clock is null.
                // Otherwise the server's seconds are scaled, so for example 45 becomes 45000 ms.
                Long remainTime;
                if (captchaTime == null || captchaTime.getRemainClock() == null) {
                    remainTime = 60 * 1000L;
                } else {
                    remainTime = captchaTime.getRemainClock() * 1000L;
                }
                // Casts the host to LoginActivity, so hosting this fragment in any other activity
                // throws a ClassCastException here and in onResume and onPause.
                LoginActivity loginActivity = (LoginActivity) getActivity();
                loginActivity.startCountDown(remainTime);
            }
        };

        loginHttpBack = new HttpBack<StoreBase>() {
            @Override
            public void onSuccess(StoreBase store) {
                // The mobile number is reread from the field when the response arrives, so an edit
                // made after tapping login would be the value saved.
                String mobile = mobileView.getEditableText().toString();
                UserUtils.saveUserInfo(mobile, store);
                // Runs after saveUserInfo, so the newly stored user is in place before the client
                // id is synchronised.
                ReceiverUtils.synchronizedClientId();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.setAction(MainFragment.class.getSimpleName());
                startActivity(intent);
            }
        };
    }

    @Override
    public void initView(View view) {
        backView = (LinearLayout) view.findViewById(R.id.ll_back);

        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.title_login));

        findView = (ImgTxtButton) view.findViewById(R.id.itb_right);
        findView.setText(getString(R.string.login_forget_btn));

        mobileView = (ClearableEditText) view.findViewById(R.id.cet_login_mobile);
        sendCodeBtn = (Button) view.findViewById(R.id.btn_login_check_code);
        checkCodeView = (ClearableEditText) view.findViewById(R.id.cet_login_check_code);
        // If a login name was saved earlier it is prefilled and the cursor goes to the code field;
        // otherwise the mobile field takes focus.
        String mobile = UserUtils.getLoginName();
        if (!TextUtils.isEmpty(mobile)) {
            mobileView.setText(mobile);
            checkCodeView.requestFocus();
            KeyboardUtils.openDelay(getContext(), checkCodeView);
        } else {
            mobileView.requestFocus();
            KeyboardUtils.openDelay(getContext(), mobileView);
        }

        loginBtn = (Button) view.findViewById(R.id.btn_login);
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        findView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().showFragment(FindStep1Fragment.class.getSimpleName(), null, true);
            }
        });

        sendCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so the current text is what gets validated and
                // sent.
                loginCodeRequest(mobileView.getText().toString());
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginRequest(mobileView.getText().toString(), checkCodeView.getText().toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginActivity loginActivity = (LoginActivity) getActivity();
        // Only the resumed fragment receives ticks, and onPause clears the listener so the
        // activity keeps no callback into a paused fragment.
        loginActivity.setCountDownListener(countDownListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        LoginActivity loginActivity = (LoginActivity) getActivity();
        loginActivity.setCountDownListener(null);
    }

    private void loginRequest(String mobile, String checkCode) {
        if (validateMobile(mobile)) {
            if (validate(checkCode)) {
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", mobile);
                map.put("code", checkCode);
                // Type 0 marks a login with a code, while loginCodeRequest sends type 1 to request
                // the code.
                map.put("type", 0);
                RetrofitUtils.getInstance(true).login(ParamUtils.getParam(map), loginHttpBack);
            }
        }
    }

    private void loginCodeRequest(String mobile) {
        if (validateMobile(mobile)) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("type", 1);
            RetrofitUtils.getInstance(true).sendCaptcha(ParamUtils.getParam(map), sendCodeHttpBack);
        }
    }

    /**
     * The empty check runs before the format check, so an empty number shows only the "please
     * enter" toast. Each failure shows one toast and returns false.
     */
    private boolean validateMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(getActivity(), R.string.login_please_mobile);
            return false;
        } else if (!CheckUtils.isMobileNO(mobile)) {
            ToastUtils.show(getActivity(), R.string.login_error_mobile);
            return false;
        }
        return true;
    }

    /**
     * Only emptiness is checked here; the code's length and format are not checked.
     */
    private boolean validate(String checkCode) {
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtils.show(getActivity(), R.string.login_please_check_code);
            return false;
        }

        return true;
    }

    private void checkCodeCountDownTimer(long millisUntilFinished) {
        // millisUntilFinished / 1000 is long integer division, so the value is truncated before
        // rounding: for example, 59999 ms gives 59.
        int second = Math.round(millisUntilFinished / 1000);
        if (sendCodeBtn != null) {
            sendCodeBtn.setText(String.format(getString(R.string.login_code_wait), second));
            sendCodeBtn.setBackgroundResource(R.drawable.button_white_gray_pressed);
            sendCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondaryText));
            // Removing the listener stops resends during the countdown, and
            // checkCodeCountDownFinish puts one back.
            sendCodeBtn.setOnClickListener(null);
        }
    }

    private void checkCodeCountDownFinish() {
        if (sendCodeBtn != null) {
            sendCodeBtn.setText(getString(R.string.login_send_code));
            sendCodeBtn.setBackgroundResource(R.drawable.button_white_selector);
            sendCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            // Reattaches a listener that does the same thing as the one set in initListener.
            sendCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginCodeRequest(mobileView.getText().toString());
                }
            });
        }
    }
}
