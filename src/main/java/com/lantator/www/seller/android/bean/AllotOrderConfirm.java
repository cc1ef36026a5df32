/*
 * Read-only holder for an allot confirmation: a store address, a warehouse name and its
 * ProductAllot lines, with no setters or constructor declared.
 */
package com.lantator.www.seller.android.bean;

import java.util.List;

public class AllotOrderConfirm extends BaseModel {

    private String storeAddress;
    private String warehouseName;
    private List<ProductAllot> saleProductList;

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public List<ProductAllot> getSaleProductList() {
        return saleProductList;
    }
}
