// Stand-in for the Baidu Search SDK's DrivingRouteLine (vendor route service, not served): a
// driving route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class DrivingRouteLine extends RouteLine {
}
