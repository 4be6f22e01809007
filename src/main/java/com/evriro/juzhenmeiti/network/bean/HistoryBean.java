/*
 * Holds a history response as parsed: a count, a list of HomeClassContentData items, and an
 * errcode/errmsg pair. Nothing here checks the values against each other, so count and data.size()
 * can differ. Until setData is called, data is null, not an empty list.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.ArrayList;

public class HistoryBean {
    private int count;
    private ArrayList<HomeClassContentData> data;
    private int errcode;
    private String errmsg;

    public int getCount() {
        return count;
    }

    public ArrayList<HomeClassContentData> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(ArrayList<HomeClassContentData> data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
