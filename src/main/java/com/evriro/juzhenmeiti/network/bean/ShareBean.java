/*
 * Holds a label and an int icon id with no logic; the two-argument constructor sets both, and the
 * setters can change them later.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * One share target in a share dialog: its label and icon resource.
 */
public class ShareBean {
    private String shareName;
    private int shareImg;

    /**
     * Leaves the label null and the icon 0 until the setters run.
     */
    public ShareBean() {
    }

    public ShareBean(String shareName, int shareImg) {
        this.shareName = shareName;
        this.shareImg = shareImg;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public int getShareImg() {
        return shareImg;
    }

    public void setShareImg(int shareImg) {
        this.shareImg = shareImg;
    }
}
