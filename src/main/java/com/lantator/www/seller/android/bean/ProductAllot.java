/*
 * Product data for allotment, adding the sale product id, the per-step and stock counts, the cart
 * count, the price in cents and a local check flag. Only cartNum and isCheck can be written here;
 * every other value is read-only.
 */
package com.lantator.www.seller.android.bean;

/**
 * 调拨商品：数量按 perAllotCount 为一步增减，不超过仓库库存
 */
public class ProductAllot extends ProductBase {

    private Integer saleProductId;
    private Integer perAllotCount;   //每次调拨数量
    private Integer warehouseCount;  //仓库库存
    private Integer cartNum;         //购物车数量
    private Long basePrice;          //调拨单价（分）
    /**
     * Starts as false and is set by callers; AllotProductAdapter reads it to choose the checkbox
     * image.
     */
    private boolean isCheck = false;

    public Integer getSaleProductId() {
        return saleProductId;
    }

    public Integer getPerAllotCount() {
        return perAllotCount;
    }

    public Integer getWarehouseCount() {
        return warehouseCount;
    }

    public Integer getCartNum() {
        return cartNum;
    }

    public void setCartNum(Integer cartNum) {
        this.cartNum = cartNum;
    }

    public Long getBasePrice() {
        return basePrice;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
