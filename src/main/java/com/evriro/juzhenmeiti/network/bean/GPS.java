/*
 * Holds a latitude and a longitude as doubles, set by the two-argument constructor or by the
 * setters.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * A latitude/longitude pair.
 */
public class GPS {
    private double latitude;
    private double longitude;

    /**
     * Both coordinates start at 0.0, because the fields are primitive doubles.
     */
    public GPS() {
    }

    public GPS(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
