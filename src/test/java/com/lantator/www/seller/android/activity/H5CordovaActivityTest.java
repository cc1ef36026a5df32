/*
 * Drives the OperationPlugin backPressed action of H5CordovaActivity through Cordova's plugin
 * manager and checks the result against the WebView's back history. The URL given in the url extra
 * must be the first one the WebView loads.
 */
package com.lantator.www.seller.android.activity;

import android.content.Intent;
import android.webkit.WebView;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5CordovaActivityTest {

    @Test
    public void backPressedGoesBackThenCloses() {
        Intent intent = new Intent().putExtra("url", "file:///android_asset/www/index.html");
        H5CordovaActivity activity = Robolectric.buildActivity(H5CordovaActivity.class, intent).setup().get();
        // CordovaActivity 把 WebView 的 id 设为 100
        WebView webView = (WebView) activity.findViewById(100);
        // The WebView is also the engine view, so this cast yields the CordovaWebView whose plugin
        // manager dispatches exec calls.
        CordovaWebView appView = ((CordovaWebViewEngine.EngineView) webView).getCordovaWebView();
        ShadowWebView shadowWebView = shadowOf(webView);
        assertEquals("file:///android_asset/www/index.html", shadowWebView.getLastLoadedUrl());

        // With back history available, the action must call goBack exactly once and leave the
        // activity open.
        shadowWebView.setCanGoBack(true);
        // Each call uses its own callback id and an empty JSON argument array.
        appView.getPluginManager().exec("OperationPlugin", "backPressed", "cb1", "[]");
        // Results are checked only after the pending main-looper messages have run.
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Without back history, the same action finishes the activity instead.
        shadowWebView.setCanGoBack(false);
        appView.getPluginManager().exec("OperationPlugin", "backPressed", "cb2", "[]");
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
