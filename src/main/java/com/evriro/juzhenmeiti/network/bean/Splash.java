/*
 * Serializable record of one splash entry. It is created either through the full constructor or
 * empty and then filled through setters. Besides the fixed fields it carries isVisible and
 * visibleTime, which the setters allow to change after creation.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;

public class Splash implements Serializable {
    /**
     * A fixed value keeps serialized copies readable after the class changes, as long as the
     * fields stay compatible.
     */
    static final long serialVersionUID = -15515456L;

    private String id;  //广告的ID
    private long expire_ts;
    private String url;
    private int repeat;
    private String open_url;
    private int skip_btn;
    private String title;
    private boolean isVisible;  //是否已显示
    /**
     * A boxed Long, so both it and visibleTime can be null. Unboxing a null into a long throws
     * NullPointerException.
     */
    private Long splash_interval;
    private String splash_id;
    private Long visibleTime;

    /**
     * The parameter order differs from the field order: id, splash_id, title, url, expire_ts,
     * splash_interval, repeat, skip_btn, open_url, isVisible, visibleTime. Positional calls must
     * follow this list.
     */
    public Splash(String id, String splash_id, String title, String url,
                  long expire_ts, Long splash_interval, int repeat, int skip_btn,
                  String open_url, boolean isVisible, Long visibleTime) {
        this.id = id;
        this.splash_id = splash_id;
        this.title = title;
        this.url = url;
        this.expire_ts = expire_ts;
        this.splash_interval = splash_interval;
        this.repeat = repeat;
        this.skip_btn = skip_btn;
        this.open_url = open_url;
        this.isVisible = isVisible;
        this.visibleTime = visibleTime;
    }

    public Splash() {
    }

    public long getExpire_ts() {
        return expire_ts;
    }

    public String getId() {
        return id;
    }

    /**
     * Named getIsVisible rather than isIsVisible, and paired with setIsVisible.
     */
    public boolean getIsVisible() {
        return isVisible;
    }

    public String getOpen_url() {
        return open_url;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getSkip_btn() {
        return skip_btn;
    }

    public String getSplash_id() {
        return splash_id;
    }

    public Long getSplash_interval() {
        return splash_interval;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Long getVisibleTime() {
        return visibleTime;
    }

    public void setExpire_ts(long expire_ts) {
        this.expire_ts = expire_ts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setSkip_btn(int skip_btn) {
        this.skip_btn = skip_btn;
    }

    public void setSplash_id(String splash_id) {
        this.splash_id = splash_id;
    }

    public void setSplash_interval(Long splash_interval) {
        this.splash_interval = splash_interval;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisibleTime(Long visibleTime) {
        this.visibleTime = visibleTime;
    }

}
