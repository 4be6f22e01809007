/*
 * Serializable holder for an author's identity and display data: id, rid, names, logo, an
 * auth_state flag and a person value that starts at 1. Getters and setters only read and write
 * fields. Equality and hashing are built from the same five fields, id, logo, nick_name, full_name
 * and auth_state, so the two stay consistent for hash-based collections.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.Objects;

public class AuthorBean implements Serializable {
  private int auth_state;
  private String full_name;
  private String id;
  private String logo;
  private String nick_name;
  /**
   * Starts at 1 rather than the int default of 0, so a new instance whose setter is never called
   * reports 1.
   */
  private int person = 1;
  private String rid;

  /**
   * Only auth_state, id, logo, nick_name and full_name are compared. For example, two authors that
   * share those five values but have rid "a" and "b", or person 1 and 2, compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AuthorBean that = (AuthorBean) o;
    return auth_state == that.auth_state
        && Objects.equals(id, that.id)
        && Objects.equals(logo, that.logo)
        && Objects.equals(nick_name, that.nick_name)
        && Objects.equals(full_name, that.full_name);
  }

  public int getAuth_state() {
    return auth_state;
  }

  public String getFull_name() {
    return full_name;
  }

  public String getId() {
    return id;
  }

  public String getLogo() {
    return logo;
  }

  public String getNick_name() {
    return nick_name;
  }

  public int getPerson() {
    return person;
  }

  public String getRid() {
    return rid;
  }

  /**
   * Hashes the same five fields that equals compares, so equal instances always produce equal hash
   * codes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(id, logo, nick_name, full_name, auth_state);
  }

  public void setAuth_state(int auth_state) {
    this.auth_state = auth_state;
  }

  public void setFull_name(String full_name) {
    this.full_name = full_name;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public void setNick_name(String nick_name) {
    this.nick_name = nick_name;
  }

  public void setPerson(int person) {
    this.person = person;
  }

  public void setRid(String rid) {
    this.rid = rid;
  }
}
