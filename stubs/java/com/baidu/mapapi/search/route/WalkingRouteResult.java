// Stand-in for the Baidu Search SDK's WalkingRouteResult (vendor route service, not served): the
// walking routes found, or an error.
package com.baidu.mapapi.search.route;

public class WalkingRouteResult extends RoutePlanResult<WalkingRouteLine> {
}
