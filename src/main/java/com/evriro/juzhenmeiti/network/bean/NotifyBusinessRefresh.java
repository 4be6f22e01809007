/*
 * Pairs an int position with a UserStatusBean status; the constructor sets neither, so they stay 0
 * and null until their setters are called.
 */
package com.evriro.juzhenmeiti.network.bean;

public class NotifyBusinessRefresh {
    private int position;
    UserStatusBean status;
    public NotifyBusinessRefresh() {
    }

    public int getPosition() {
        return position;
    }

    public UserStatusBean getStatus() {
        return status;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStatus(UserStatusBean status) {
        this.status = status;
    }
}
