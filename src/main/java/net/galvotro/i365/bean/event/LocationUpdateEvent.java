/*
 * Empty event object marking that a location update happened.
 */
package net.galvotro.i365.bean.event;

public class LocationUpdateEvent {

    public LocationUpdateEvent() {
    }
}
