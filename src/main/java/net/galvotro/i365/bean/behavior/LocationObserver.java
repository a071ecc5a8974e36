/*
 * Receiver of location updates; isFirst marks updates delivered before any location with a
 * district has been seen.
 */
package net.galvotro.i365.bean.behavior;

import com.baidu.location.BDLocation;

public interface LocationObserver {

    void update(BDLocation bdLocation, boolean isFirst);

}
