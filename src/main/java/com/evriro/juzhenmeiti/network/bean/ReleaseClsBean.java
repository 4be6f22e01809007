/*
 * Plain holder for the class list reply: errcode and errmsg carry the status, and data holds the
 * classes. Only ReleaseClsData is Serializable, so a single entry can go into an Intent extra but
 * the whole reply cannot.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Release class list response.
 */
public class ReleaseClsBean {
    private int errcode;
    private String errmsg;
    private List<ReleaseClsData> data;

    /**
     * One release class; select is the pick state kept by the list.
     */
    public static class ReleaseClsData implements Serializable {
        private String id;
        private String name;
        /**
         * Primitive boolean, so it starts false unless set; the class only stores it and enforces
         * no rule such as one pick at a time.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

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

    public List<ReleaseClsData> getData() {
        return data;
    }

    public void setData(List<ReleaseClsData> data) {
        this.data = data;
    }
}
