// Stand-in for the Baidu Map SDK's MarkerOptions (vendor map renderer, not served): an icon at a
// position, which the stand-in map does not draw.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        return this;
    }
}
