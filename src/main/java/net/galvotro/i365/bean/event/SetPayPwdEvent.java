/*
 * Empty event object whose type alone is the message.
 */
package net.galvotro.i365.bean.event;

public class SetPayPwdEvent {
    public SetPayPwdEvent() {
    }
}
