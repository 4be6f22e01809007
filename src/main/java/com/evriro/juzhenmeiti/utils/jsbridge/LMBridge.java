/*
 * Exposes two script-callable methods to a WebView page and hands each call, unchanged, to the
 * JsBridge given at construction.
 */
package com.evriro.juzhenmeiti.utils.jsbridge;

import android.webkit.JavascriptInterface;

import app.jsbridge.JsBridge;

/**
 * The object a page's script sees as window.LMJSBridge: each message (handler name, its data as JSON
 * text, the callback id) goes to the bridge that handles it; registerHandler keeps the page's handler
 * for an event.
 */
public class LMBridge {
    private final JsBridge bridge;

    public LMBridge(JsBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * The page's script can reach only methods marked with this annotation, and the WebView calls
     * them on a background thread, not the main thread.
     */
    @JavascriptInterface
    public void postMessage(String handlerName, String data, String callbackId) {
        bridge.handlePostMessage(handlerName, data, callbackId);
    }

    /** A handler the page registers for an event of the app (menu:share:*, onVoiceRecordEnd, onVoicePlayEnd). */
    @JavascriptInterface
    public void registerHandler(String handlerName, String data, String callbackId) {
        bridge.handleRegisterHandler(handlerName, data, callbackId);
    }
}
