// Stand-in for the Baidu map SDK's MapStatus (com.baidu.mapapi.map): the map's view state (the
// callers set only the zoom level); nothing is drawn, so nothing of it is kept.
package com.baidu.mapapi.map;

public class MapStatus {

    MapStatus() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
