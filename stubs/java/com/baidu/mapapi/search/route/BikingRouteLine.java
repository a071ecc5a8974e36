// Stand-in for the Baidu Search SDK's BikingRouteLine (vendor route service, not served): a
// cycling route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class BikingRouteLine extends RouteLine {
}
