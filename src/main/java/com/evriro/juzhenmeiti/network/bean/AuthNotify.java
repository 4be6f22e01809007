/*
 * Marker type with no fields, only a no-argument constructor.
 */
package com.evriro.juzhenmeiti.network.bean;

public final class AuthNotify {
  public AuthNotify() {
  }
}
