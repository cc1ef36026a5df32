/*
 * Logs through android.util.Log under one fixed tag, but only when the app's debug flag is set.
 * The flag is read once, when the class loads, so SellerApp's instance must exist before first
 * use, and later changes to the flag are not seen.
 */
package com.lantator.www.seller.android.utils;

import android.util.Log;

import com.lantator.www.seller.android.SellerApp;

public class Logger {
    private static boolean isDebug = SellerApp.getInstance().isDebug();

    public static void e(String e){
        if(isDebug){
            Log.e("lantatorSeller",e);
        }
    }
    public static void d(String e){
        if(isDebug){
            Log.d("lantatorSeller",e);
        }
    }

}
