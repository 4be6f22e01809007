package com.evriro.juzhenmeiti.network.bean;

/**
 * Cached home feed page: the key is the primary key, channelCode the home class it belongs to,
 * and json the raw response.
 */
public class NewsRecord {
  private String key;
  private String channelCode;
  private String title;
  private String json;

  public NewsRecord() {
  }

  public NewsRecord(String key, String channelCode, String title, String json) {
    this.key = key;
    this.channelCode = channelCode;
    this.title = title;
    this.json = json;
  }

  public String getKey() {
    return this.key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getChannelCode() {
    return this.channelCode;
  }

  public void setChannelCode(String channelCode) {
    this.channelCode = channelCode;
  }

  public String getTitle() {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getJson() {
    return this.json;
  }

  public void setJson(String json) {
    this.json = json;
  }
}
