// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map): the renderer cannot be had, so
// this is a plain view that holds one BaiduMap, which keeps what the screen gives it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * The map is gone with its view: everything drawn on it is dropped.
     */
    public void onDestroy() {
        mMap.clear();
    }
}
