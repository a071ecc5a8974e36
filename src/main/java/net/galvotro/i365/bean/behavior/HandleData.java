/*
 * Callback pair for an asynchronous result: handle receives the data, fail reports that none
 * arrived.
 */
package net.galvotro.i365.bean.behavior;

public interface HandleData<T> {

    void handle(T t);

    void fail();

}
