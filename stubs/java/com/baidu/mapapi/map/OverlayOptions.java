// Stand-in for the Baidu Map SDK's OverlayOptions (vendor SDK, not served): what describes an
// overlay before it is added to the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
