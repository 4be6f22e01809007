/*
 * Handles the manifest.json download started by WebViewClientImpl: it applies the manifest, caches
 * the body and fetch time for the one-day check, and updates the capsule, ignoring all failures.
 */
package com.evriro.juzhenmeiti.ui.web

import app.config.ParamsCache
import app.callback.HttpCallback
import okhttp3.Call as HttpCall

class ManifestLoadCallback(private val activity: BaseWebviewActivity) : HttpCallback() {

    override fun onResponse(value: String?, id: Int) {
        try {
            activity.applyManifest(value)
            ParamsCache.put("webManifestBean", value)
            ParamsCache.put("webManifestTime", System.currentTimeMillis())
            activity.updateCapsule()
        } catch (exception: Exception) {
        }
    }

    override fun onError(call: HttpCall?, e: Exception?, id: Int) {
    }
}
