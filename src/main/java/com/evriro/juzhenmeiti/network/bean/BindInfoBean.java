/*
 * Reply shape for an account's bind info: errcode, errmsg and a data payload. The payload holds a
 * name plus an optional WeChat-style block (wx, keyed by openid) and an Alipay-style block (ali,
 * keyed by ali_id). Each nested block carries a nickname, gender and head image URL. All classes
 * are plain getter/setter holders with no logic, so any check of errcode or null blocks is left to
 * the caller.
 */
package com.evriro.juzhenmeiti.network.bean;

public class BindInfoBean {

  /**
   * errcode : 0
   * errmsg :
   * data : {"name":"超级管理员","wx":{"nick_name":"1","openid":"1","gender":1,"headurl":"1"},"ali":{"nick_name":"1","ali_id":"1","gender":1,"headurl":"1"}}
   */

  private int errcode;
  private String errmsg;
  /**
   * Stays null until set, so callers read getData() before reaching into wx or ali.
   */
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public int getErrcode() {
    return errcode;
  }

  public String getErrmsg() {
    return errmsg;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public void setErrcode(int errcode) {
    this.errcode = errcode;
  }

  public void setErrmsg(String errmsg) {
    this.errmsg = errmsg;
  }

  /**
   * Groups the display name with the two linked-account blocks. Either block may be null when it
   * was never set.
   */
  public static class DataBean {
    /**
     * name : 超级管理员
     * wx : {"nick_name":"1","openid":"1","gender":1,"headurl":"1"}
     * ali : {"nick_name":"1","ali_id":"1","gender":1,"headurl":"1"}
     */

    private String name;
    /**
     * The wx and ali blocks share nickname, gender and headurl, but they differ in their id field:
     * openid here, ali_id in AliBean.
     */
    private WxBean wx;
    private AliBean ali;

    public AliBean getAli() {
      return ali;
    }

    public String getName() {
      return name;
    }

    public WxBean getWx() {
      return wx;
    }

    public void setAli(AliBean ali) {
      this.ali = ali;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setWx(WxBean wx) {
      this.wx = wx;
    }

    /**
     * Linked WeChat account details. gender is a plain int, so it reads 0 until it is set.
     */
    public static class WxBean {
      /**
       * nick_name : 1
       * openid : 1
       * gender : 1
       * headurl : 1
       */

      private String nick_name;
      private String openid;
      private int gender;
      private String headurl;

      public int getGender() {
        return gender;
      }

      public String getHeadurl() {
        return headurl;
      }

      public String getNick_name() {
        return nick_name;
      }

      public String getOpenid() {
        return openid;
      }

      public void setGender(int gender) {
        this.gender = gender;
      }

      public void setHeadurl(String headurl) {
        this.headurl = headurl;
      }

      public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
      }

      public void setOpenid(String openid) {
        this.openid = openid;
      }
    }

    /**
     * Linked Alipay account details, with the same layout as WxBean except that ali_id takes the
     * place of openid.
     */
    public static class AliBean {
      /**
       * nick_name : 1
       * ali_id : 1
       * gender : 1
       * headurl : 1
       */

      private String nick_name;
      private String ali_id;
      private int gender;
      private String headurl;

      public String getAli_id() {
        return ali_id;
      }

      public int getGender() {
        return gender;
      }

      public String getHeadurl() {
        return headurl;
      }

      public String getNick_name() {
        return nick_name;
      }

      public void setAli_id(String ali_id) {
        this.ali_id = ali_id;
      }

      public void setGender(int gender) {
        this.gender = gender;
      }

      public void setHeadurl(String headurl) {
        this.headurl = headurl;
      }

      public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
      }
    }
  }
}
