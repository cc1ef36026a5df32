/*
 * Keeps the allot cart as a static map from sale product id to quantity, shared across the
 * process. addCart and removeCart change one product by a single allot step, and addCart is capped
 * by warehouse stock. calculateProductNum copies the quantities back onto product beans, and
 * clearCartProduct drops a set of products at once.
 */
package com.lantator.www.seller.android.utils;

import android.content.Context;

import com.lantator.www.library.android.common.ToastUtils;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.bean.ProductAllot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调拨购物车
 */
public class CartUtils {

    /**
     * 商品id -> 购物车数量
     */
    public static Map<Integer, Integer> carts = new HashMap<>();

    /**
     * 按购物车设置每个商品的数量，并全部选中
     */
    public static void calculateProductNum(List<ProductAllot> products) {
        for (ProductAllot product : products) {
            // Products missing from the map get 0. Every product is marked checked, whatever its
            // quantity.
            Integer cartNum = carts.get(product.getSaleProductId());
            product.setCartNum(cartNum == null ? 0 : cartNum);
            product.setCheck(true);
        }
    }

    /**
     * 增加一次调拨数量，超过仓库库存时提示
     */
    public static void addCart(Context context, Integer id, Integer warehouseCount, Integer perAllotCount) {
        Integer cartNum = carts.get(id);
        // Example: cart 4, step 2, stock 5 gives num 6 > 5, so a toast shows and the cart stays at
        // 4. With stock 6 the cart becomes 6. Null Integer arguments would throw when unboxed.
        int num = (cartNum == null ? 0 : cartNum) + perAllotCount;
        if (num > warehouseCount) {
            ToastUtils.show(context, R.string.cart_warehouse_short);
        } else {
            carts.put(id, num);
        }
    }

    /**
     * 减少一次调拨数量，不足一次时移出购物车
     */
    public static void removeCart(Integer id, Integer perAllotCount) {
        Integer cartNum = carts.get(id);
        if (cartNum != null) {
            // Example: 3 with step 2 leaves 1, while 2 with step 2 gives 0 and the id is removed.
            // Ids not in the cart are ignored.
            int num = cartNum - perAllotCount;
            if (num > 0) {
                carts.put(id, num);
            } else {
                carts.remove(id);
            }
        }
    }

    /**
     * 移出购物车
     */
    public static void clearCartProduct(List<Integer> ids) {
        for (Integer id : ids) {
            carts.remove(id);
        }
    }

    /**
     * 调拨单的一行：商品与数量
     */
    public static class CartInfo {
        private Integer saleProductId;
        private Integer allotNum;

        public void setSaleProductId(Integer saleProductId) {
            this.saleProductId = saleProductId;
        }

        public void setAllotNum(Integer allotNum) {
            this.allotNum = allotNum;
        }
    }
}
