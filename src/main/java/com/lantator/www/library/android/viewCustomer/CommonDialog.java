/*
 * Confirmation dialog built from a fixed layout. The cancel button dismisses the dialog, while the
 * confirm listener supplied by the caller receives that click and has to dismiss the dialog
 * itself. setData fills in the message and the confirm label after construction.
 */
package com.lantator.www.library.android.viewCustomer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lantator.www.library.android.R;

/**
 * 通用确认弹框：标题、内容、取消和确认按钮；取消关闭弹框，确认交给调用者
 */
public class CommonDialog extends Dialog {
    private TextView contentView;
    private TextView confirmButton;

    /**
     * @param onConfirm 确认按钮的点击事件（由调用者关闭弹框）
     */
    public CommonDialog(Context context, View.OnClickListener onConfirm) {
        super(context);
        // This call must come before setContentView, because window features can only be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_layout);
        contentView = (TextView) findViewById(R.id.content_view);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(onConfirm);
        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * @param message 提示内容
     * @param confirmText 确认按钮的文字
     */
    public void setData(String message, String confirmText) {
        contentView.setText(message);
        confirmButton.setText(confirmText);
    }
}
