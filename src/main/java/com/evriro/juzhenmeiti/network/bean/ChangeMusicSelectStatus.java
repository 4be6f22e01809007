/*
 * Mutable pair of a theme name and a boxed selection flag.
 */
package com.evriro.juzhenmeiti.network.bean;

public final class ChangeMusicSelectStatus {
  private String theme;
  /**
   * Boxed, so isSelect() returns null until set. Unboxing that null into a boolean throws
   * NullPointerException.
   */
  private Boolean isSelect;

  public final String getTheme() {
    return theme;
  }

  public final Boolean isSelect() {
    return isSelect;
  }

  public final void setSelect(Boolean select) {
    isSelect = select;
  }

  public final void setTheme(String theme) {
    this.theme = theme;
  }
}
