// Stand-in for the Baidu Search SDK's WalkingRoutePlanOption (vendor route service, not served):
// the start and end of a walking route search.
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption extends RoutePlanOption<WalkingRoutePlanOption> {

    @Override
    WalkingRoutePlanOption self() {
        return this;
    }
}
