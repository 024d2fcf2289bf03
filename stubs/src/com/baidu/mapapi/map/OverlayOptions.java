// Stand-in for the Baidu map SDK's OverlayOptions (com.baidu.mapapi.map): the base of whatever is
// added to the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
