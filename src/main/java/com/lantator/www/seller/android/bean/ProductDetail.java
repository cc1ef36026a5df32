/*
 * A product with retail and promotional prices, a sold count and remaining stock, plus a check
 * flag.
 */
package com.lantator.www.seller.android.bean;

public class ProductDetail extends ProductBase {

    private Long retailPrice;        //销售价格
    private Long promotionalPrice;   //促销价格
    private Integer saleCount;       //销售数量
    private Integer remainCount;     //剩余库存

    /**
     * The only field with a setter; it starts false, and as a non-transient field it is serialized
     * along with the product.
     */
    private boolean isCheck = false;

    public Long getRetailPrice() {
        return retailPrice;
    }

    public Long getPromotionalPrice() {
        return promotionalPrice;
    }

    public Integer getSaleCount() {
        return saleCount;
    }

    public Integer getRemainCount() {
        return remainCount;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
