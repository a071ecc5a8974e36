// Stand-in for the Baidu Search SDK's RouteLine (vendor route service, not served): a route, as
// its steps in order.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public class RouteLine {

    private final List<RouteStep> steps = new ArrayList<>();

    public List<RouteStep> getAllStep() {
        return steps;
    }
}
