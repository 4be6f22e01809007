/*
 * Plain holder for the order reply: errcode and errmsg give the status, and data holds the signed
 * fields to hand on. No field is checked, and data is null when the reply has none.
 */
package com.evriro.juzhenmeiti.network.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order response; data carries the fields the WeChat SDK's PayReq needs ("package" is a Java keyword, hence packageX).
 */
public class WechatPayBean {
    private int errcode;
    private String errmsg;
    private WechatPayData data;

    public static class WechatPayData {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Both annotations map the JSON key "package" onto packageX, one for Gson and one for
         * fastjson, so either parser fills it; dropping either one makes that parser look for a
         * key named packageX and leave the field null.
         */
        @SerializedName("package")
        @JSONField(name = "package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a string exactly as received, because the sign is computed over these values and
         * every field must be passed on unchanged.
         */
        private String timestamp;
        /**
         * Passed through as given; nothing here recomputes or checks it.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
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

    public WechatPayData getData() {
        return data;
    }

    public void setData(WechatPayData data) {
        this.data = data;
    }
}
