/*
 * Carries only the id; the no-argument constructor leaves it null, so subscribers should check it
 * before comparing.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * EventBus event: the media with this id changed.
 */
public class UpdateMediaData {
    private String mediaId;

    public UpdateMediaData() {
    }

    public UpdateMediaData(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
