/*
 * Mutable holder for four independent long values, a token_time and retoken_time pair plus a
 * second token_time1 and retoken_time1 pair; each starts at 0, and each accessor reads or writes
 * one field with no validation or link between them.
 */
package com.evriro.juzhenmeiti.network.bean;

public class DictTokenBean {

    private long token_time;
    private long retoken_time;
    private long token_time1;
    private long retoken_time1;

    public long getRetoken_time() {
        return retoken_time;
    }

    public long getRetoken_time1() {
        return retoken_time1;
    }

    public long getToken_time() {
        return token_time;
    }

    public long getToken_time1() {
        return token_time1;
    }

    public void setRetoken_time(long retoken_time) {
        this.retoken_time = retoken_time;
    }

    public void setRetoken_time1(long retoken_time1) {
        this.retoken_time1 = retoken_time1;
    }

    public void setToken_time(long token_time) {
        this.token_time = token_time;
    }

    public void setToken_time1(long token_time1) {
        this.token_time1 = token_time1;
    }
}
