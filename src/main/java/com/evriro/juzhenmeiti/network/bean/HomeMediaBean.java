/*
 * Holds one page of media results: a List of HomeMediaData plus the paging markers first_id,
 * next_id and has_more, a count, and an errcode/errmsg pair. All fields are plain getter/setter
 * pairs with no validation. data is null until setData is called.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

public class HomeMediaBean {
  private String first_id;
  private String next_id;
  private boolean has_more;
  private int count;
  private String errmsg;
  private int errcode;
  /**
   * Declared as a List, so any List implementation can be set here; the order is whatever the
   * caller supplies.
   */
  private List<HomeMediaData> data;

  public String getFirst_id() {
    return first_id;
  }

  public String getNext_id() {
    return next_id;
  }

  public boolean isHas_more() {
    return has_more;
  }

  public int getCount() {
    return count;
  }

  public String getErrmsg() {
    return errmsg;
  }

  public int getErrcode() {
    return errcode;
  }

  public List<HomeMediaData> getData() {
    return data;
  }

  public void setFirst_id(String first_id) {
    this.first_id = first_id;
  }

  public void setNext_id(String next_id) {
    this.next_id = next_id;
  }

  public void setHas_more(boolean has_more) {
    this.has_more = has_more;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setErrmsg(String errmsg) {
    this.errmsg = errmsg;
  }

  public void setErrcode(int errcode) {
    this.errcode = errcode;
  }

  public void setData(List<HomeMediaData> data) {
    this.data = data;
  }
}
