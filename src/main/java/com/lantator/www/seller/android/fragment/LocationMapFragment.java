/*
 * Shows a map with markers for an order's consignee and for the store, and tracks the device's own
 * location while the fragment is visible. initBundle reads the consignee coordinates and text from
 * the arguments and the store coordinates from the app-wide store. initData then configures the
 * map, registers the location listener and places the markers, which needs mapView from initView.
 * Location requests run only between onResume and onPause, and each successful fix moves the
 * my-location dot, while only the first fix also moves the camera.
 */
package com.lantator.www.seller.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.SellerApp;
import com.lantator.www.seller.android.bean.ConsigneeAddress;
import com.lantator.www.seller.android.bean.StoreBase;
import com.lantator.www.seller.android.utils.LocationUtils;
import com.lantator.www.seller.android.utils.Logger;

public class LocationMapFragment extends BaseFragment {
    /**
     * Converted with intValue() before it is passed to location.init; 10000 fits easily in the int
     * range.
     */
    private static final Long LOCATION_INTERVAL = 10000L;
    private ImageView backView;
    private ImageView locationView;
    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * Obtained from getInstance(), so the start and stop calls here act on that shared instance.
     */
    private LocationUtils location = LocationUtils.getInstance();
    /**
     * Cleared by the first successful fix, so later fixes only move the location dot and never
     * recentre or rezoom the map.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    /**
     * Created lazily on the first setMarker call and then reused for both the consignee marker and
     * the store marker.
     */
    private BitmapDescriptor bd;
    /**
     * A null value in any of these four coordinates means no marker for that party, because
     * initMarker checks each pair for null.
     */
    private Double latitudeByUser;
    private Double longitudeByUser;
    private Double latitudeByStore;
    private Double longitudeByStore;
    private String consignee;
    private String address;

    private TextView consigneeView;
    private TextView addressView;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_location_map;
    }

    @Override
    public void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the key is absent the address is null, so the user coordinates, consignee and
            // address all stay null: no consignee marker is placed and both text views show empty
            // text.
            ConsigneeAddress consigneeAddress = (ConsigneeAddress) bundle.getSerializable("orderDetailConsigneeInfo");
            StoreBase storeBase = SellerApp.getInstance().getStore();

            // The store coordinates are read only when arguments exist, so with no bundle both
            // fields stay null and no store marker is placed.
            latitudeByStore = storeBase.getLatitude();
            longitudeByStore = storeBase.getLongitude();

            if (consigneeAddress != null) {
                Logger.d(new Gson().toJson(consigneeAddress));
                latitudeByUser = consigneeAddress.getLatitude();
                longitudeByUser = consigneeAddress.getLongitude();

                consignee = consigneeAddress.getConsignee();
                address = consigneeAddress.getConsAddress();
            }
        }
    }

    @Override
    public void initView(View view) {
        backView = (ImageView) view.findViewById(R.id.iv_location_back);
        locationView = (ImageView) view.findViewById(R.id.iv_location_flag);
        mapView = (MapView) view.findViewById(R.id.mv_location);
        consigneeView = (TextView) view.findViewById(R.id.tv_location_consignee);
        addressView = (TextView) view.findViewById(R.id.tv_location_consignee_address);
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping first restarts the request instead of calling startLoc on a request
                // that is already running.
                location.stopLoc();
                location.startLoc();
            }
        });
    }

    @Override
    public void initData() {
        // The starting zoom of 14 holds until the first successful fix animates the map to zoom
        // 19.
        baiduMap = mapView.getMap();

        // 缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        // 设置地图缩放级别
        baiduMap.setMapStatus(msu);
        // 设置定位图层为普通模式
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // 初始化定位工具类
        location.init(getActivity(), LOCATION_INTERVAL.intValue());
        // A fresh listener instance is registered on each initData call.
        location.registerLocationListener(new LocationListener());

        // 初始化地图标记
        initMarker();
        consigneeView.setText(consignee);
        addressView.setText(address);
    }

    @Override
    public void onResume() {
        super.onResume();
        location.startLoc();
    }

    @Override
    public void onPause() {
        super.onPause();
        location.stopLoc();
    }

    /**
     * The consignee marker is added before the store marker, and both use the same icon and a
     * z-index of 9.
     */
    private void initMarker() {
        if (latitudeByUser != null && longitudeByUser != null) {
            setMarker(latitudeByUser, longitudeByUser);
        }
        if (latitudeByStore != null && longitudeByStore != null) {
            setMarker(latitudeByStore, longitudeByStore);
        }
    }

    private void setMarker(double latitude, double longitude) {
        if (bd == null) {
            bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
        }
        // 标记位置
        LatLng latLng = new LatLng(latitude, longitude);
        // Each marker is draggable and drops in with an animation, and adding a marker does not
        // move the camera.
        MarkerOptions options = new MarkerOptions().position(latLng).icon(bd).zIndex(9).draggable(true);
        options.animateType(MarkerOptions.MarkerAnimateType.drop);
        baiduMap.addOverlay(options);
    }

    private class LocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes that arrive without a location, or without a map view, are ignored.
            if (bdLocation == null || mapView == null) {
                return;
            }
            Logger.d("定位结束：" + bdLocation.getLocType());
            // Only GPS, offline and network results count as a fix; any other type code is only
            // logged by the line above.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                    || bdLocation.getLocType() == BDLocation.TypeOffLineLocation
                    || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                Logger.d("定位成功：" + bdLocation.getLatitude() + " - " + bdLocation.getLongitude() + " ，精度：" + bdLocation.getRadius());
                // Accuracy comes from the fix radius, but the direction is a constant 100.0f and
                // is not taken from the location.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                                // 方向，顺时针0-360
                        .direction(100.0f).latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                // Example: the first fix at any position centres there at zoom 19, and a later fix
                // only updates the dot, leaving the user's pan and zoom alone.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // 设置地图中心点以及地图缩放级别
                    builder.target(ll).zoom(19.0f);
                    // 以动画方式更新地图状态
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        }
    }
}
