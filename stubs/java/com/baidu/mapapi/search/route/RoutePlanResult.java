// Part of the stand-in for the Baidu Search SDK (vendor route service, not served): the routes a
// search found, shared by the driving, walking and cycling results.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

abstract class RoutePlanResult<L extends RouteLine> extends SearchResult {

    final List<L> routeLines = new ArrayList<>();

    public List<L> getRouteLines() {
        return routeLines;
    }
}
