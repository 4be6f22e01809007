/*
 * Two primitive ints that default to 0 when absent, so an unset flag leaves the place visible; the
 * class is Serializable so that PlaceBean, which holds one, can be serialized.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;

/**
 * Pin state of a place: top and flag (flag 1 hides the place from lists).
 */
public class PnBean implements Serializable {
    private int top;
    private int flag;

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
