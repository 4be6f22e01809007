/*
 * Represents one content item, shared by HistoryBean and HomeClassContentBean lists. Alongside the
 * fields set through its setters, it carries two local flags, isSelect and isVisibility, which
 * have their own setters. equals and hashCode compare every field, including those two flags and
 * the nested bean objects. Toggling a flag therefore changes both equality and hash code. An
 * instance used as a HashMap key or HashSet element must not have its flags changed while it is
 * stored.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.Objects;

public class HomeClassContentData implements Serializable {
  private String _id;
  private String idcode;
  private long created;// 创建时间
  private long timestamp;
  private AuthorBean author;
  private ContentBean content;
  private UserStatusBean user_status;
  /**
   * Has the same type as the enclosing class, so equals and hashCode recurse into it. A chain of
   * contract items is compared all the way down.
   */
  private HomeClassContentData contract;
  private RewardBean reward;
  private NumBean num;
  private String label;
  /**
   * Boxed, so an absent style is null, not 0; Objects.equals in equals treats two nulls as equal.
   */
  private Integer cell_style;
  private StyleJsBean style_js;
  private String sid;
  /**
   * Defaults to false and is changed only through setSelect; equals and hashCode include it.
   */
  private boolean isSelect;

  public boolean isSelect() {
    return isSelect;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }

  /**
   * Explicitly starts false; like isSelect, it takes part in equals and hashCode.
   */
  private boolean isVisibility = false;

  public boolean isVisibility() {
    return isVisibility;
  }

  public void setVisibility(boolean visibility) {
    isVisibility = visibility;
  }

  public String get_id() {
    return _id;
  }

  public String getIdcode() {
    return idcode;
  }

  public long getCreated() {
    return created;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public AuthorBean getAuthor() {
    return author;
  }

  public ContentBean getContent() {
    return content;
  }

  public UserStatusBean getUser_status() {
    return user_status;
  }

  public HomeClassContentData getContract() {
    return contract;
  }

  public RewardBean getReward() {
    return reward;
  }

  public NumBean getNum() {
    return num;
  }

  public String getLabel() {
    return label;
  }

  public Integer getCell_style() {
    return cell_style;
  }

  public StyleJsBean getStyle_js() {
    return style_js;
  }

  public String getSid() {
    return sid;
  }

  public void set_id(String _id) {
    this._id = _id;
  }

  public void setIdcode(String idcode) {
    this.idcode = idcode;
  }

  public void setCreated(long created) {
    this.created = created;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setAuthor(AuthorBean author) {
    this.author = author;
  }

  public void setContent(ContentBean content) {
    this.content = content;
  }

  public void setUser_status(UserStatusBean user_status) {
    this.user_status = user_status;
  }

  public void setContract(HomeClassContentData contract) {
    this.contract = contract;
  }

  public void setReward(RewardBean reward) {
    this.reward = reward;
  }

  public void setNum(NumBean num) {
    this.num = num;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setCell_style(Integer cell_style) {
    this.cell_style = cell_style;
  }

  public void setStyle_js(StyleJsBean style_js) {
    this.style_js = style_js;
  }

  public void setSid(String sid) {
    this.sid = sid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    HomeClassContentData that = (HomeClassContentData) o;
    // Primitive fields are compared with == first. The object fields use Objects.equals, so two
    // null values match, and nested beans match only as far as their own equals methods allow. For
    // example, two items with the same _id but different isSelect values are not equal.
    return created == that.created &&
        timestamp == that.timestamp &&
        isSelect == that.isSelect &&
        isVisibility == that.isVisibility &&
        Objects.equals(_id, that._id) &&
        Objects.equals(idcode, that.idcode) &&
        Objects.equals(author, that.author) &&
        Objects.equals(content, that.content) &&
        Objects.equals(user_status, that.user_status) &&
        Objects.equals(contract, that.contract) &&
        Objects.equals(reward, that.reward) &&
        Objects.equals(num, that.num) &&
        Objects.equals(label, that.label) &&
        Objects.equals(cell_style, that.cell_style) &&
        Objects.equals(style_js, that.style_js) &&
        Objects.equals(sid, that.sid);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal items always produce the same hash.
    // Objects.hash boxes the primitives before combining them.
    return Objects.hash(_id, idcode, created, timestamp, author, content, user_status, contract, reward, num, label, cell_style, style_js, sid, isSelect, isVisibility);
  }
}
