/*
 * Holds a service response in three layers: an error code and message beside a MyServiceData
 * payload. That payload carries a start and end timestamp and a UserBean with an id, code, logo
 * and nickname. Every field is reached only through plain getters and setters with no checks, so
 * unset objects and strings stay null and unset numbers stay 0. All three classes implement
 * Serializable. MyServiceData and UserBean are non-static inner classes, so each instance can only
 * be made through an enclosing instance and keeps a reference to it.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;

public class MyServiceBean implements Serializable{

    private MyServiceData data;
    private int errcode;
    private String errmsg;

    public MyServiceData getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(MyServiceData data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Because it is an inner class, serializing it also serializes the MyServiceBean it was
     * created from.
     */
    public class MyServiceData implements Serializable {
        private long end_ts;
        private long start_ts;
        private UserBean user;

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

        public class UserBean implements Serializable{
            private String _id;
            private String icode;
            private String logo;
            private String nick_name;

            public String getIcode() {
                return icode;
            }

            public String getLogo() {
                return logo;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String get_id() {
                return _id;
            }

            public void setIcode(String icode) {
                this.icode = icode;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }
}
