/*
 * Wraps one QuestionData together with an int status code and a message string, with plain getters
 * and setters and no logic. QuestionData keeps a subject, a qs string, several int settings, a
 * usable flag, a type and a nested list of option strings.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

public class QuestionBean {

    /**
     * Null until set, so callers should check it before reading QuestionData fields.
     */
    private QuestionData data;
    private int errcode;
    private String errmsg;

    public QuestionData getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(QuestionData data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }


    public static class QuestionData {

        private String subject;
        private String qs;
        private int state;
        /**
         * These int fields default to 0 and the usable flag defaults to false when never set, so a
         * zero cannot be told apart from a missing value.
         */
        private int max_ts;
        private int min_ts;
        private int per_ts;
        private int max_per;
        private boolean usable;
        private int type;

        /**
         * A list of lists in which each inner list is one group of strings, so
         * getOptions().get(i).get(j) reads item j of group i. Either level may be null when unset.
         */
        private List<List<String>> options;

        public int getMax_per() {
            return max_per;
        }

        public int getMax_ts() {
            return max_ts;
        }

        public int getMin_ts() {
            return min_ts;
        }

        public List<List<String>> getOptions() {
            return options;
        }

        public int getPer_ts() {
            return per_ts;
        }

        public String getQs() {
            return qs;
        }

        public int getState() {
            return state;
        }

        public String getSubject() {
            return subject;
        }

        public int getType() {
            return type;
        }

        /**
         * The boolean getter uses the is prefix, so bean tools see the property name as usable.
         */
        public boolean isUsable() {
            return usable;
        }

        public void setMax_per(int max_per) {
            this.max_per = max_per;
        }

        public void setMax_ts(int max_ts) {
            this.max_ts = max_ts;
        }

        public void setMin_ts(int min_ts) {
            this.min_ts = min_ts;
        }

        public void setOptions(List<List<String>> options) {
            this.options = options;
        }

        public void setPer_ts(int per_ts) {
            this.per_ts = per_ts;
        }

        public void setQs(String qs) {
            this.qs = qs;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsable(boolean usable) {
            this.usable = usable;
        }
    }
}
