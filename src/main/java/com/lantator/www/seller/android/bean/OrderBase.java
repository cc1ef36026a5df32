package com.lantator.www.seller.android.bean;

/**
 * 订单
 */
public class OrderBase extends BaseModel {
}
