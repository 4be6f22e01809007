/*
 * Holds a single transaction response: an error code and message beside a TransactionRecordData
 * payload. That payload has amount, fee, creation time, item, state, symbol, tid and type, plus a
 * nested UserBean that carries only an addr string. The classes only store and return values
 * through getters and setters, with no validation or conversion, and both nested classes are
 * static.
 */
package com.evriro.juzhenmeiti.network.bean;

public class TransactionRecodeBean {

    private TransactionRecordData data;
    private int errcode;
    private String errmsg;

    public TransactionRecordData getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(TransactionRecordData data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public static class TransactionRecordData {
        /**
         * amount and fee are doubles, so values such as 0.1 are held as binary approximations, and
         * nothing here rounds them.
         */
        private double amount;
        /**
         * A long with no unit conversion; whatever number the setter gets, getCreated returns
         * unchanged.
         */
        private long created;
        private double fee;
        private int item;
        /**
         * state, item and type are plain ints that default to 0, so an unset value cannot be told
         * apart from an explicit 0.
         */
        private int state;
        private String symbol;
        private String tid;
        private int type;
        private UserBean user;

        public double getAmount() {
            return amount;
        }

        public long getCreated() {
            return created;
        }

        public double getFee() {
            return fee;
        }

        public int getItem() {
            return item;
        }

        public int getState() {
            return state;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTid() {
            return tid;
        }

        public int getType() {
            return type;
        }

        public UserBean getUser() {
            return user;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public void setItem(int item) {
            this.item = item;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {
            private String addr;

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }
        }
    }
}
