/*
 * Empty event object with no fields; receivers act on its class only.
 */
package net.galvotro.i365.bean.event;

public class RemoveLocationEvent {
    public RemoveLocationEvent() {
    }

}
