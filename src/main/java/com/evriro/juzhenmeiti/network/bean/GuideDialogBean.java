/*
 * Holds one guide dialog record, which arrives as the tips field of HomeClassContentBean and is
 * stored in, and restored from, the GUIDE_DIALOG_BEAN table by GuideDialogBeanDao. The DAO reads
 * and writes every field through these getters and setters, and it builds restored rows with the
 * full constructor. Its column layout therefore follows the order in which the fields are declared
 * here. Boxed Long and Integer fields can be null and are stored as SQL NULL. The int and boolean
 * fields always have a value and are written even when they were never set.
 */
package com.evriro.juzhenmeiti.network.bean;

public class GuideDialogBean {
    /**
     * Used by GuideDialogBeanDao as the primary key, so two beans with the same display_id map to
     * the same table row.
     */
    private String display_id; // 资源id
    private String display_info; // 广告信息
    private int display_type;
    private int display_duration; // 泡泡显示时长
    private int display_fmt;      // 资源格式
    private int display_close;    // 关闭类型
    private String web_url;       // 跳转url
    private String open_url;      // app跳转url
    private String download_url;  // app下载url
    /**
     * Nullable: a null created is not bound by the DAO and reads back as null, not 0.
     */
    private Long created;
    private Long expire_ts;       // 过期时间
    private Integer repeat;       // 重复次数
    private String clsssId;       //子班级ID
  /**
   * Stored by the DAO as 1 for true and 0 for false in a NOT NULL column, so it always round-trips
   * as a plain boolean.
   */
  private boolean isVisible;
    /**
     * Nullable like created; the DAO writes it as the last column (parameter 15).
     */
    private Long visibleTime;
    /**
     * The parameter order matches the column order that GuideDialogBeanDao.readEntity passes in,
     * from display_id at offset 0 to visibleTime at offset 14. Reordering these parameters without
     * changing readEntity would assign cursor values to the wrong fields.
     */
    public GuideDialogBean(String display_id, String display_info, int display_type, int display_duration, int display_fmt,
                           int display_close, String web_url, String open_url, String download_url, Long created, Long expire_ts, Integer repeat, String clsssId, boolean isVisible, Long visibleTime) {
        this.display_id = display_id;
        this.display_info = display_info;
        this.display_type = display_type;
        this.display_duration = display_duration;
        this.display_fmt = display_fmt;
        this.display_close = display_close;
        this.web_url = web_url;
        this.open_url = open_url;
        this.download_url = download_url;
        this.created = created;
        this.expire_ts = expire_ts;
        this.repeat = repeat;
        this.clsssId = clsssId;
        this.isVisible = isVisible;
        this.visibleTime = visibleTime;
    }
    /**
     * Leaves every field at its default: null for the String and boxed fields, 0 for the ints and
     * false for isVisible.
     */
    public GuideDialogBean() {
    }
    public String getClsssId() {
		return this.clsssId;
	}
	public Long getCreated() {
        return created;
}
    public int getDisplay_close() {
        return display_close;
    }
    public int getDisplay_duration() {
        return display_duration;
    }
    public int getDisplay_fmt() {
        return display_fmt;
    }
    public String getDisplay_id() {
        return display_id;
    }
    public String getDisplay_info() {
        return display_info;
    }
    public int getDisplay_type() {
        return display_type;
    }
    public String getDownload_url() {
        return download_url;
    }
    public Long getExpire_ts() {
        return expire_ts;
    }
    /**
     * The DAO reads the flag through this getter name and writes it back through setIsVisible, so
     * both names must stay paired.
     */
    public boolean getIsVisible() {
		return this.isVisible;
	}
    public String getOpen_url() {
        return open_url;
    }
    public Integer getRepeat() {
		return this.repeat;
	}
    public Long getVisibleTime() {
		return this.visibleTime;
	}

	public String getWeb_url() {
        return web_url;
    }
    public void setClsssId(String clsssId) {
		this.clsssId = clsssId;
	}

	public void setCreated(Long created) {
        this.created = created;
}

    public void setDisplay_close(int display_close) {
        this.display_close = display_close;
    }
    public void setDisplay_duration(int display_duration) {
        this.display_duration = display_duration;
    }
    public void setDisplay_fmt(int display_fmt) {
        this.display_fmt = display_fmt;
    }
    public void setDisplay_id(String display_id) {
        this.display_id = display_id;
    }
    public void setDisplay_info(String display_info) {
        this.display_info = display_info;
    }
    public void setDisplay_type(int display_type) {
        this.display_type = display_type;
    }
    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
    public void setExpire_ts(Long expire_ts) {
        this.expire_ts = expire_ts;
    }
    public void setIsVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}
    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }
	public void setRepeat(Integer repeat) {
		this.repeat = repeat;
	}
	public void setVisibleTime(Long visibleTime) {
		this.visibleTime = visibleTime;
	}

	public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }


}
