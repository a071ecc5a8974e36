// Stand-in for the Baidu Search SDK's RoutePlanSearch (vendor route-planning network service, not
// served): there is no road data here, so a route is the straight line from the start to the end,
// cut into STEPS equal steps; a search without both points finds nothing (RESULT_NOT_FOUND). The
// result reaches the listener on the main thread after the search call has returned, as the
// service's answer would.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {

    static final int STEPS = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        plan(option, result, new DrivingRouteLine());
        return handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        plan(option, result, new WalkingRouteLine());
        return handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        final BikingRouteResult result = new BikingRouteResult();
        plan(option, result, new BikingRouteLine());
        return handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetBikingRouteResult(result);
            }
        });
    }

    private static <L extends RouteLine> void plan(RoutePlanOption<?> option, RoutePlanResult<L> result, L line) {
        if (option.from == null || option.to == null || option.from.location == null || option.to.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return;
        }
        LatLng start = option.from.location;
        LatLng end = option.to.location;
        for (int i = 0; i < STEPS; i++) {
            // a fresh list each step: the caller may add points to it
            List<LatLng> points = new ArrayList<>();
            points.add(between(start, end, (double) i / STEPS));
            points.add(between(start, end, (double) (i + 1) / STEPS));
            line.getAllStep().add(new RouteStep(points));
        }
        result.routeLines.add(line);
    }

    private static LatLng between(LatLng start, LatLng end, double fraction) {
        return new LatLng(start.latitude + (end.latitude - start.latitude) * fraction,
                start.longitude + (end.longitude - start.longitude) * fraction);
    }
}
