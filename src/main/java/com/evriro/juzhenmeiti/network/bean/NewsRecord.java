/*
 * Plain entity for the NEWS_RECORD table. NewsRecordDao builds it with the four-argument
 * constructor when it reads a row, or refills an existing one through the setters. All four fields
 * are strings, and the paging marks are kept as text as well.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * Cached home feed page of one home class: channelCode (the class id, or the id plus "page" for
 * the saved page sizes) is the primary key, json the raw response, and next_behot_time and
 * first_time the paging marks that came with it.
 */
public class NewsRecord {
  private String channelCode;
  private String json;
  private String next_behot_time;
  private String first_time;

  /**
   * Leaves all fields null. channelCode must be set before the record can be saved, because the
   * table's key column is NOT NULL.
   */
  public NewsRecord() {
  }

  public NewsRecord(String channelCode, String json, String next_behot_time, String first_time) {
    this.channelCode = channelCode;
    this.json = json;
    this.next_behot_time = next_behot_time;
    this.first_time = first_time;
  }

  public String getChannelCode() {
    return this.channelCode;
  }

  public void setChannelCode(String channelCode) {
    this.channelCode = channelCode;
  }

  public String getJson() {
    return this.json;
  }

  public void setJson(String json) {
    this.json = json;
  }

  public String getNext_behot_time() {
    return this.next_behot_time;
  }

  public void setNext_behot_time(String next_behot_time) {
    this.next_behot_time = next_behot_time;
  }

  public String getFirst_time() {
    return this.first_time;
  }

  public void setFirst_time(String first_time) {
    this.first_time = first_time;
  }
}
