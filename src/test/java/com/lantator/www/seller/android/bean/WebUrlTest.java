/*
 * Gson fills WebUrl from a JSON value field. For a URL with no query string, getAndroidValue must
 * return it with ?intfCallChannel=android appended.
 */
package com.lantator.www.seller.android.bean;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WebUrlTest {

    @Test
    public void androidValueMarksTheChannel() {
        WebUrl url = new Gson().fromJson("{\"value\":\"http://127.0.0.1/h5/help\"}", WebUrl.class);
        assertEquals("http://127.0.0.1/h5/help?intfCallChannel=android", url.getAndroidValue());
    }
}
