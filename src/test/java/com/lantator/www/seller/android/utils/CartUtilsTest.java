/*
 * Exercises the static carts map of CartUtils, which is keyed by saleProductId and holds a count.
 * setUp empties the map before each test, or one test's entries would carry into the next. The
 * tests cover adding in steps up to a warehouse limit, removing in steps, copying counts onto
 * ProductAllot beans and clearing listed products.
 */
package com.lantator.www.seller.android.utils;

import com.google.gson.Gson;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.bean.ProductAllot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CartUtilsTest {

    @Before
    public void setUp() {
        CartUtils.carts.clear();
    }

    @Test
    public void addStepsUntilWarehouseCountThenToasts() {
        // With a warehouse count of 15 and a step of 6, the count goes 0 → 6 → 12 with no toast. A
        // third step would give 18, which is over 15, so the count stays 12 and the
        // warehouse-short toast is shown instead.
        CartUtils.addCart(RuntimeEnvironment.getApplication(), 101, 15, 6);
        CartUtils.addCart(RuntimeEnvironment.getApplication(), 101, 15, 6);
        assertEquals(12, CartUtils.carts.get(101).intValue());
        assertNull(ShadowToast.getLatestToast());

        CartUtils.addCart(RuntimeEnvironment.getApplication(), 101, 15, 6);
        assertEquals(12, CartUtils.carts.get(101).intValue());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cart_warehouse_short),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeStepsDownAndDropsEntryAtZeroOrBelow() {
        CartUtils.carts.put(101, 10);
        // 10 minus 6 leaves 4. 4 minus 6 gives -2, and at zero or below the entry is removed
        // instead of kept negative.
        CartUtils.removeCart(101, 6);
        assertEquals(4, CartUtils.carts.get(101).intValue());
        CartUtils.removeCart(101, 6);
        assertFalse(CartUtils.carts.containsKey(101));
    }

    @Test
    public void productsTakeCartCountsAndOpenChecked() {
        CartUtils.carts.put(101, 12);
        CartUtils.carts.put(103, 4);
        List<ProductAllot> products = Arrays.asList(new Gson().fromJson(
                "[{\"saleProductId\":101},{\"saleProductId\":102}]", ProductAllot[].class));
        // Product 101 takes its count of 12. Product 102 is not in the map and gets 0. Both come
        // out checked, and the entry for 103 stays untouched.
        CartUtils.calculateProductNum(products);
        assertEquals(12, products.get(0).getCartNum().intValue());
        assertEquals(0, products.get(1).getCartNum().intValue());
        assertTrue(products.get(0).isCheck() && products.get(1).isCheck());

        // Only the listed ids leave the map, so the entry for 103 remains.
        CartUtils.clearCartProduct(Arrays.asList(101));
        assertEquals("{103=4}", CartUtils.carts.toString());
    }
}
