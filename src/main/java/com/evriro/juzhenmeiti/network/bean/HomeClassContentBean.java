/*
 * Holds one page of class content as a Serializable result. It carries the count, the
 * errcode/errmsg pair, the paging fields has_more, first_time and next_behot_time, the item list
 * and an optional tips object. Every field is a plain getter/setter pair with no validation. The
 * paging markers are kept as strings exactly as they were set.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeClassContentBean implements Serializable {
  private int count;
  private String errmsg;
  private int errcode;
  private boolean has_more;
  private String first_time;
  private String next_behot_time;
  /**
   * Stays null until set; callers iterating it need a null check.
   */
  private ArrayList<HomeClassContentData> data;
  /**
   * The same GuideDialogBean type that GuideDialogBeanDao persists, so a tips object received here
   * can be stored directly.
   */
  private GuideDialogBean tips;

  public int getCount() {
    return count;
  }

  public String getErrmsg() {
    return errmsg;
  }

  public int getErrcode() {
    return errcode;
  }

  public boolean isHas_more() {
    return has_more;
  }

  public String getFirst_time() {
    return first_time;
  }

  public String getNext_behot_time() {
    return next_behot_time;
  }

  public ArrayList<HomeClassContentData> getData() {
    return data;
  }

  public GuideDialogBean getTips() {
    return tips;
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

  public void setHas_more(boolean has_more) {
    this.has_more = has_more;
  }

  public void setFirst_time(String first_time) {
    this.first_time = first_time;
  }

  public void setNext_behot_time(String next_behot_time) {
    this.next_behot_time = next_behot_time;
  }

  public void setData(ArrayList<HomeClassContentData> data) {
    this.data = data;
  }

  public void setTips(GuideDialogBean tips) {
    this.tips = tips;
  }
}
