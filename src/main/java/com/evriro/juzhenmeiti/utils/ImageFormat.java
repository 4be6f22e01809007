/*
 * Enumerates the JPG, PNG and GIF formats plus an UNKNOWN constant.
 */
package com.evriro.juzhenmeiti.utils;

public enum ImageFormat {
    JPG,
    PNG,
    GIF,
    UNKNOWN
}
