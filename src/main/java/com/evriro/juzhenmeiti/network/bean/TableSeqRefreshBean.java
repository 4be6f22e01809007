/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.evriro.juzhenmeiti.network.bean;

public final class TableSeqRefreshBean {
}
