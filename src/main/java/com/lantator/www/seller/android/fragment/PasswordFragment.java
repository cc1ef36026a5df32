/*
 * Changes the logged-in seller's password from a three-field form. On submit the trimmed values
 * are validated in a fixed order, and only the old and new passwords are sent to the server. A
 * successful response clears the stored login and opens LoginActivity on the code-login screen, so
 * the user must sign in again.
 */
package com.lantator.www.seller.android.fragment;

import android.content.Intent;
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
import com.lantator.www.seller.android.utils.UserUtils;
import com.lantator.www.seller.android.utils.http.HttpBack;
import com.lantator.www.seller.android.utils.http.ParamUtils;
import com.lantator.www.seller.android.utils.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class PasswordFragment extends BaseFragment {

    private LinearLayout backView;
    private ClearableEditText originView;
    private ClearableEditText newView;
    private ClearableEditText confirmView;
    private Button submitBtn;

    /**
     * Built in initHttpBack and passed to updatePassword for each request that is sent.
     */
    private HttpBack<BaseModel> updateHttpBack;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    public void initView(View view) {
        backView = (LinearLayout) view.findViewById(R.id.ll_back);

        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(getText(R.string.title_modify_password));

        originView = (ClearableEditText) view.findViewById(R.id.cet_password_origin);
        newView = (ClearableEditText) view.findViewById(R.id.cet_password_new);
        confirmView = (ClearableEditText) view.findViewById(R.id.cet_password_confirm);
        submitBtn = (Button) view.findViewById(R.id.btn_submit);
    }

    @Override
    public void initHttpBack() {
        updateHttpBack = new HttpBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The login info is cleared before LoginActivity starts, so the next screen sees
                // no stored session.
                UserUtils.clearLoginInfo();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // The action names LoginCodeFragment, so LoginActivity receives that fragment's
                // simple name.
                intent.setAction(LoginCodeFragment.class.getSimpleName());
                startActivity(intent);
            }
        };
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three values are trimmed, so leading and trailing spaces are neither
                // validated nor sent.
                String originPassword = originView.getText().toString().trim();
                String newPassword = newView.getText().toString().trim();
                String confirmPassword = confirmView.getText().toString().trim();
                // The keyboard closes only when a request was actually sent; after a validation
                // toast it stays open.
                if (passwordRequest(originPassword, newPassword, confirmPassword)) {
                    KeyboardUtils.close(getActivity());
                }
            }
        });
    }

    /**
     * Returns true only when the request is sent. The first failing rule shows its toast and
     * returns false, in this order: each field empty (old, new, confirm), any field failing
     * checkPwd, then new and confirm differing.
     */
    private boolean passwordRequest(String originPassword, String newPassword, String confirmPassword) {
        if (TextUtils.isEmpty(originPassword)) {
            ToastUtils.show(getActivity(), R.string.password_please_origin);
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(getActivity(), R.string.password_please_new);
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(getActivity(), R.string.password_please_confirm);
        } else if (!(CheckUtils.checkPwd(originPassword) && CheckUtils.checkPwd(newPassword) && CheckUtils.checkPwd(confirmPassword))) {
            ToastUtils.show(getActivity(), R.string.password_error);
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtils.show(getActivity(), R.string.password_error_different);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("oldPassword", originPassword);
            map.put("password", newPassword);
            // The confirm field is used only for the local equality check and is never sent.
            RetrofitUtils.getInstance(true).updatePassword(ParamUtils.getParam(map), updateHttpBack);
            return true;
        }

        return false;
    }
}
