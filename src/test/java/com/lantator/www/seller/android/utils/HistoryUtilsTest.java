/*
 * Checks HistoryUtils' keyed history list. Adding an existing entry moves it to the newest end, an
 * empty string is not stored, and the list keeps at most fifteen entries, dropping the oldest
 * first.
 */
package com.lantator.www.seller.android.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HistoryUtilsTest {
    private static final String KEY = "search_history";
    /**
     * Both tests write the same key, so they rely on Robolectric building a fresh application for
     * each test.
     */
    private Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newestLastWithoutDuplicatesAndEmptyIgnored() {
        HistoryUtils.addHistory(context, "a", KEY);
        HistoryUtils.addHistory(context, "b", KEY);
        HistoryUtils.addHistory(context, "a", KEY);
        HistoryUtils.addHistory(context, "", KEY);
        assertEquals(Arrays.asList("b", "a"), HistoryUtils.getHistory(context, KEY));
    }

    @Test
    public void keepsAtMostFifteenDroppingTheOldest() {
        // Sixteen adds is one over the cap, so k1 is dropped and k2 to k16 remain, oldest first.
        for (int i = 1; i <= 16; i++) {
            HistoryUtils.addHistory(context, "k" + i, KEY);
        }
        List<String> history = HistoryUtils.getHistory(context, KEY);
        assertEquals(15, history.size());
        assertEquals("k2", history.get(0));
        assertEquals("k16", history.get(14));
    }
}
