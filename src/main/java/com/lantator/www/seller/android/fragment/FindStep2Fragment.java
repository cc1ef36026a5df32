/*
 * Second step of the password reset. It reads the mobile number from the "mobile" argument,
 * validates the two new-password fields and sends a reset request through RetrofitUtils. On
 * success, the response handler shows a toast and clears the fragment back stack. The handler is
 * built in initHttpBack, before initListener runs, so the submit click has a callback ready to
 * pass along.
 */
package com.lantator.www.seller.android.fragment;

import android.support.v4.app.FragmentManager;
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
import com.lantator.www.seller.android.bean.BaseModel;
import com.lantator.www.seller.android.utils.http.HttpBack;
import com.lantator.www.seller.android.utils.http.ParamUtils;
import com.lantator.www.seller.android.utils.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:重置密码步骤2（输入新密码），手机号由步骤1传入
 */
public class FindStep2Fragment extends BaseFragment {
    private LinearLayout backView;
    private ClearableEditText newView, confirmView;
    private Button submitBtn;
    private String mobile;
    /**
     * Created in initHttpBack each time the view is created, and reused for every submit.
     */
    private HttpBack<BaseModel> resetHttpBack;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_find_step_2;
    }

    @Override
    public void initBundle() {
        // This runs during onCreateView, so the fragment's arguments must be set before its view
        // is created.
        mobile = getArguments().getString("mobile");
    }

    @Override
    public void initHttpBack() {
        resetHttpBack = new HttpBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtils.show(getActivity(), R.string.find_password_success);
                // 回退栈全部弹出，回到登录页面
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        };
    }

    @Override
    public void initView(View v) {
        backView = (LinearLayout) v.findViewById(R.id.ll_back);
        TextView title = (TextView) v.findViewById(R.id.tv_title);
        title.setText(getString(R.string.title_find));
        newView = (ClearableEditText) v.findViewById(R.id.cet_password_new);
        confirmView = (ClearableEditText) v.findViewById(R.id.cet_password_confirm);
        submitBtn = (Button) v.findViewById(R.id.btn_submit);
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
                // Because of trim(), leading and trailing spaces are never sent, and a field
                // holding only spaces counts as empty.
                String newPassword = newView.getText().toString().trim();
                String confirmPassword = confirmView.getText().toString().trim();
                // The keyboard is closed only when a request was sent; after a validation error it
                // stays open so the field can be corrected.
                if (resetRequest(newPassword, confirmPassword)) {
                    KeyboardUtils.close(getActivity());
                }
            }
        });
    }

    /**
     * Returns true only when every check passes and the request has been started; its result
     * arrives later in resetHttpBack.
     */
    private boolean resetRequest(String newPassword, String confirmPassword) {
        // 依次校验：非空、格式、两次一致，只提示第一个错误
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(getActivity(), R.string.password_please_new);
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(getActivity(), R.string.password_please_confirm);
        } else if (!(CheckUtils.checkPwd(newPassword) && CheckUtils.checkPwd(confirmPassword))) {
            ToastUtils.show(getActivity(), R.string.password_error);
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtils.show(getActivity(), R.string.password_error_different);
        } else {
            // ParamUtils.getParam builds the request parameters from this map, with "mobile" and
            // "password" as its keys.
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("password", newPassword);
            RetrofitUtils.getInstance(true).resetPassword(ParamUtils.getParam(map), resetHttpBack);
            return true;
        }
        // false tells the click handler that a toast was shown instead of sending a request.
        return false;
    }
}
