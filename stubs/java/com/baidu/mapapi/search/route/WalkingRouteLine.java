// Stand-in for the Baidu Search SDK's WalkingRouteLine (vendor route service, not served): a
// walking route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class WalkingRouteLine extends RouteLine {
}
