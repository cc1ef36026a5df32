/*
 * Extends OrderBase with the full record of one order: best, accept, cancel and finish times and a
 * note as strings; status, delivery mode and payment type as display names; a discount amount and
 * a freight fee; and two product lists. Money fields are boxed Long values and may be null.
 * Getters return fields as stored, so the lists are shared with callers.
 */
package com.lantator.www.seller.android.bean;

import java.util.List;

public class OrderDetail extends OrderBase {

    private String bestTime;
    private String acceptTime;
    private String cancelTime;
    private String finishTime;
    private String note;

    private String statusDesc;
    private String deliveryModeName;
    private String payTypeName;

    private Long preferentialAmt;  //优惠金额
    private Long transferFee;    //运费

    /**
     * Ordered products, each a ProductOrderItem with a purchase quantity and current price.
     */
    private List<ProductOrderItem> saleOrderItemList;    //销售订单明细列表
    /**
     * Settlement lines use ProductSettle with a settled count and amount; they are kept apart from
     * the ordered items, and nothing here pairs the two lists by index or product.
     */
    private List<ProductSettle> saleOrderItemSettleList;

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getDeliveryModeName() {
        return deliveryModeName;
    }

    public String getBestTime() {
        return bestTime;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getNote() {
        return note;
    }

    public Long getPreferentialAmt() {
        return preferentialAmt;
    }

    public Long getTransferFee() {
        return transferFee;
    }

    public List<ProductOrderItem> getSaleOrderItemList() {
        return saleOrderItemList;
    }

    public List<ProductSettle> getSaleOrderItemSettleList() {
        return saleOrderItemSettleList;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
