// Stand-in for the Baidu Search SDK's DrivingRouteResult (vendor route service, not served): the
// driving routes found, or an error.
package com.baidu.mapapi.search.route;

public class DrivingRouteResult extends RoutePlanResult<DrivingRouteLine> {
}
