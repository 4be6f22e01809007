/*
 * Carries only an error code and a message; it has no data part.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * Media release response.
 */
public class MediaReleaseBean {
    /**
     * This is a primitive int, so it reads 0 when it is unset.
     */
    private int errcode;
    private String errmsg;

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
}
