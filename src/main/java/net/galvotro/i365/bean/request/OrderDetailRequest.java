/*
 * Pairs an order id with the current coordinates, read from LocationOb when built; a location must
 * already be stored there.
 */
package net.galvotro.i365.bean.request;

import com.baidu.location.BDLocation;

import net.galvotro.i365.bean.imp.LocationOb;

public class OrderDetailRequest {

    public OrderDetailRequest(int id) {
        this.id = id;
        BDLocation bdLocation = LocationOb.getBdLocation();
        lng = bdLocation.getLongitude();
        lat = bdLocation.getLatitude();
    }

    private int id;
    private double lng;
    private double lat;
}
