// Stand-in for the Baidu Map / Search / Location SDK (not served on Maven Central): only the members this app calls.
package com.baidu.location;

/** A location report; a new instance is the "no fix" report: no coordinates, no address. */
public class BDLocation {
    private final double latitude = Double.MIN_VALUE;
    private final double longitude = Double.MIN_VALUE;
    private String province;
    private String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
