/*
 * Extends AllotOrderBase with the receiving store's name, a status history of AllotStatus entries
 * and the ProductAllot item lines; the getters return the stored lists themselves.
 */
package com.lantator.www.seller.android.bean;

import java.util.List;

public class AllotOrderDetail extends AllotOrderBase {

    private String allotToStoreName;
    private List<AllotStatus> allotStatusList;
    private List<ProductAllot> allotOrderItemList;

    public String getAllotToStoreName() {
        return allotToStoreName;
    }

    public List<AllotStatus> getAllotStatusList() {
        return allotStatusList;
    }

    public List<ProductAllot> getAllotOrderItemList() {
        return allotOrderItemList;
    }
}
