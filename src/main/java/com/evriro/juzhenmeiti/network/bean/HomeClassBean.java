/*
 * Wraps the home channel classes response as an error code and message plus a list of
 * HomeClassData, each with an id, name, type, fmt string and url. Only the nested HomeClassData is
 * Serializable. A single entry can therefore be put into a Bundle or Intent, while the wrapper
 * cannot.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Home channel classes response.
 */
public class HomeClassBean {
    private int errcode;
    private String errmsg;
    private List<HomeClassData> data;

    public static class HomeClassData implements Serializable {
        private String id;
        private String name;
        /**
         * This is a primitive int, so a missing type reads 0.
         */
        private int type;
        private String fmt;
        private String url;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFmt() {
            return fmt;
        }

        public void setFmt(String fmt) {
            this.fmt = fmt;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

    /**
     * Returns the stored list itself, or null when no list was set.
     */
    public List<HomeClassData> getData() {
        return data;
    }

    public void setData(List<HomeClassData> data) {
        this.data = data;
    }
}
