/*
 * A page index that fills longitude, latitude and district from the last known location when
 * constructed, and falls back to configured defaults.
 */
package net.galvotro.i365.bean.request;

import com.baidu.location.BDLocation;

import net.galvotro.i365.bean.imp.LocationOb;
import net.galvotro.i365.config.Config;

public class LocationPageIndex extends PageIndex {
    public LocationPageIndex() {
        BDLocation bdLocation = LocationOb.getBdLocation();
        if (bdLocation != null) {
            this.lng = bdLocation.getLongitude();
            this.lat = bdLocation.getLatitude();
            // The district comes first from LocationOb, then from the location itself, then "福田区";
            // for example, with no stored district and a location that lacks one, area is "福田区".
            this.area = LocationOb.getDistrict() == null ?
                    bdLocation.getDistrict() == null ? "福田区" : bdLocation.getDistrict() : LocationOb.getDistrict();
        } else {
            // With no location, the coordinates come from Config.defaultLatLng, and the district
            // still prefers LocationOb over the fixed default.
            this.lng = Config.defaultLatLng.longitude;
            this.lat = Config.defaultLatLng.latitude;
            this.area = LocationOb.getDistrict() == null ? "福田区" : LocationOb.getDistrict();
        }


    }

    private double lng;
    private double lat;
    private String area;
}
