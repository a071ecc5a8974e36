// Stand-in for the Baidu Map SDK's MapPoi (vendor SDK, not served): a point of interest clicked on
// the map; the stand-in map has none.
package com.baidu.mapapi.map;

public class MapPoi {
}
