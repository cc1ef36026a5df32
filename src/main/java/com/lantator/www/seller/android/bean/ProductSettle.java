/*
 * A settled product line: the settled quantity and settled amount, both boxed wrappers that may be
 * null.
 */
package com.lantator.www.seller.android.bean;

public class ProductSettle extends ProductBase {

    private Integer settleCount; //商品结算数量
    private Long settleAmount;   //结算金额

    public Integer getSettleCount() {
        return settleCount;
    }

    public Long getSettleAmount() {
        return settleAmount;
    }
}
