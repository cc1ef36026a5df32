/*
 * Regex checks for phone and password input; both return false on null, and matches() requires the
 * whole string to fit the pattern.
 */
package com.lantator.www.library.android.common;

/**
 * 输入校验工具类
 */
public class CheckUtils {

    /**
     * 是否是大陆手机号：11 位，1 开头，第二位 3-9
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 密码是否合规：6 到 16 位字母或数字
     */
    public static boolean checkPwd(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }
}
