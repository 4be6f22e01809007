/*
 * Holds a cover-type config response as an error code, its message and the list of CoverTitleBean
 * entries, reached only through getters and setters.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cover type config response.
 */
public class CoverBean {
    /**
     * This is a primitive int, so it reads 0, never null, when it is unset.
     */
    private int errcode;
    private String errmsg;
    private ArrayList<CoverTitleBean> data;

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

    public ArrayList<CoverTitleBean> getData() {
        return data;
    }

    public void setData(ArrayList<CoverTitleBean> data) {
        this.data = data;
    }
}
