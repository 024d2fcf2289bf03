// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): nothing is rendered; the map
// keeps its overlays and the location layer's data so that tests can read them (getOverlays,
// getMyLocationData). Whether the layer is on, how it is drawn and the view state are not kept.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<OverlayOptions> mOverlays = new ArrayList<>();
    private MyLocationData mMyLocationData;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public MyLocationData getMyLocationData() {
        return mMyLocationData;
    }

    public void setMapStatus(MapStatusUpdate update) {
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
