/*
 * Holds a parameters response: an error code and message beside a ParamsData payload. ParamsData
 * groups several nested beans, a dict and a pkg string, a place_tp number and five string lists
 * whose names begin with res. Its ApiBean groups nine named string lists and a ver string. Each
 * getter hands back the stored reference itself and each setter stores what it is given, so a
 * caller that changes a returned list changes the bean, and null is accepted everywhere. Both
 * nested classes are static, so they can be created without a ParamsBean.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

public class ParamsBean {
    private ParamsData data;
    private int errcode;
    private String errmsg;

    public ParamsData getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(ParamsData data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Fields that were never set stay null and place_tp stays 0, so readers must check each one
     * before use.
     */
    public static class ParamsData{

        private AdsBean ads;
        private ApiBean api;
        private String dict;
        private HTMLBean h5;
        private ImgsBean imgs;
        private String pkg;
        private int place_tp;
        private ScanBean qr;
        /**
         * These five lists are kept as given: nothing here copies, sorts or removes duplicates.
         */
        private List<String> res;
        private List<String> res_auth;
        private List<String> res_cover;
        private List<String> res_logo;
        private List<String> res_video;

        public AdsBean getAds() {
            return ads;
        }

        public ApiBean getApi() {
            return api;
        }

        public String getDict() {
            return dict;
        }

        public HTMLBean getH5() {
            return h5;
        }

        public ImgsBean getImgs() {
            return imgs;
        }

        public String getPkg() {
            return pkg;
        }

        public int getPlace_tp() {
            return place_tp;
        }

        public ScanBean getQr() {
            return qr;
        }

        /**
         * Returns the stored list object, not a copy; null means setRes was never called or was
         * given null.
         */
        public List<String> getRes() {
            return res;
        }

        public List<String> getRes_auth() {
            return res_auth;
        }

        public List<String> getRes_cover() {
            return res_cover;
        }

        public List<String> getRes_logo() {
            return res_logo;
        }

        public List<String> getRes_video() {
            return res_video;
        }

        public void setAds(AdsBean ads) {
            this.ads = ads;
        }

        public void setApi(ApiBean api) {
            this.api = api;
        }

        public void setDict(String dict) {
            this.dict = dict;
        }

        public void setH5(HTMLBean h5) {
            this.h5 = h5;
        }

        public void setImgs(ImgsBean imgs) {
            this.imgs = imgs;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        /**
         * Any int is kept; the bean does not limit place_tp to a range.
         */
        public void setPlace_tp(int place_tp) {
            this.place_tp = place_tp;
        }

        public void setQr(ScanBean qr) {
            this.qr = qr;
        }

        public void setRes(List<String> res) {
            this.res = res;
        }

        public void setRes_auth(List<String> res_auth) {
            this.res_auth = res_auth;
        }

        public void setRes_cover(List<String> res_cover) {
            this.res_cover = res_cover;
        }

        public void setRes_logo(List<String> res_logo) {
            this.res_logo = res_logo;
        }

        public void setRes_video(List<String> res_video) {
            this.res_video = res_video;
        }

        /**
         * Gathers nine string lists, one per named group, plus a ver string. The class never reads
         * them itself, so their order and contents are whatever the setters were given.
         */
        public static class ApiBean{
            private List<String> ads;
            private List<String> adsmng;
            private List<String> auth;
            private List<String> comm;
            private List<String> friend;
            private List<String> qr;
            private List<String> user;
            private List<String> userext;
            /**
             * The only field of ApiBean that is not a list; it is stored and returned as given,
             * with no parsing.
             */
            private String ver;
            private List<String> wallet;

            /**
             * Like every getter here, returns the stored list itself, so edits made through it are
             * visible to any other holder of this bean.
             */
            public List<String> getAds() {
                return ads;
            }

            public List<String> getAdsmng() {
                return adsmng;
            }

            public List<String> getAuth() {
                return auth;
            }

            public List<String> getComm() {
                return comm;
            }

            public List<String> getFriend() {
                return friend;
            }

            public List<String> getQr() {
                return qr;
            }

            public List<String> getUser() {
                return user;
            }

            public List<String> getUserext() {
                return userext;
            }

            public String getVer() {
                return ver;
            }

            public List<String> getWallet() {
                return wallet;
            }

            /**
             * Stores the reference, not a copy, so a later change to the caller's list also shows
             * through getAds.
             */
            public void setAds(List<String> ads) {
                this.ads = ads;
            }

            public void setAdsmng(List<String> adsmng) {
                this.adsmng = adsmng;
            }

            public void setAuth(List<String> auth) {
                this.auth = auth;
            }

            public void setComm(List<String> comm) {
                this.comm = comm;
            }

            public void setFriend(List<String> friend) {
                this.friend = friend;
            }

            public void setQr(List<String> qr) {
                this.qr = qr;
            }

            public void setUser(List<String> user) {
                this.user = user;
            }

            public void setUserext(List<String> userext) {
                this.userext = userext;
            }

            /**
             * Accepts any string, null included; nothing here compares or checks versions.
             */
            public void setVer(String ver) {
                this.ver = ver;
            }

            public void setWallet(List<String> wallet) {
                this.wallet = wallet;
            }
        }
    }
}
