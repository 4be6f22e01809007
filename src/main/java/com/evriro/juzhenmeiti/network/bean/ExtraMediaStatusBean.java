/*
 * Serializable holder for an int state, an int aud and an errmsg string; ExtraStatusConverter
 * turns it into one JSON text column and back.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;

public class ExtraMediaStatusBean implements Serializable {
    private String errmsg;
    private int aud;
    private int state;

    public int getAud() {
        return aud;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getState() {
        return state;
    }

    public void setAud(int aud) {
        this.aud = aud;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setState(int state) {
        this.state = state;
    }
}
