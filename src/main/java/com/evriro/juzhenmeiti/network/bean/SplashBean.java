/*
 * Wraps an int status code, a message string and one SplashData. SplashData holds a list of Splash
 * entries plus its own splash_id and splash_interval.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

public class SplashBean {

    private int errcode;
    private String errmsg;
    private SplashData data;

    public SplashData getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(SplashData data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public static class SplashData {

        private List<Splash> splash;
        private String splash_id;
        /**
         * A primitive int here, while Splash keeps splash_interval as a nullable Long, so this one
         * reads as 0 when never set.
         */
        private int splash_interval;

        public List<Splash> getSplash() {
            return splash;
        }

        public String getSplash_id() {
            return splash_id;
        }

        public int getSplash_interval() {
            return splash_interval;
        }

        public void setSplash(List<Splash> splash) {
            this.splash = splash;
        }

        public void setSplash_id(String splash_id) {
            this.splash_id = splash_id;
        }

        public void setSplash_interval(int splash_interval) {
            this.splash_interval = splash_interval;
        }
    }
}
