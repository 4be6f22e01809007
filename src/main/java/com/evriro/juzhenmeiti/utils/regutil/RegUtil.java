/*
 * Reads the stored invite code.
 */
package com.evriro.juzhenmeiti.utils.regutil;

import android.content.Context;

import app.config.LoginCache;

/**
 * The invite code (icode) the user came with: kept in LoginCache when a scan or the invite page
 * hands one over, and sent along with registration and login. Empty when there is none.
 */
public class RegUtil {

    /**
     * Falls back to an empty string when nothing is cached; the cast assumes any stored value is a
     * String.
     */
    public static String getIcode(Context context) {
        return (String) LoginCache.get("icode", "");
    }
}
