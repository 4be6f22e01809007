/*
 * Plain holder for one notice, read back through getters with no checks; it is Serializable
 * because PlaceBean, itself Serializable, keeps one in its notify field.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;

/**
 * Latest notice of a place: id, title and time.
 */
public class NotifyBean implements Serializable {
    private String id;
    private String title;
    /**
     * Primitive long, so a missing time reads as 0.
     */
    private long timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
