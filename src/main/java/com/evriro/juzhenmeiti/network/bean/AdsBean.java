/*
 * Holds one advertisement's data as plain fields with getters and setters and no checks. The
 * cover, area, place and type are single strings, while the H5 addresses, share entries and video
 * addresses are lists; any of them is null until set.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

public class AdsBean {
    private String area;
    private String cls;             //广告类型
    private String cover;           //封面图
    private List<String> h5_url;    //广告H5地址
    private String place;
    private List<String> share;
    /**
     * A list rather than one string, so an ad can carry several video addresses; callers must
     * handle both null and empty.
     */
    private List<String> url;       //视频地址

    public String getArea() {
        return area;
    }

    public String getCls() {
        return cls;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getH5_url() {
        return h5_url;
    }

    public String getPlace() {
        return place;
    }

    public List<String> getShare() {
        return share;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCls(String cls) {
        this.cls = cls;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setH5_url(List<String> h5_url) {
        this.h5_url = h5_url;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setShare(List<String> share) {
        this.share = share;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
