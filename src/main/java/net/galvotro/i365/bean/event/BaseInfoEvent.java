/*
 * Empty event object whose type alone is the message.
 */
package net.galvotro.i365.bean.event;

public class BaseInfoEvent {
    public BaseInfoEvent() {
    }
}
