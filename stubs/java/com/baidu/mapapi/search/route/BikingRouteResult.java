// Stand-in for the Baidu Search SDK's BikingRouteResult (vendor route service, not served): the
// cycling routes found, or an error.
package com.baidu.mapapi.search.route;

public class BikingRouteResult extends RoutePlanResult<BikingRouteLine> {
}
