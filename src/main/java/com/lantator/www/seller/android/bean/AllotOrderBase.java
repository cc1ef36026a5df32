/*
 * Allot order result holding its order number and its total amount in cents, both read-only.
 */
package com.lantator.www.seller.android.bean;

/**
 * 调拨单
 */
public class AllotOrderBase extends BaseModel {

    private String allotOrderNo;   //调拨单号
    private Long totalAmount;      //调拨总金额（分）

    public String getAllotOrderNo() {
        return allotOrderNo;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }
}
