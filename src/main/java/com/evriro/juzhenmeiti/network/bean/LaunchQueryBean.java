/*
 * Response listing amounts tied to users, with in and out totals kept as doubles next to the
 * count, error code and message. Each LaunchQueryData pairs an amount and a symbol string with its
 * own nested UserBean of logo, nickname and id. Inside LaunchQueryData, the name UserBean resolves
 * to that nested class rather than to any UserBean elsewhere in the package. All three classes
 * implement Serializable.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.List;

public class LaunchQueryBean implements Serializable {

    private int count;
    private int errcode;
    private String errmsg;
    /**
     * in and out are binary doubles: 0.1 + 0.2 gives 0.30000000000000004, so totals shown to a
     * user need rounding first.
     */
    private double in;
    private double out;
    private List<LaunchQueryData> data;

    public int getCount() {
        return count;
    }

    public List<LaunchQueryData> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public double getIn() {
        return in;
    }

    public double getOut() {
        return out;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<LaunchQueryData> data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setIn(double in) {
        this.in = in;
    }

    public void setOut(double out) {
        this.out = out;
    }

    /**
     * Not static, so serializing an entry also writes the enclosing LaunchQueryBean.
     */
    public class LaunchQueryData implements Serializable  {

        private double amount;
        private String symbol;
        private UserBean user;

        public double getAmount() {
            return amount;
        }

        public String getSymbol() {
            return symbol;
        }

        public UserBean getUser() {
            return user;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Also non-static, so a UserBean is built through a LaunchQueryData, and serializing it
         * drags in that entry and its response.
         */
        public class UserBean implements Serializable  {

            private String logo;
            private String nick_name;
            private String _id;

            public String getLogo() {
                return logo;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String get_id() {
                return _id;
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
