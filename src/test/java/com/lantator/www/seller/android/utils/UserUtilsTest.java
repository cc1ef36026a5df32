/*
 * Checks UserUtils' login state after TestSupport.login. The store is the same object SellerApp
 * holds, and it is rebuilt from saved preferences once the in-memory copy is dropped.
 * clearLoginInfo ends the login but keeps the login name.
 */
package com.lantator.www.seller.android.utils;

import com.lantator.www.seller.android.SellerApp;
import com.lantator.www.seller.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserUtilsTest {

    @Test
    public void savedLoginIsSharedWithAppAndOutlivesMemory() {
        TestSupport.login();
        assertTrue(UserUtils.isLogin());
        assertSame(UserUtils.getStore(), SellerApp.getInstance().getStore());
        assertEquals("13800138000", UserUtils.getLoginName());

        // 进程重启后从偏好设置恢复
        SellerApp.getInstance().setStore(null);
        assertEquals("YG8801", UserUtils.getStore().getInvitationCode());
    }

    @Test
    public void clearEndsLoginAndKeepsName() {
        TestSupport.login();
        UserUtils.clearLoginInfo();
        // The in-memory store is dropped as well, so a null getStore proves the saved copy was
        // cleared and not just the cached one.
        SellerApp.getInstance().setStore(null);
        assertFalse(UserUtils.isLogin());
        assertNull(UserUtils.getStore());
        assertEquals("13800138000", UserUtils.getLoginName());
    }
}
