/*
 * Static holder for one Context; both getters return the same field, which is null until assigned.
 */
package com.evriro.juzhenmeiti.application;

import android.content.Context;

/**
 * The application context for code that has none at hand (the preference caches, TokenManager...).
 * MainApplication sets it first thing in onCreate.
 */
public class AppContext {
    public static Context instance;

    public static Context getContext() {
        return instance;
    }

    public static Context getInstance() {
        return instance;
    }
}
