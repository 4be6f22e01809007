/*
 * Plain counter holder whose four values are boxed Integers, so a counter the reply leaves out
 * stays null rather than 0, and code that unboxes one must check for null first or get a
 * NullPointerException.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;

/**
 * Counters of a content item.
 */
public class NumBean implements Serializable {
    private Integer read;
    private Integer like;
    private Integer share;
    private Integer user;

    public Integer getRead() {
        return read;
    }

    public void setRead(Integer read) {
        this.read = read;
    }

    public Integer getLike() {
        return like;
    }

    public void setLike(Integer like) {
        this.like = like;
    }

    public Integer getShare() {
        return share;
    }

    public void setShare(Integer share) {
        this.share = share;
    }

    public Integer getUser() {
        return user;
    }

    public void setUser(Integer user) {
        this.user = user;
    }
}
