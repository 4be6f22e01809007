/*
 * Paged response holding a count, error code, message and a list of ClientData entries, each
 * linking a UserBean to a start and an end timestamp. Both classes implement Serializable, so a
 * whole response can be written with Java serialization.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.List;

public class ClientBean implements Serializable {
    private int count;
    private int errcode;
    private String errmsg;
    private List<ClientData> data;


    /**
     * Not static, so each ClientData holds a hidden reference to its ClientBean. Serializing one
     * entry also serializes that enclosing response, which is why ClientBean must itself be
     * Serializable.
     */
    public class ClientData implements Serializable {
        private UserBean user;
        /**
         * Both timestamps default to 0 when unset, and nothing here checks that end_ts follows
         * start_ts.
         */
        private long start_ts;
        private long end_ts;

        public long getEnd_ts() {
            return end_ts;
        }

        public long getStart_ts() {
            return start_ts;
        }

        public UserBean getUser() {
            return user;
        }

        public void setEnd_ts(long end_ts) {
            this.end_ts = end_ts;
        }

        public void setStart_ts(long start_ts) {
            this.start_ts = start_ts;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    public int getCount() {
        return count;
    }

    public List<ClientData> getData() {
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

    public void setData(List<ClientData> data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
