/*
 * Exercises the allot-cart screen inside MainActivity. open() seeds the static CartUtils.carts map
 * (product id to count) and passes an AllotOrderConfirm built from CONFIRM. The tests then click
 * rows and buttons and read the count and amount totals. Every helper that touches the screen
 * idles the main looper, so clicks and adapter changes are laid out before views are looked up.
 * The tests also check that deleting, or decrementing a row to zero, asks through a dialog, and
 * that the change shows up in CartUtils.carts.
 */
package com.lantator.www.seller.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.TestSupport;
import com.lantator.www.seller.android.activity.MainActivity;
import com.lantator.www.seller.android.bean.AllotOrderConfirm;
import com.lantator.www.seller.android.utils.CartUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Fixes the screen at 360 by 800 dp. row() needs every row laid out, because
 * findViewHolderForAdapterPosition returns null for positions that are not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AllotCartFragmentTest {
    /**
     * Products 101, 102 and 103 have allot steps of 6, 12 and 4. Reading basePrice as hundredths
     * of a yuan gives the asserted totals: 12×150 + 12×350 + 4×280 = 7120, shown as ¥71.20.
     */
    private static final String CONFIRM = "{storeAddress:'上海市浦东新区世纪大道100号',warehouseName:'浦东中心仓',saleProductList:["
            + "{saleProductId:101,saleProductName:'农夫山泉 550ml',perAllotCount:6,warehouseCount:60,basePrice:150},"
            + "{saleProductId:102,saleProductName:'康师傅红烧牛肉面',perAllotCount:12,warehouseCount:36,basePrice:350},"
            + "{saleProductId:103,saleProductName:'伊利纯牛奶',perAllotCount:4,warehouseCount:20,basePrice:280}]}";

    private Activity activity;

    @Before
    public void open() {
        TestSupport.login();
        // carts is static, so it is cleared before seeding; otherwise entries from an earlier test
        // would remain. The seeded counts 12, 12 and 4 sum to the starting total of 28.
        CartUtils.carts.clear();
        CartUtils.carts.put(101, 12);
        CartUtils.carts.put(102, 12);
        CartUtils.carts.put(103, 4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The intent action names the fragment that MainActivity shows.
        intent.setAction("AllotCartFragment");
        intent.putExtra("allotOrderConfirmInfo", new Gson().fromJson(CONFIRM, AllotOrderConfirm.class));
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private View row(int index) {
        idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rc_allot_cart);
        // Adapter position 0 is not a product, hence index + 1. After two of three products are
        // deleted the adapter still counts 3 items, so one more position is also not a product.
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    /** 运行主线程消息和下一帧的布局 */
    private void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void click(int index, int id) {
        row(index).findViewById(id).performClick();
        idle();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void assertTotals(String count, String amount) {
        assertEquals(count, text(activity.getWindow().getDecorView(), R.id.tv_allot_cart_total_count));
        assertEquals(amount, text(activity.getWindow().getDecorView(), R.id.tv_allot_cart_total_amount));
    }

    private void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog is no longer showing; it is expected to be the one opened by
        // the click just before.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm_button).performClick();
        idle();
    }

    @Test
    public void checkRowAndCheckAllSumCheckedRows() {
        assertEquals("康师傅红烧牛肉面", text(row(1), R.id.tv_allot_product_name));
        assertTotals("28", "¥71.20");
        // Clicking a row toggles its check. Unchecking the first row removes 12 items and 12×¥1.50
        // = ¥18.00.
        row(0).performClick();
        assertTotals("16", "¥53.20");
        // All rows start checked. The first all-check click therefore restores the unchecked row,
        // and the second clears every check.
        click(R.id.ll_allot_cart_all_check_layout);
        assertTotals("28", "¥71.20");
        click(R.id.ll_allot_cart_all_check_layout);
        assertTotals("0", "¥0.00");
    }

    @Test
    public void increaseAndDecreaseByStepAskingBeforeRemoving() {
        // The step is perAllotCount: 12 + 6 = 18 items, and 6×¥1.50 = ¥9.00 raises the total to
        // ¥80.20.
        click(0, R.id.btn_allot_product_increase);
        assertEquals("18", text(row(0), R.id.tv_allot_product_count));
        assertTotals("34", "¥80.20");
        click(0, R.id.btn_allot_product_decrease);
        assertEquals("12", text(row(0), R.id.tv_allot_product_count));
        // A decrease that stays above zero asks nothing, so no dialog has been shown yet.
        assertNull(ShadowDialog.getLatestDialog());
        // The third row holds 4 with a step of 4, so this decrease would reach zero. The totals
        // stay unchanged until the dialog is confirmed; after that they become 28 − 4 = 24 and
        // ¥71.20 − ¥11.20 = ¥60.00.
        click(2, R.id.btn_allot_product_decrease);
        assertTotals("28", "¥71.20");
        confirmDialog();
        assertFalse(CartUtils.carts.containsKey(103));
        assertTotals("24", "¥60.00");
    }

    @Test
    public void deleteCheckedRowsAfterDialog() {
        assertEquals("删除", text(activity.findViewById(R.id.itb_right), R.id.text_view));
        // Unchecks every row, so the delete click below has nothing selected and only shows a
        // toast.
        click(R.id.ll_allot_cart_all_check_layout);
        click(R.id.itb_right);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // Checking rows 1 and 2 and confirming the delete leaves only product 101, in both the
        // adapter and carts. That row is still unchecked, hence the zero totals.
        row(1).performClick();
        row(2).performClick();
        click(R.id.itb_right);
        confirmDialog();
        assertEquals("农夫山泉 550ml", text(row(0), R.id.tv_allot_product_name));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rc_allot_cart)).getAdapter().getItemCount());
        assertEquals("[101]", CartUtils.carts.keySet().toString());
        assertTotals("0", "¥0.00");
    }

    @Test
    public void confirmCreatesOrderAndShowsResult() {
        // This is the only test in the class that starts a server, and the confirm request goes to
        // it.
        StandInServer server = TestSupport.startServer();
        try {
            click(R.id.ll_allot_cart_all_check_layout);
            // With nothing checked, confirm only shows a toast.
            click(R.id.btn_allot_cart_confirm);
            assertEquals("请选择要调拨的商品", ShadowToast.getTextOfLatestToast());
            click(R.id.ll_allot_cart_all_check_layout);
            click(R.id.btn_allot_cart_confirm);
            // The wait ends once the result view appears. Its order number may be any non-blank
            // text, while the amount must equal the checked total of ¥71.20.
            TestSupport.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return activity.findViewById(R.id.tv_allot_result_no) != null;
                }
            });
            assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_allot_result_no).matches("调拨单号：\\S+"));
            assertEquals("总金额：¥71.20", text(activity.getWindow().getDecorView(), R.id.tv_allot_result_amount));
            // A successful confirm empties the static cart.
            assertTrue(CartUtils.carts.isEmpty());
        } finally {
            server.stop();
        }
    }
}
