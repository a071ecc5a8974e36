// Stand-in for the Baidu Location SDK's LocationClientOption (vendor location service, not
// served): only the scan span matters to the stand-in client; GPS, coordinate type and address
// settings change nothing, as its fixes always carry city and district.
package com.baidu.location;

public class LocationClientOption {

    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; under 1000 the client locates once per start(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
