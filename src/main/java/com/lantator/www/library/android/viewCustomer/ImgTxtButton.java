/*
 * Horizontal LinearLayout that inflates a fixed image-and-text layout into itself and exposes only
 * the text through setText.
 */
package com.lantator.www.library.android.viewCustomer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantator.www.library.android.R;

/**
 * 图片和文字并排的按钮，背景由调用者设置
 */
public class ImgTxtButton extends LinearLayout {
    private TextView textView;

    public ImgTxtButton(Context context) {
        this(context, null);
    }

    public ImgTxtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // With attachToRoot set to true, the inflated children become children of this layout, so
        // text_view can be found on it directly.
        LayoutInflater.from(context).inflate(R.layout.button_with_text_n_img, this, true);
        textView = (TextView) findViewById(R.id.text_view);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
