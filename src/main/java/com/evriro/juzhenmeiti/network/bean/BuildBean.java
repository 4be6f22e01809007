/*
 * Response wrapper pairing an error code and message with one BuildData record. BuildData is
 * static, so it can be created or filled without a BuildBean instance.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

public class BuildBean {
    private int errcode;

    private String errmsg;

    private BuildData data;

    public static class BuildData {
        /**
         * Three levels of lists of strings, so every coordinate value arrives as text and any
         * numeric use needs parsing by the caller.
         */
        private List<List<List<String>>> coordinates;
        private String type;

        public List<List<List<String>>> getCoordinates() {
            return coordinates;
        }

        public String getType() {
            return type;
        }

        public void setCoordinates(List<List<List<String>>> coordinates) {
            this.coordinates = coordinates;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public BuildData getData() {
        return data;
    }

    public void setData(BuildData data) {
        this.data = data;
    }
}
