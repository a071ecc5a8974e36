// Stand-in for the Baidu Map SDK's BitmapDescriptor (vendor map renderer, not served): a marker
// image, which the stand-in map does not draw.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
