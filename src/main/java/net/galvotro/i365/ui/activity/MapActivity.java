/*
 * Shows a route on a Baidu map between the user's live location and a destination taken from the
 * launching Intent's data URI. init parses the destination, enables the my-location layer, starts
 * a LocationClient polling every second and sets up a RoutePlanSearch with this activity as its
 * result listener. Each fix updates current; the first one also drops a marker on the destination,
 * zooms to it and replays any mode already picked. Tapping drive, walk or cycling starts a search,
 * and the first route of a successful result is drawn by drawPath, which replaces earlier overlays
 * and fits the camera to both points.
 */
package net.galvotro.i365.ui.activity;

import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;

public class MapActivity extends BaseActivity implements BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {


    @BindView(R.id.map)
    MapView map;
    /**
     * The selected travel mode button, kept so the first fix can rerun its search.
     */
    View currentView;
    /**
     * True until the first fix; guards the one-time marker, zoom and replay.
     */
    boolean isFirstLoc = true;
    BaiduMap baiduMap;
    BitmapDescriptor texture;
    /**
     * Overlays from the last drawn route, removed before the next one is drawn.
     */
    List<Overlay> overlayList;
    RoutePlanSearch routePlanSearch;
    /**
     * Latest fix; null until the listener receives one.
     */
    LatLng current;
    LatLng destination;
    LocationClient mLocClient;


    /**
     * Draws the steps twice: first a 24 px dark green line, then a 22 px brighter line over it,
     * leaving a 1 px darker edge on each side.
     */
    private <T extends RouteStep> void drawPath(List<T> allStep) {
        removeOverLay();
        overlayList = new ArrayList<>();
        LatLng prev = null;

        for (T t : allStep) {
            List<LatLng> list = t.getWayPoints();
            // Prepending the previous step's last point closes the gap between consecutive steps,
            // so the line is unbroken.
            if (prev != null) {
                list.add(0, prev);
            }
            overlayList.add(baiduMap.addOverlay(new PolylineOptions()
                            .points(list)
                            .width(24)
                            .color(0xFF018B01)
            ));
            // End point of this step, used as the start of the next one.
            prev = list.get(list.size() - 1);
        }

        prev = null;

        for (T t : allStep) {
            List<LatLng> list = t.getWayPoints();
            if (prev != null) {
                list.add(0, prev);
            }
            overlayList.add(baiduMap.addOverlay(new PolylineOptions()
                            .points(list)
                            .width(22)
                            .color(0xFF09BA08)
            ));
            prev = list.get(list.size() - 1);
        }

        // Fits the camera to the box around current and destination, then zooms out one level so
        // neither end sits on the screen edge.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(current);
        builder.include(destination);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
    }

    /**
     * Removes only what the last drawPath added; the destination marker is not in this list and
     * stays.
     */
    private void removeOverLay() {
        if (overlayList != null) {
            for (Overlay overlay : overlayList) {
                overlay.remove();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @OnClick({R.id.drive, R.id.walk, R.id.cycling})
    public void onViewClicked(View view) {
        // Moves the selection highlight to the tapped button before checking for a fix, so the
        // choice is remembered even with no location yet.
        if (currentView != null) {
            currentView.setSelected(false);
        }
        currentView = view;
        view.setSelected(true);
        // current is null until the first fix arrives, which then runs the chosen search.
        if (current == null)
            return;
        switch (view.getId()) {
            case R.id.drive:
                // Each search runs from the destination to the current location.
                routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(PlanNode.withLocation(destination)).to(PlanNode.withLocation(current)));
                break;
            case R.id.walk:
                routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(PlanNode.withLocation(destination)).to(PlanNode.withLocation(current)));
                break;
            case R.id.cycling:
                routePlanSearch.bikingSearch(new BikingRoutePlanOption().from(PlanNode.withLocation(destination)).to(PlanNode.withLocation(current)));
                break;
        }
    }

    @Override
    protected void init() {
        Uri uri = getIntent().getData();
        // The scheme-specific part holds "lat,lng": for example "30.5,114.3" gives a destination
        // at latitude 30.5 and longitude 114.3.
        String[] coordinate = uri.getSchemeSpecificPart().split(",");
        destination = new LatLng(Double.valueOf(coordinate[0]),Double.valueOf(coordinate[1]));
        baiduMap = map.getMap();
        // NORMAL mode does not move the camera with the user; true shows heading and null keeps
        // the default marker.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        baiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(new MyLocationListenner());

        //设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);            // 打开gps
        option.setCoorType("bd09ll");       // 设置坐标类型
        // Asks for a fix every 1000 ms, so current keeps following the user.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        baiduMap.setOnMapClickListener(this);
        routePlanSearch = RoutePlanSearch.newInstance();
        // Route results come back through this activity's onGet...RouteResult methods.
        routePlanSearch.setOnGetRoutePlanResultListener(this);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the map view is torn down.
        mLocClient.stop();
        baiduMap.setMyLocationEnabled(false);
        map.onDestroy();
        map = null;
        super.onDestroy();
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
        if (bikingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first suggested route line is drawn; a result with any error is ignored and
            // the old route stays.
            drawPath(bikingRouteResult.getRouteLines().get(0).getAllStep());
        }
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            drawPath(drivingRouteResult.getRouteLines().get(0).getAllStep());
        }
    }

    /**
     * Transit and indoor results are not used, since only driving, walking and cycling searches
     * are started.
     */
    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            drawPath(walkingRouteResult.getRouteLines().get(0).getAllStep());
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        baiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    protected void onPause() {
        // MapView must follow the activity lifecycle; onPause, onResume and onDestroy are
        // forwarded to it.
        map.onPause();

        super.onPause();
    }

    //实现定位回调监听
    private class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || map == null)
                return;
            // current is replaced on every fix, but the route is recomputed only when a mode is
            // tapped or on the first fix.
            current = new LatLng(location.getLatitude(), location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            if (isFirstLoc) {

                // The destination marker is added straight to the map, outside overlayList, so
                // route redraws keep it.
                baiduMap.addOverlay(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_stores_logo)).position(destination));
                isFirstLoc = false;

                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 18 frames the destination closely; a later drawn route replaces this view
                // with the fitted bounds.
                builder.target(destination).zoom(18.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // Replays a mode tapped before any fix, when onViewClicked returned early because
                // current was null.
                if (currentView != null)
                    onViewClicked(currentView);
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    @Override
    protected void onResume() {
        map.onResume();
        super.onResume();
    }

}
