/*
 * Response with in and direct_in totals and a list of per-item rows, each holding an item label, a
 * count, an amount and a direct_amount. Every money-like value is a String, so callers parse it
 * themselves; only count is numeric and defaults to 0.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

public class LowerContributionBean {
    private int errcode;
    private String errmsg;
    private String in;
    private String direct_in;
    private List<LowerContributionData> data;

    /**
     * Static, so rows can be created or filled without a LowerContributionBean instance, and a row
     * keeps no reference to its response.
     */
    public static class LowerContributionData {

        /**
         * Kept as text, so a value such as 12.50 keeps its trailing zero; arithmetic needs parsing
         * first.
         */
        private String amount;
        private int count;
        private String item;
        private String direct_amount;

        public String getAmount() {
            return amount;
        }

        public int getCount() {
            return count;
        }

        public String getDirect_amount() {
            return direct_amount;
        }

        public String getItem() {
            return item;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDirect_amount(String direct_amount) {
            this.direct_amount = direct_amount;
        }

        public void setItem(String item) {
            this.item = item;
        }
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getIn() {
        return in;
    }

    public String getDirect_in() {
        return direct_in;
    }

    public List<LowerContributionData> getData() {
        return data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public void setDirect_in(String direct_in) {
        this.direct_in = direct_in;
    }

    public void setData(List<LowerContributionData> data) {
        this.data = data;
    }
}
