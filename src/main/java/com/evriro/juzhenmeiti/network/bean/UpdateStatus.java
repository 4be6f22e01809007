/*
 * Pairs an id string with a UserStatusBean. status is package-private, so code in this package can
 * read or set it without the accessors.
 */
package com.evriro.juzhenmeiti.network.bean;

public class UpdateStatus {

    private String _id;
    UserStatusBean status;

    public UserStatusBean getStatus() {
        return status;
    }

    public String get_id() {
        return _id;
    }

    public void setStatus(UserStatusBean status) {
        this.status = status;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
