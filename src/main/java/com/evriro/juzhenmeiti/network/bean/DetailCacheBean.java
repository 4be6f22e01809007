/*
 * Cached entry stored by DetailCacheBeanDao: a text id, its JSON payload and an optional stop
 * time. The three fields map to the ID, JSON and STOP_TIME columns.
 */
package com.evriro.juzhenmeiti.network.bean;

public class DetailCacheBean {
  /**
   * 文件id
   */
  private String id;
  /**
   * 文件对应的数据
   */
  private String json;
  /**
   * Boxed so it can hold SQL NULL. The DAO writes and reads null for an unset value instead of 0.
   */
  private Long stopTime;

  public DetailCacheBean() {
  }

  public DetailCacheBean(String id, String json, Long stopTime) {
    this.id = id;
    this.json = json;
    this.stopTime = stopTime;
  }

  public String getId() {
    return this.id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getJson() {
    return this.json;
  }

  public void setJson(String json) {
    this.json = json;
  }

  public Long getStopTime() {
    return this.stopTime;
  }

  public void setStopTime(Long stopTime) {
    this.stopTime = stopTime;
  }
}
