// Stand-in for the Baidu Map SDK's LatLngBounds (vendor map renderer, not served): the box a map
// would be fitted to; the stand-in map draws nothing, so it holds no points.
package com.baidu.mapapi.model;

public class LatLngBounds {

    public static class Builder {

        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
