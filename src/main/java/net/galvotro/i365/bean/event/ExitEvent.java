/*
 * Empty event object with no data; its class is the whole signal.
 */
package net.galvotro.i365.bean.event;

public class ExitEvent {
    public ExitEvent() {
    }
}
