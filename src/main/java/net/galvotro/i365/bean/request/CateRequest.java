/*
 * Wraps one int, hot, set once in the constructor.
 */
package net.galvotro.i365.bean.request;

public class CateRequest {
    int hot;

    public CateRequest(int hot){
        this.hot = hot;
    }
}
