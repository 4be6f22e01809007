/*
 * Turns the uploaded images into a JSON array of their local absolute file paths and replies
 * success to the page's chooseImage call under localIds.
 */
package com.evriro.juzhenmeiti.ui.web

import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import org.json.JSONArray
import app.util2.ImageSelectHelper

class UploadResultCallback(
    private val activity: BaseWebviewActivity,
    private val callbackId: String?,
    private val handlerName: String?
) : ImageSelectHelper.Callback {
    override fun onResult(result: ArrayList<UploadFileBean>) {
        val paths = JSONArray()
        result.forEach { bean ->
            paths.put(bean.file.absolutePath)
        }
        activity.shareData?.sendCallbackResultWithValue(
            callbackId, handlerName, "success", "localIds", paths
        )
    }
}
