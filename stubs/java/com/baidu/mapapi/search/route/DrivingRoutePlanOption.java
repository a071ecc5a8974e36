// Stand-in for the Baidu Search SDK's DrivingRoutePlanOption (vendor route service, not served):
// the start and end of a driving route search.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption extends RoutePlanOption<DrivingRoutePlanOption> {

    @Override
    DrivingRoutePlanOption self() {
        return this;
    }
}
