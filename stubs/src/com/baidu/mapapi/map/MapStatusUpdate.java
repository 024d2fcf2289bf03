// Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map): a change of the map's
// view state, handed to BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    private final MapStatus mMapStatus;

    MapStatusUpdate(MapStatus status) {
        mMapStatus = status;
    }

    MapStatus getMapStatus() {
        return mMapStatus;
    }
}
