// Stand-in for the Baidu Search SDK's BikingRoutePlanOption (vendor route service, not served):
// the start and end of a cycling route search.
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption extends RoutePlanOption<BikingRoutePlanOption> {

    @Override
    BikingRoutePlanOption self() {
        return this;
    }
}
