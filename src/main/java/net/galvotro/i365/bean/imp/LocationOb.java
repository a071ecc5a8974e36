/*
 * Holds the latest location and a district string in static fields shared by every instance, and
 * fans each new location out to this instance's observers. setBdLocation stores the location, then
 * notifies at once, passing an isFirst flag that stays true until a location with a non-empty
 * district has been delivered. setFirst can raise the flag again so later updates count as first.
 */
package net.galvotro.i365.bean.imp;

import android.text.TextUtils;

import com.baidu.location.BDLocation;

import java.util.ArrayList;

import net.galvotro.i365.bean.behavior.LocationObserver;

public class LocationOb {

    /**
     * Static, so the static getters see the location no matter which instance stored it.
     */
    private static BDLocation bdLocation;
    private static String district;
    private ArrayList<LocationObserver> observers = new ArrayList<>();
    private boolean isFirst = true;

    public LocationOb() {
    }

    public static BDLocation getBdLocation() {
        return bdLocation;
    }

    public static String getDistrict() {
        return district;
    }

    public static void setDistrict(String district) {
        LocationOb.district = district;
    }

    public void addObserver(LocationObserver observer) {
        observers.add(observer);
    }

    public void notifyObservers() {
        for (LocationObserver observer : observers) {
            observer.update(bdLocation, isFirst);
        }
        // Cleared only after the loop, so observers in this round still see true. Example: a fix
        // without a district keeps it true; the next fix with a district is still reported as
        // first, and only updates after that see false.
        if (isFirst && bdLocation != null && !TextUtils.isEmpty(bdLocation.getDistrict()))
            isFirst = false;
    }

    public void setBdLocation(BDLocation bdLocation) {
        LocationOb.bdLocation = bdLocation;
        notifyObservers();

    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

}
