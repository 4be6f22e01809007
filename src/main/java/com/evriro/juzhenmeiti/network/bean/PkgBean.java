/*
 * Plain holder for the package reply: errcode and errmsg give the status, and data holds a list of
 * PkgData, each with an id, a name and two string lists. No field is checked or filled in, so data
 * is null when the reply has none.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

/**
 * Service package list response; each package lists its app schemas.
 */
public class PkgBean {
    private int errcode;
    private String errmsg;
    private List<PkgData> data;

    public static class PkgData {
        private String id;
        private String name;
        /**
         * Either list may be null or empty; nothing here substitutes an empty list, so iterate
         * only after a null check.
         */
        private List<String> schema;
        private List<String> web;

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

        public List<String> getSchema() {
            return schema;
        }

        public void setSchema(List<String> schema) {
            this.schema = schema;
        }

        public List<String> getWeb() {
            return web;
        }

        public void setWeb(List<String> web) {
            this.web = web;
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

    public List<PkgData> getData() {
        return data;
    }

    public void setData(List<PkgData> data) {
        this.data = data;
    }
}
