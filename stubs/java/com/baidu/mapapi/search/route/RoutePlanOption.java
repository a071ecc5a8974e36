// Part of the stand-in for the Baidu Search SDK (vendor route service, not served): the start and
// end of a route search, shared by the driving, walking and cycling options.
package com.baidu.mapapi.search.route;

abstract class RoutePlanOption<O extends RoutePlanOption<O>> {

    PlanNode from;
    PlanNode to;

    abstract O self();

    public O from(PlanNode from) {
        this.from = from;
        return self();
    }

    public O to(PlanNode to) {
        this.to = to;
        return self();
    }
}
