/*
 * Holds three share-text slots, place, invite and read, each with a description and a title. It
 * has only getters and setters, and any slot stays null until set.
 */
package com.evriro.juzhenmeiti.network.bean;

public class DictShareBean {

  /**
   * place : {"desc":"desc","title":"title"}
   * invite : {"desc":"desc","title":"title"}
   * read : {"desc":"desc","title":"title"}
   */

  private DictShareData place;
  private DictShareData invite;
  private DictShareData read;

  public DictShareData getInvite() {
    return invite;
  }

  public DictShareData getPlace() {
    return place;
  }

  public DictShareData getRead() {
    return read;
  }

  public void setInvite(DictShareData invite) {
    this.invite = invite;
  }

  public void setPlace(DictShareData place) {
    this.place = place;
  }

  public void setRead(DictShareData read) {
    this.read = read;
  }

  /**
   * Shared by all three slots, so each one carries the same desc and title pair.
   */
  public static class DictShareData {
    /**
     * desc : desc
     * title : title
     */

    private String desc;
    private String title;

    public String getDesc() {
      return desc;
    }

    public String getTitle() {
      return title;
    }

    public void setDesc(String desc) {
      this.desc = desc;
    }

    public void setTitle(String title) {
      this.title = title;
    }
  }
}
