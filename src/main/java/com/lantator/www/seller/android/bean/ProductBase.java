/*
 * Shared product data; it holds only the sale product name, which is read-only.
 */
package com.lantator.www.seller.android.bean;

/**
 * 商品基础信息
 */
public class ProductBase extends BaseModel {

    private String saleProductName;      //商品名称

    public String getSaleProductName() {
        return saleProductName;
    }
}
