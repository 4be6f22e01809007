/*
 * Carries an error code, a message and an ArrayList of MediaDetailViewData, exposed through
 * getters and setters without copying.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Media list response of the media search screens; each entry is a MediaDetailViewData.
 */
public class MediaContentBean {
    private int errcode;
    private String errmsg;
    private ArrayList<MediaDetailViewData> data;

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
     * Returns the stored ArrayList itself, or null when none was set, so edits made through it
     * change this bean.
     */
    public ArrayList<MediaDetailViewData> getData() {
        return data;
    }

    public void setData(ArrayList<MediaDetailViewData> data) {
        this.data = data;
    }
}
