// Stand-in for AMap's AMapLocation (com.amap.api.location): one location answer with its error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** The location service could not start (AMap's location SDK is not present). */
    public static final int ERROR_CODE_FAILURE_INIT = 9;

    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return "";
    }

    public String getLocationDetail() {
        return errorInfo;
    }

    public String getPoiName() {
        return "";
    }

    public String getAoiName() {
        return "";
    }
}
