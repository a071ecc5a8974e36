// Stand-in for the Baidu Map SDK's MapStatusUpdate (vendor map renderer, not served): a camera
// change, which the stand-in map does not make.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
