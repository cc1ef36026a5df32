// Stand-in for com.baidu.location.LocationClient of the Baidu location SDK (not served): hands on to
// Android's LocationManager. After start(), and every scan span while started, it delivers the last
// known GPS-provider location as a BDLocation of type TypeGpsLocation to the registered listeners,
// nothing while there is none; stop() stops it.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            Location last = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                BDLocation location = new BDLocation(BDLocation.TypeGpsLocation, last.getLatitude(),
                        last.getLongitude(), last.getAccuracy());
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            // As in the SDK, a scan span below 1000 ms locates once.
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        handler.removeCallbacks(scan);
        handler.post(scan);
    }

    public void stop() {
        handler.removeCallbacks(scan);
    }
}
