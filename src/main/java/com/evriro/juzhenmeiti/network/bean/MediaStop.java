/*
 * Holds two strings, mediaId and errMsg, set through setters after the no-argument constructor.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * EventBus event: a media was stopped, with its id and the reason shown.
 */
public class MediaStop {
    /**
     * mediaId stays null until setMediaId is called.
     */
    private String mediaId;
    private String errMsg;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
