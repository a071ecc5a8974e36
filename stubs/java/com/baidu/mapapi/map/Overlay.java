// Stand-in for the Baidu Map SDK's Overlay (vendor map renderer, not served): a line or marker on
// the map, which is not drawn.
package com.baidu.mapapi.map;

public class Overlay {

    public void remove() {
    }
}
