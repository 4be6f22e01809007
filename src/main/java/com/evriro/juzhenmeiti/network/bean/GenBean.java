/*
 * Response holding an error code, message and a GenData with two strings, encode and sign,
 * returned exactly as set, with no decoding or checks.
 */
package com.evriro.juzhenmeiti.network.bean;

public class GenBean {

    private int errcode;

    private String errmsg;

    private GenData data;

    /**
     * Static, so it can be built or filled on its own without a GenBean instance.
     */
    public static class GenData {
        private String encode;
        private String sign;

        public String getEncode() {
            return encode;
        }

        public String getSign() {
            return sign;
        }

        public void setEncode(String encode) {
            this.encode = encode;
        }

        public void setSign(String sign) {
            this.sign = sign;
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

    public GenData getData() {
        return data;
    }

    public void setData(GenData data) {
        this.data = data;
    }
}
