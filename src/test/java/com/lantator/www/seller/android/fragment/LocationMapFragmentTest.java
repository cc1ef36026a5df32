/*
 * Opens LocationMapFragment in MainActivity with a consignee carried in the intent, then checks
 * the map. Two markers appear at once, and the camera has no target until the first location fix.
 * The first fix centres the map at zoom 19, and a later fix updates only the location data.
 * locate() feeds each fix through the shadow LocationManager and then advances looper time so the
 * fragment picks it up.
 */
package com.lantator.www.seller.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.TestSupport;
import com.lantator.www.seller.android.activity.MainActivity;
import com.lantator.www.seller.android.bean.ConsigneeAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationMapFragmentTest {

    /** 设置系统最后已知的 GPS 位置，并走过一个定位周期（10 秒） */
    private static void locate(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Advancing the looper by one 10-second cycle is what lets the fragment read the new
        // last-known location.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void markersThenFirstFixRecentresOnce() {
        TestSupport.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.setAction("LocationMapFragment");
        intent.putExtra("orderDetailConsigneeInfo", new Gson().fromJson(
                "{consignee:'张三',consAddress:'上海市黄浦区南京东路1号',latitude:31.2304,longitude:121.4737}", ConsigneeAddress.class));
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_location_consignee)).getText().toString());
        BaiduMap map = ((MapView) activity.findViewById(R.id.mv_location)).getMap();
        // Overlay 0 sits at the consignee latitude from the intent. Overlay 1 is checked only by
        // its longitude.
        assertEquals(2, map.getOverlays().size());
        assertEquals(31.2304, map.getOverlays().get(0).getPosition().latitude, 1e-9);
        assertEquals(121.4998, map.getOverlays().get(1).getPosition().longitude, 1e-9);
        // A null target means nothing has moved the camera yet.
        assertNull(map.getMapStatus().target);

        locate(31.1, 121.1);
        // The first fix becomes the camera target, with zoom set to exactly 19.
        assertEquals(31.1, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(19.0f, map.getMapStatus().zoom, 0f);

        locate(31.5, 121.5);
        // The second fix reaches the location data, but the target stays at the first fix, so
        // recentring happens only once.
        assertEquals(31.5, map.getLocationData().latitude, 1e-9);
        assertEquals(31.1, map.getMapStatus().target.latitude, 1e-9);
    }
}
