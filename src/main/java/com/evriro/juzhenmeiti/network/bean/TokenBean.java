/*
 * Holds a response made of an int error code, an error message and a nested TokenData payload.
 * TokenData groups the token and refresh token strings, uid and role, two long expiry values and
 * several int fields. Every field is set and read through plain accessors that do no validation or
 * conversion.
 */
package com.evriro.juzhenmeiti.network.bean;

public class TokenBean {

    /**
     * Stays null until setData is called, so readers must check it before calling
     * getData().getToken() or similar.
     */
    private TokenData data;
    private int errcode;
    private String errmsg;

    public TokenData getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(TokenData data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Declared static, so a TokenData can be created on its own without an enclosing TokenBean
     * instance.
     */
    public static class TokenData {

        private int auth;
        private long exp;
        private int pay;
        private long re_exp;
        private String refresh_token;
        private String role;
        private String token;
        private int type;
        private String uid;

        public int getAuth() {
            return auth;
        }

        public long getExp() {
            return exp;
        }

        public int getPay() {
            return pay;
        }

        public long getRe_exp() {
            return re_exp;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getRole() {
            return role;
        }

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public void setAuth(int auth) {
            this.auth = auth;
        }

        public void setExp(long exp) {
            this.exp = exp;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public void setRe_exp(long re_exp) {
            this.re_exp = re_exp;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
