/*
 * An ordered product line: a purchase quantity and the product's current price, both boxed.
 */
package com.lantator.www.seller.android.bean;

public class ProductOrderItem extends ProductBase {

    private Integer cartNum; //购买数量
    private Long currentPrice; //商品当前价格

    public Integer getCartNum() {
        return cartNum;
    }

    public Long getCurrentPrice() {
        return currentPrice;
    }
}
