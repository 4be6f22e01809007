/*
 * Groups two settings objects, CashBean and ReleaseBean. Each exposes a name value, and
 * ReleaseBean adds a show flag, a max_count limit and a tips string.
 */
package com.evriro.juzhenmeiti.network.bean;

public class RealNamePermitBean {

    private CashBean cash;
    private ReleaseBean release;

    public CashBean getCash() {
        return cash;
    }

    public ReleaseBean getRelease() {
        return release;
    }

    public void setCash(CashBean cash) {
        this.cash = cash;
    }

    public void setRelease(ReleaseBean release) {
        this.release = release;
    }

    public static class CashBean {
        /**
         * A boxed Integer, so null means unset and differs from 0. Unboxing it into an int throws
         * NullPointerException when it is null.
         */
        private Integer name;

        public Integer getName() {
            return name;
        }

        public void setName(Integer name) {
            this.name = name;
        }
    }

    public static class ReleaseBean {

        private Integer name;
        /**
         * Primitive ints, unlike name, so they read as 0 when never set.
         */
        private int show;
        private int max_count;
        private String tips;

        public int getMax_count() {
            return max_count;
        }

        public Integer getName() {
            return name;
        }

        public int getShow() {
            return show;
        }

        public String getTips() {
            return tips;
        }

        public void setMax_count(int max_count) {
            this.max_count = max_count;
        }

        public void setName(Integer name) {
            this.name = name;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
