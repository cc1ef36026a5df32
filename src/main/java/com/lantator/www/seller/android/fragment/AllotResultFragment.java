/*
 * Shows the number and total amount of a created allot order. The order arrives as a Serializable
 * under the "allotOrderBaseInfo" argument key. BaseFragment calls initBundle before initView and
 * initData, so the order is already read when the text is filled in. The back row simply forwards
 * to the activity's back handling.
 */
package com.lantator.www.seller.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantator.www.library.android.common.MoneyUtils;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.bean.AllotOrderBase;

/**
 * 调拨单创建结果：单号和总金额
 */
public class AllotResultFragment extends BaseFragment {
    private LinearLayout backView;
    private TextView orderNoView;
    private TextView amountView;
    private AllotOrderBase allotOrderBase;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_allot_result;
    }

    @Override
    public void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, allotOrderBase stays null and initData leaves the layout's own
            // text in place.
            allotOrderBase = (AllotOrderBase) bundle.getSerializable("allotOrderBaseInfo");
        }
    }

    @Override
    public void initView(View view) {
        backView = (LinearLayout) view.findViewById(R.id.ll_back);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.title_allot_result));
        orderNoView = (TextView) view.findViewById(R.id.tv_allot_result_no);
        amountView = (TextView) view.findViewById(R.id.tv_allot_result_amount);
    }

    @Override
    public void initData() {
        if (allotOrderBase != null) {
            orderNoView.setText(getString(R.string.allot_result_no, allotOrderBase.getAllotOrderNo()));
            // The amount is in cents: 12345 appears as 123.45 inside the formatted string.
            amountView.setText(getString(R.string.allot_result_amount, MoneyUtils.toPrice(allotOrderBase.getTotalAmount())));
        }
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }
}
