/*
 * Generic response holder that pairs a status code and a message with a payload of type T; only
 * the payload can be set through this class.
 */
package com.lantator.www.library.android.bean;

/**
 * 接口返回的消息：msgCode 状态码，msg 信息，entity 业务数据
 */
public class MsgBean<T> {
    private int msgCode;
    private String msg;
    private T entity;

    public int getMsgCode() {
        return msgCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }
}
