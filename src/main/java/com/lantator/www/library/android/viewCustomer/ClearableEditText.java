/*
 * An EditText that puts a clear icon in its right compound-drawable slot while it is focused and
 * not empty, and clears the text when a touch is released over that icon. The focus and text
 * callbacks both call updateClearIcon, so the icon follows every change. The touch handler checks
 * slot 2 to find out whether the icon is currently shown.
 */
package com.lantator.www.library.android.viewCustomer;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.lantator.www.library.android.R;

/**
 * 带清除按钮的输入框：获得焦点且有内容时在末尾显示清除图标，点击图标清空内容
 */
public class ClearableEditText extends EditText {
    private Drawable clearDrawable;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform EditText look when the view is built with only
        // a context and attributes.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.delete_selector);
        // Bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws with whatever bounds the drawable already has.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Sets the starting state: the icon stays hidden unless the view already has focus and
        // text.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起的位置落在右侧图标上时清空
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // The x range lies between the total right padding (icon plus drawable padding) and
            // the plain right padding, which is the icon's column; returning true keeps this
            // release away from EditText's own handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 获得焦点且不为空时显示清除图标
     */
    private void updateClearIcon() {
        // 父类构造时就会回调 onTextChanged，此时图标还未创建
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept as they are; only the right slot (index 2)
        // is switched on or off.
        setCompoundDrawables(drawables[0], drawables[1], isFocused() && length() > 0 ? clearDrawable : null, drawables[3]);
    }
}
