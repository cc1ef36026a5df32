package com.lantator.www.library.android.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 改变 TextView 内容的工具类
 */
public class TextChangeUtils {

    /**
     * 根据占位的参数描述，替换成所对应的值，但内容显示不同颜色
     * @param context 上下文
     * @param textView 原显示的 textView
     * @param resId string 的资源 Id
     * @param styleResIds 样式资源 id
     * @param stringResIds 参数列表
     */
    public static void setDifferentText(Context context, TextView textView, int resId, List<Integer> styleResIds, Object... stringResIds){
        if(stringResIds != null && context != null) {
            // The text is cleared first because every piece is appended afterwards. If the check
            // below fails, the view is left empty.
            textView.setText(null);

            String stringRes = context.getString(resId);
            List<String> values = new ArrayList<>();
            Map<Integer, Integer> styleMap = new HashMap<>();

            // This only matches positional specifiers with one digit and one lowercase letter,
            // such as "%1$s". Values are filled in the order the specifiers appear, whatever their
            // numbers are. Example: "Pay %1$s now" splits to ["Pay ", " now"]. Trailing empty
            // pieces are kept, so there is always one piece more than there are specifiers.
            Pattern pattern = Pattern.compile("%[0-9]\\$[a-z]");
            String[] splitStr = pattern.split(stringRes, -1);

            if(splitStr.length <= stringResIds.length) {
                Log.e("TextChangeUtils", "length is not enough!");
            } else {
                int index = -1;
                for(int i=0; i<splitStr.length; i++){
                    String value = splitStr[i];
                    // Empty pieces are skipped so that index stays the position in values. That
                    // keeps the styleMap keys matching the loop in addSpan.
                    if(!TextUtils.isEmpty(value)) {
                        values.add(value);
                        index ++;
                    }
                    if(i < stringResIds.length) {
                        // A null argument is shown as "null".
                        values.add(String.valueOf(stringResIds[i]));
                        index ++;
                        // The i-th style applies to the i-th argument, and arguments beyond the
                        // style list stay unstyled. Example: ("Pay %1$s now", [S], "5") gives
                        // values ["Pay ", "5", " now"] and styleMap {1: S}.
                        if(i < styleResIds.size())
                            styleMap.put(index, styleResIds.get(i));
                    }
                }

                addSpan(context, textView, values, styleMap);
            }
        }
    }

    /**
     * 在文本的前面或后面显示一张图片
     * @param context 上下文
     * @param textView 原显示的 textView
     * @param imageResId 图片的资源 Id
     * @param string 显示的文本
     * @param isEnd 图片是否放在文本末尾
     */
    public static void setImageText(Context context, TextView textView, int imageResId, String string, boolean isEnd){
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageResId);
        ImageSpan imageSpan = new ImageSpan(context, bitmap);
        setImageText(textView, imageSpan, string, isEnd);
    }

    /**
     * 在文本的前面或后面显示一张图片
     * @param textView 原显示的 textView
     * @param imageSpan 图片 span
     * @param stringRes 显示的文本
     * @param isEnd 图片是否放在文本末尾
     */
    private static void setImageText(TextView textView, ImageSpan imageSpan, String stringRes, boolean isEnd){
        // The image span covers all 4 placeholder characters, so the image appears in place of
        // "icon".
        SpannableString spannableString = new SpannableString("icon");
        spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(isEnd) {
            textView.setText(stringRes);
            textView.append(spannableString);
        } else {
            textView.setText(spannableString);
            textView.append(stringRes);
        }
    }

    /**
     * Each piece is appended separately. A style, when present, spans the whole piece.
     */
    private static void addSpan(Context context, TextView textView, List<String> values, Map<Integer, Integer> map){
        for(int i=0; i<values.size(); i++){
            Spannable spannable = new SpannableString(values.get(i));
            Integer styleResId = map.get(i);
            if(styleResId != null) {
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, styleResId);
                spannable.setSpan(textAppearanceSpan, 0, values.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.append(spannable);
        }
    }

}
