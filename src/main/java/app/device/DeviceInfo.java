/*
 * Plain holder for one snapshot of device identifiers, the time it was taken and an Adler-32
 * checksum that DeviceInfoCache computes over the other fields. Fields default to empty strings
 * and zeros, so getters return null only if a setter stored it. There is no getter for the
 * checksum.
 */
package app.device;

public class DeviceInfo {
    public String deviceId = "";
    public String imei = "";
    public String androidId = "";
    public String deviceToken = "";
    public long timestamp = 0;
    public long checksum = 0;

    public long getTimestamp() {
        return timestamp;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getImei() {
        return imei;
    }
}
