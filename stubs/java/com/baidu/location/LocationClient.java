// Stand-in for the Baidu Location SDK's LocationClient (vendor GPS/Wi-Fi location service with
// native code, not served). There is no device position here: the client reports a fixed one,
// 22.538745, 114.03294 in Futian district of Shenzhen (the app's own fallback position). After
// start() it delivers a fix to its listeners on the main thread, then again every scan span
// (1000 ms or more) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = getLastKnownLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored in this stub; the real client uses it to bind its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public BDLocation getLastKnownLocation() {
        BDLocation location = new BDLocation();
        location.setLatitude(22.538745);
        location.setLongitude(114.03294);
        location.setCity("深圳市");
        location.setDistrict("福田区");
        location.setRadius(30);
        return location;
    }
}
