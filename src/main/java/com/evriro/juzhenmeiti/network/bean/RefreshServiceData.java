/*
 * Declares an empty final class with no fields or methods.
 */
package com.evriro.juzhenmeiti.network.bean;

public final class RefreshServiceData {
}
