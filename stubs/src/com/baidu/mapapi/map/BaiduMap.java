// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): nothing is rendered; the map
// keeps what it is given so that tests can read it (getOverlays, getMapStatus, getMyLocationData,
// getMyLocationConfiguration, isMyLocationEnabled).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<OverlayOptions> mOverlays = new ArrayList<>();
    private boolean mMyLocationEnabled;
    private MyLocationConfiguration mMyLocationConfiguration;
    private MyLocationData mMyLocationData;
    private MapStatus mMapStatus;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getMyLocationConfiguration() {
        return mMyLocationConfiguration;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public MyLocationData getMyLocationData() {
        return mMyLocationData;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.getMapStatus();
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    /**
     * Copies the options: the caller may clear or reuse its list afterwards.
     */
    public void addOverlays(List<OverlayOptions> options) {
        mOverlays.addAll(options);
    }

    /**
     * The overlays on the map, oldest first (a copy).
     */
    public List<OverlayOptions> getOverlays() {
        return new ArrayList<>(mOverlays);
    }

    /**
     * Removes every overlay. The location layer stays, as on the real map.
     */
    public void clear() {
        mOverlays.clear();
    }
}
