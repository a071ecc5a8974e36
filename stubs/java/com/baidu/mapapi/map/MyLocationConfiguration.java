// Stand-in for the Baidu Map SDK's MyLocationConfiguration (vendor map renderer, not served): how
// the my-location dot would be drawn; the stand-in map draws none.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
