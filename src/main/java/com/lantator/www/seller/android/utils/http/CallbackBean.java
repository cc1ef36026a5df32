/*
 * Carries the encoded result string of an HTTP reply, which HttpBack decodes and parses.
 */
package com.lantator.www.seller.android.utils.http;

import com.lantator.www.seller.android.bean.BaseModel;

/**
 * Http接口请求返回接收类
 *
 */
public class CallbackBean extends BaseModel {
    private String result;     // 返回信息

    public String getResult() {
        return result;
    }

}
