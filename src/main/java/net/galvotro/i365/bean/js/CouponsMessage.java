/*
 * JSON shape parsed by AndroidtoJs.call and couponCopy, which read only parameters.
 */
package net.galvotro.i365.bean.js;

class CouponsMessage {
    public String function;
    public String parameters;
    public String handlerInterface;
}
