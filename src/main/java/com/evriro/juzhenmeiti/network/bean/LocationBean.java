/*
 * Wraps a location lookup result as an error code, a message and a LocationData holding one city
 * string.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * Reverse-geocode response: data.city is "country/province/city/district".
 */
public class LocationBean {
    private int errcode;
    private String errmsg;
    private LocationData data;

    public static class LocationData {
        /**
         * Nothing here splits the levels; the whole path stays in this one string.
         */
        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Returns null when no data object was set.
     */
    public LocationData getData() {
        return data;
    }

    public void setData(LocationData data) {
        this.data = data;
    }
}
