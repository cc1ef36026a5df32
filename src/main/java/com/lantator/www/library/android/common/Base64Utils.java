/*
 * Decodes Base64 text with the platform's default flags and turns the bytes into a UTF-8 string.
 */
package com.lantator.www.library.android.common;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 工具类
 */
public class Base64Utils {

    /**
     * 解码 Base64，返回其中的 UTF-8 文本
     */
    public static String base64Decode(String str) {
        return new String(Base64.decode(str, Base64.DEFAULT), Charset.forName("UTF-8"));
    }
}
