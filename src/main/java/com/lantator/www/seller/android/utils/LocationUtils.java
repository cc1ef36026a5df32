/*
 * Wraps one Baidu LocationClient in a lazily created shared instance. Callers use getInstance,
 * then init to build the client with its options, then registerLocationListener and startLoc, and
 * stopLoc to halt updates. registerLocationListener needs init to have run, since the client is
 * null until then.
 */
package com.lantator.www.seller.android.utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtils {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static LocationUtils utils;
    private Context context;
    //声明LocationClient类
    public LocationClient locationClient = null;

    public static LocationUtils getInstance(){
        if(utils == null){
            utils = new LocationUtils();
        }
        return utils;
    }

    /**
     * Sets the context on the shared instance and builds a new LocationClient, replacing any
     * client and listeners from an earlier call. An earlier client is stopped first.
     */
    public void init(Context context, Integer scanSpan){
        stopLoc();
        // Sets the context on the shared instance, which is this object when it was obtained
        // through getInstance.
        utils.setContext(context);
        initLocation(scanSpan);
    }

    private void initLocation(Integer scanSpan){
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        // Asks for coordinates in Baidu's bd09ll latitude/longitude system.
        option.setCoorType("bd09ll");
        // A null scanSpan falls back to a 5000 ms interval between location requests.
        option.setScanSpan(scanSpan == null ? 5000 : scanSpan);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        locationClient.setLocOption(option);
    }

    public void registerLocationListener(BDLocationListener locationListener){
        // Fails with a NullPointerException if init has not been called yet.
        locationClient.registerLocationListener(locationListener);
    }

    //开启定位
    public void startLoc() {
        if(locationClient != null){
            locationClient.start();
        }
    }

    //停止定位
    public void stopLoc() {
        if(locationClient != null){
            locationClient.stop();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
