// Stand-in for the Baidu map SDK's MapStatus (com.baidu.mapapi.map): the map's view state; only
// the zoom level is set by the callers.
package com.baidu.mapapi.map;

public class MapStatus {
    public final float zoom;

    MapStatus(float zoom) {
        this.zoom = zoom;
    }

    public static class Builder {
        private float mZoom;

        public Builder() {
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mZoom);
        }
    }
}
