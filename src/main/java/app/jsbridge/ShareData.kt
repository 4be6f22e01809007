/*
 * Bridges a WebView's JavaScript calls to native features by dispatching each posted handler name
 * to a local action or to the optional JsApiListener. Locally handled calls (API support check,
 * image and voice upload or download, network type, map opening, payment password) report back by
 * posting a Message to a main-looper Handler, which turns the message code into a success or fail
 * callback. The only exceptions are upload and download results, which call the callback senders
 * directly. Handler registrations from the page are recorded in handlerMap, where each menu share
 * registration and its matching update*ShareData entry evict each other.
 */
package app.jsbridge

import app.dialog.PayPasswordDialog
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebView
import com.evriro.juzhenmeiti.application.AppContext
import com.evriro.juzhenmeiti.network.bean.MapParamsBean
import com.evriro.juzhenmeiti.network.bean.PreviewImg
import com.evriro.juzhenmeiti.network.bean.UploadImgBean
import com.alibaba.android.arouter.launcher.ARouter
import app.config.AdsConfig
import app.util2.AppHolder
import app.util2.CacheDirUtils
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.utils.NetworkUtils
import okhttp3.Call
import java.io.File
import org.json.JSONObject
import app.api.ApiClient
import app.callback.FileCallback
import app.callback.HttpCallback

/**
 * js api 指定处理类
 */
class ShareData(webView: WebView) : JsBridge(webView) {

    /**
     * js api 对应的方法
     */
    interface JsApiListener {
        /**
         * 语音录音开始
         */
        fun startRecord(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 扫描二维码
         */
        fun scanQRCode(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 更新分享给朋友的内容
         */
        fun updateAppMessageShare(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 隐藏指定的菜单
         */
        fun hideMenuItems(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 验证是否可用js api
         */
        fun preVerifyJsApi(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 隐藏所有非基本功能按钮
         */
        fun hideAllNonBaseMenuItem(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 语音播放
         */
        fun playVoice(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 语音录音结束
         */
        fun stopRecord(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 删除指定menu
         */
        fun delMenuItems(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 关闭网页
         */
        fun closeWindow(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 选择图片
         */
        fun chooseImage(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 分享小程序
         */
        fun shareMpMessage(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 分享到某平台
         */
        fun shareToPlatform(handlerName: String?, data: String?, callbackId: String?, platform: String?)

        /**
         * 显示所有非基本功能按钮
         */
        fun showAllNonBaseMenuItem(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 分享QQ
         */
        fun shareQQ(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 显示指定menu
         */
        fun showMenuItems(handlerName: String?, data: String?, callbackId: String?)

        /**
         * QQ空间分享
         */
        fun shareQzone(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 显示menu
         */
        fun showOptionMenu(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 隐藏menu
         */
        fun hideOptionMenu(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 添加menu
         */
        fun addMenuItems(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 语音暂停播放
         */
        fun pauseVoice(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 语音停止播放
         */
        fun stopVoice(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 更新朋友圈分享内容
         */
        fun updateTimelineShare(handlerName: String?, data: String?, callbackId: String?)

        /**
         * 地理位置
         */
        fun geoLocation(handlerName: String?, data: String?, callbackId: String?)
    }

    /**
     * When this is null, every forwarded call is dropped, and this class sends no callback for
     * those calls either.
     */
    var jsApiListener: JsApiListener? = null
    // 编号，如果拥有多个则为数组
    val handlerMap: HashMap<String, ArrayList<WebHandlerData>> by lazy { HashMap<String, ArrayList<WebHandlerData>>() }
    /**
     * Bound to the main looper, so every reply routed through sendResult, sendResultWithKeyValue
     * or sendError is delivered on the main thread whatever thread queued it. The message code
     * picks the reply shape, and codes with no branch here are ignored without a reply.
     */
    private val messageHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val data = msg.data
            val callbackId = data.getString(CALLBACK_ID)
            val handlerName = data.getString(HANDLER_NAME)
            when (msg.what) {
                // Plain success with no value, used after openLocation, hideMenuItems and
                // showMenuItems.
                ACTIVITY_RECOVER -> {
                    sendCallbackResult(callbackId, handlerName, CALLBACK_SUCCESS, null, null)
                }
                // Maps each requested name to whether it appears in supportedApis, using an exact,
                // case-sensitive match. For example, ["chooseImage","foo"] gives
                // {"chooseImage":true,"foo":false}. Repeated names collapse into one key, and a
                // missing list gives "{}".
                CHECK_JS -> {
                    // 验证是否支持当前接口
                    val lists = data.getStringArrayList("jsApis")
                    val json = JSONObject()
                    lists?.forEach {
                        json.put(it, supportedApis.contains(it))
                    }
                    // The result object is sent as a JSON string under the key "checkResult".
                    sendCallbackResultWithValue(callbackId, handlerName, CALLBACK_SUCCESS, "checkResult", json.toString())
                }
                PARSE_ERROR -> {
                    // 错误
                    val errMsg = data.getString("errMsg")
                    // errMsg comes from the exception or server message and may be null.
                    sendCallbackResult(callbackId, handlerName, CALLBACK_FAIL, null, errMsg)
                }
                NETWORK_TYPE -> {
                    // Generic key/value success; only getNetworkType uses it here.
                    val key = data.getString(KEY)
                    val value = data.getString(VALUE)
                    sendCallbackResultWithValue(callbackId, handlerName, CALLBACK_SUCCESS, key, value)
                }
            }
        }
    }
    /**
     * Used only to answer checkJsApi. It does not decide which names handlePostMessage actually
     * dispatches, so the two must be kept in step by hand.
     */
    private val supportedApis = arrayListOf("preVerifyJSAPI", "closeWindow", "chooseImage", "imagePreview", "getBrandWCPayRequest",
            "hideOptionMenu", "showOptionMenu", "hideAllNonBaseMenuItem", "showAllNonBaseMenuItem", "addMenuItems",
            "delMenuItems", "sendAppMessage", "shareTimeline", "shareQQ", "shareQZone", "updateAppMessageShareData",
            "updateTimelineShareData", "checkJsApi", "uploadImage", "downloadImage", "getNetworkType",
            "openLocation", "geoLocation", "hideMenuItems", "showMenuItems", "scanQRCode", "startRecord",
            "stopRecord", "playVoice", "pauseVoice", "stopVoice", "uploadVoice", "downloadVoice",
            "menu:share:mpmessage", "menu:share:appmessage", "menu:share:timeline", "menu:share:qq",
            "menu:share:QZone", "onVoiceRecordEnd", "onVoicePlayEnd")

    /**
     * Dispatches on the exact handler name. A name with no branch falls through silently, with no
     * callback sent. Most branches catch their own exceptions and turn them into a fail reply
     * through sendError.
     */
    override fun handlePostMessage(handlerName: String?, data: String?, callbackId: String?) {
        "handlerName:$handlerName    data:$data    callbackId:$callbackId"
        if (handlerName == null) return
        when (handlerName) {
            "checkJsApi" -> {
                // 判断当前客户端版本是否支持指定JS接口
                try {
                    // Malformed data throws here and ends in a fail reply from the catch below.
                    val jsonObject = JSONObject(data)
                    val jsApiList = jsonObject.getString("jsApiList")
                    val jsonList = JsonUtils.parseList(jsApiList, String::class.java)
                    val message = Message()
                    message.what = CHECK_JS
                    val bundle = Bundle()
                    bundle.putString(HANDLER_NAME, handlerName)
                    bundle.putString(CALLBACK_ID, callbackId)
                    // The cast throws if the parsed list is not an ArrayList; that is caught like
                    // a parse error.
                    bundle.putStringArrayList("jsApis", jsonList as ArrayList<String>)
                    message.data = bundle
                    // The reply is queued rather than sent directly, so it goes out on the main
                    // thread.
                    messageHandler.sendMessage(message)
                } catch (e: Exception) {
                    sendError(PARSE_ERROR, handlerName, callbackId, e.message)
                }
            }
            "chooseImage" -> {
                jsApiListener?.chooseImage(handlerName, data, callbackId)
            }
            "imagePreview" -> {
                // 预览图片
                val previewImg = JsonUtils.parseObject(data, PreviewImg::class.java)
                val urls = previewImg?.urls
                var position = 0
                // position ends on the last index whose URL equals current. For example, urls
                // [a,b,a] with current a gives 2. It stays 0 when nothing matches or urls is null.
                urls?.forEachIndexed { index, url ->
                    if (url == previewImg.current) {
                        position = index
                    }
                }
                ARouter.getInstance().build("/app/PictureViewActivity")
                        .withStringArrayList("imgs", urls)
                        .withInt("position", position).navigation()
            }
            "getBrandWCPayRequest" -> {
                // Distinguishes a confirmed password from a cancel. The confirm listener clears
                // the flag before calling dismiss(), so the dismiss listener then skips the cancel
                // reply. Clearing it after dismiss() could send both a success and a cancel.
                var isDismiss = true
                // The dialog is created and shown inside runOnUiThread, so it runs on the
                // activity's UI thread regardless of the calling thread.
                AppHolder.getInstance().getActivity().runOnUiThread {
                    val inputPayPasswordDialog = PayPasswordDialog(AppHolder.getInstance().getActivity(), "1000", "")
                    inputPayPasswordDialog.show()
                    inputPayPasswordDialog.setListener {
                        isDismiss = false
                        inputPayPasswordDialog.dismiss()
                        // Success carries no payload back to the page.
                        sendCallbackResult(callbackId, handlerName, CALLBACK_SUCCESS, null, null)
                    }
                    inputPayPasswordDialog.setOnDismissListener {
                        if (isDismiss) {
                            sendCallbackResult(callbackId, handlerName, CALLBACK_CANCEL, null, null)
                        }
                    }
                }
            }
            "closeWindow" -> {
                jsApiListener?.closeWindow(handlerName, data, callbackId)
            }
            "preVerifyJSAPI" -> {
                jsApiListener?.preVerifyJsApi(handlerName, data, callbackId)
            }
            "scanQRCode" -> {
                jsApiListener?.scanQRCode(handlerName, data, callbackId)
            }
            "shareTimeline" -> {

                // The four share names differ only in the platform label handed to the listener.
                // The reply, if any, is left to the listener.
                jsApiListener?.shareToPlatform(handlerName, data, callbackId, "微信朋友圈")
            }
            "sendAppMessage" -> {
                jsApiListener?.shareToPlatform(handlerName, data, callbackId, "微信好友")
            }
            "shareQQ" -> {
                jsApiListener?.shareToPlatform(handlerName, data, callbackId, "QQ")
            }
            "shareQZone" -> {
                jsApiListener?.shareToPlatform(handlerName, data, callbackId, "QQ空间")
            }
            "uploadImage" -> {
                // 上传图片接口
                try {
                    // localId must be a path, not an opaque id. It is checked against the
                    // directories chooseImage and downloadImage hand out.
                    val jsonObject = JSONObject(data)
                    val localId = jsonObject.getString("localId")
                    // 选图给出的图库（外部存储）和缓存目录内的文件，下载图片给出的应用外部文件目录内的文件
                    val context = AppContext.getContext()
                    // Resolution fails with an exception unless the file lies inside the external
                    // storage root, the cache directory or the app's external files directory.
                    // That exception is caught below.
                    val file = localFile(localId, Environment.getExternalStorageDirectory(), File(CacheDirUtils.getCacheDir(context)), context.getExternalFilesDir(null))
                    // Errors are routed through the message handler. The success and server-error
                    // branches inside onResponse call the callback senders directly instead.
                    ApiClient.getInstance().uploadImage(file, "", object : HttpCallback() {
                        override fun onError(call: Call?, e: Exception?, id: Int) {
                            sendError(PARSE_ERROR, handlerName, callbackId, e?.message)
                        }

                        override fun onResponse(response: String?, id: Int) {
                            try {
                                // An errcode of 0 means success, and data.id is returned as
                                // serverId; a missing data object sends a null serverId. Any other
                                // code sends a fail reply with errmsg. Exceptions thrown while
                                // reading the response also end in a fail reply.
                                val json = JsonUtils.parseObject(response, UploadImgBean::class.java)

                                val errCode = json.errcode
                                val errMsg = json.errmsg
                                when (errCode) {
                                    0 -> {
                                        val data = json.data
                                        sendCallbackResultWithValue(callbackId, handlerName, CALLBACK_SUCCESS, "serverId", data?.id)
                                    }
                                    else -> {
                                        sendError(PARSE_ERROR, handlerName, callbackId, errMsg)
                                    }
                                }
                            } catch (e: Exception) {
                                sendError(PARSE_ERROR, handlerName, callbackId, e.message)
                            }
                        }
                    })
                } catch (e: Exception) {
                    sendError(PARSE_ERROR, handlerName, callbackId, e.message)
                }
            }
            "downloadImage" -> {
                // 下载图片到本地
                // 获取保存到本地的文件
                try {
                    // The download URL is the resource base with serverId appended and no
                    // separator added. For example, base "B/" and serverId "42" give "B/42".
                    val url = ApiClient.getInstance().getResUrl()
                    val jsonObject = JSONObject(data)
                    val serverId = jsonObject.getString("serverId")
                    // Saved under the app's external "image" directory as img_<millis>.jpg. That
                    // directory sits inside getExternalFilesDir(null), so the returned localId is
                    // accepted by uploadImage later.
                    ApiClient.getInstance().downloadFile(url + serverId, HashMap(), object : FileCallback(AppContext.getContext().getExternalFilesDir("image")?.absolutePath, File.separator + "img_" + System.currentTimeMillis() + ".jpg") {
                        override fun onError(call: Call?, e: Exception?, id: Int) {
                            sendError(PARSE_ERROR, handlerName, callbackId, e?.message)
                        }

                        override fun onResponse(file: File?, id: Int) {
                            // localId returned to the page is the absolute path, and it is null if
                            // the callback gives no file.
                            sendCallbackResultWithValue(callbackId, handlerName, CALLBACK_SUCCESS, "localId", file?.absolutePath)
                        }
                    })
                } catch (e: Exception) {
                    sendError(PARSE_ERROR, handlerName, callbackId, e.message)
                }
            }
            "startRecord" -> {
                jsApiListener?.startRecord(handlerName, data, callbackId)
            }
            "stopRecord" -> {
                jsApiListener?.stopRecord(handlerName, data, callbackId)
            }
            "playVoice" -> {
                jsApiListener?.playVoice(handlerName, data, callbackId)
            }
            "pauseVoice" -> {
                jsApiListener?.pauseVoice(handlerName, data, callbackId)
            }
            "stopVoice" -> {
                jsApiListener?.stopVoice(handlerName, data, callbackId)
            }
            "uploadVoice" -> {
                // 上传录音接口
                try {
                    // Same flow as uploadImage, but only files under the external "audio"
                    // directory are accepted. The same upload call and response format are used.
                    val jsonObject = JSONObject(data)
                    // 返回 serverId
                    val localId = jsonObject.getString("localId")
                    // 录音和下载录音给出的 audio 目录内的文件
                    val file = localFile(localId, AppContext.getContext().getExternalFilesDir("audio"))
                    ApiClient.getInstance().uploadImage(file, "", object : HttpCallback() {
                        override fun onError(call: Call?, e: Exception?, id: Int) {
                            sendError(PARSE_ERROR, handlerName, callbackId, e?.message)
                        }

                        override fun onResponse(response: String?, id: Int) {
                            try {
                                val upload = JsonUtils.parseObject(response, UploadImgBean::class.java)
                                val errMsg = upload.errmsg
                                val code = upload.errcode
                                when (code) {
                                    0 -> {
                                        val data = upload.data
                                        sendCallbackResultWithValue(callbackId, handlerName, CALLBACK_SUCCESS, "serverId", data?.id)
                                    }
                                    else -> {
                                        sendError(PARSE_ERROR, handlerName, callbackId, errMsg)
                                    }
                                }
                            } catch (e: Exception) {
                                sendError(PARSE_ERROR, handlerName, callbackId, e.message)
                            }
                        }
                    })
                } catch (e: Exception) {
                    sendError(PARSE_ERROR, handlerName, callbackId, e.message)
                }
            }
            "downloadVoice" -> {
                // 录音下载到本地接口
                // 返回 localId
                try {
                    val url = ApiClient.getInstance().getResUrl()
                    val jsonObject = JSONObject(data)
                    val serverId = jsonObject.getString("serverId")
                    // Saved as audio_<millis>.mp3 in the same "audio" directory that uploadVoice
                    // accepts, so a downloaded voice file can be uploaded again.
                    ApiClient.getInstance().downloadFile(url + serverId, HashMap(), object : FileCallback(AppContext.getContext().getExternalFilesDir("audio")?.absolutePath, File.separator + "audio_" + System.currentTimeMillis() + ".mp3") {
                        override fun onError(call: Call?, e: Exception?, id: Int) {
                            sendError(PARSE_ERROR, handlerName, callbackId, e?.message)
                        }

                        override fun onResponse(file: File?, id: Int) {
                            sendCallbackResultWithValue(callbackId, handlerName, CALLBACK_SUCCESS, "localId", file?.absolutePath)
                        }
                    })
                } catch (e: Exception) {
                    sendError(PARSE_ERROR, handlerName, callbackId, e.message)
                }
            }
            "getNetworkType" -> {
                // 返回网络类型
                val type = NetworkUtils.getNetworkType(AppContext.getContext())
                // Queued with key "networkType" so the NETWORK_TYPE branch replies on the main
                // thread.
                sendResultWithKeyValue(NETWORK_TYPE, handlerName, callbackId, "networkType", type)
            }
            "openLocation" -> {
                try {
                    val jsonObject = JSONObject(data)
                    // getDouble throws when a coordinate is missing or not numeric, and that is
                    // reported as a fail reply.
                    val latitude = jsonObject.getDouble("latitude")
                    val longitude = jsonObject.getDouble("longitude")

                    // Only type 4 from the configured "map" entry selects the TianDi page. Any
                    // other value, or a null parse result, opens MapViewActivity.
                    val mapParams = JsonUtils.parseObject(AdsConfig.AppUrls.getUrl("map"), MapParamsBean::class.java)
                    val type = mapParams?.type
                    if (type == 4) {
                        ARouter.getInstance().build("/app/TianDiMapViewActivity")
                                .withDouble("longitude", longitude)
                                .withDouble("latitude", latitude)
                                .withString("flag", "webview")
                                .navigation()
                    } else {
                        ARouter.getInstance().build("/app/MapViewActivity")
                                .withDouble("longitude", longitude)
                                .withDouble("latitude", latitude)
                                .withString("flag", "webview")
                                .navigation()
                    }

                    // Success is sent as soon as navigation is requested, not when the map page
                    // closes.
                    sendResult(ACTIVITY_RECOVER, handlerName, callbackId)
                } catch (e: Exception) {
                    sendError(PARSE_ERROR, handlerName, callbackId, e.message)
                }
            }
            "geoLocation" -> {
                jsApiListener?.geoLocation(handlerName, data, callbackId)
            }
            "hideOptionMenu" -> {
                jsApiListener?.hideOptionMenu(handlerName, data, callbackId)
            }
            "showOptionMenu" -> {
                jsApiListener?.showOptionMenu(handlerName, data, callbackId)
            }
            "hideMenuItems" -> {
                // Only the hide and show item calls get a success reply from this class. The other
                // menu calls leave any reply to the listener.
                jsApiListener?.hideMenuItems(handlerName, data, callbackId)
                sendResult(ACTIVITY_RECOVER, handlerName, callbackId)
            }
            "showMenuItems" -> {
                jsApiListener?.showMenuItems(handlerName, data, callbackId)
                sendResult(ACTIVITY_RECOVER, handlerName, callbackId)
            }
            "hideAllNonBaseMenuItem" -> {
                jsApiListener?.hideAllNonBaseMenuItem(handlerName, data, callbackId)
            }
            "showAllNonBaseMenuItem" -> {
                jsApiListener?.showAllNonBaseMenuItem(handlerName, data, callbackId)
            }
            "addMenuItems" -> {
                jsApiListener?.addMenuItems(handlerName, data, callbackId)
            }
            "delMenuItems" -> {
                jsApiListener?.delMenuItems(handlerName, data, callbackId)
            }
            "updateTimelineShareData" -> {
                // The listener is notified first. The stored update entry then replaces the
                // menu:share:timeline registration, and handleRegisterHandler does the reverse, so
                // the later of the two paths wins.
                jsApiListener?.updateTimelineShare(handlerName, data, callbackId)
                handlerMap.put(handlerName, arrayListOf(WebHandlerData(handlerName, data, callbackId)))
                handlerMap.remove("menu:share:timeline")
            }
            "updateAppMessageShareData" -> {
                // Same replacement rule as the timeline pair, applied to menu:share:appmessage.
                jsApiListener?.updateAppMessageShare(handlerName, data, callbackId)
                handlerMap.put(handlerName, arrayListOf(WebHandlerData(handlerName, data, callbackId)))
                handlerMap.remove("menu:share:appmessage")
            }
        }
    }

    /**
     * 本地id对应的文件：只接受桥接给出本地id的目录之内的文件，否则抛出异常
     */
    private fun localFile(localId: String, vararg dirs: File?): File {
        // canonicalFile resolves ".." and symbolic links before the check, so a path such as
        // "<dir>/../x" cannot pass by its text alone. This call can also throw, and callers catch
        // that.
        val file = File(localId).canonicalFile
        // The separator suffix stops a sibling with the same prefix from matching: with dir
        // "/a/audio", "/a/audio2/x" is rejected while "/a/audio/x" passes. Null directories are
        // skipped, so if every directory is null, every file is rejected. The directory itself
        // never passes.
        if (dirs.none { it != null && file.path.startsWith(it.canonicalPath + File.separator) }) {
            throw IllegalArgumentException("localId 不可上传")
        }
        return file
    }

    /**
     * Carries only the name and callback id, so it suits codes whose branch needs no extra data,
     * as with ACTIVITY_RECOVER here.
     */
    private fun sendResult(what: Int, handlerName: String?, callbackId: String?) {
        val message = Message()
        message.what = what
        val bundle = Bundle()
        bundle.putString(HANDLER_NAME, handlerName)
        bundle.putString(CALLBACK_ID, callbackId)
        message.data = bundle
        messageHandler.sendMessage(message)
    }

    /**
     * Carries a key/value pair that the NETWORK_TYPE branch forwards as the success value.
     */
    private fun sendResultWithKeyValue(what: Int, handlerName: String?, callbackId: String?, key: String?, value: String?) {
        val message = Message()
        message.what = what
        val bundle = Bundle()
        bundle.putString(HANDLER_NAME, handlerName)
        bundle.putString(CALLBACK_ID, callbackId)
        bundle.putString(KEY, key)
        bundle.putString(VALUE, value)
        message.data = bundle
        messageHandler.sendMessage(message)
    }

    /**
     * Callers pass PARSE_ERROR, which is the only branch that reads "errMsg". With another code,
     * that code's branch would run and the message would be lost.
     */
    fun sendError(what: Int, handlerName: String?, callbackId: String?, msg: String?) {
        val message = Message()
        message.what = what
        val bundle = Bundle()
        bundle.putString(HANDLER_NAME, handlerName)
        bundle.putString(CALLBACK_ID, callbackId)
        bundle.putString("errMsg", msg)
        message.data = bundle
        messageHandler.sendMessage(message)
    }

    /**
     * 需要本地记录
     */
    override fun handleRegisterHandler(handlerName: String?, data: String?, callbackId: String?) {
        // The base class handles the registration first, and the local record is updated
        // afterwards.
        super.handleRegisterHandler(handlerName, data, callbackId)

        // The first registration creates a one-entry list. Later ones append for ordinary names,
        // with duplicates kept because add does not compare entries. For "menu:" names the list is
        // replaced. For example, registering "foo" twice leaves 2 entries, while "menu:share:qq"
        // twice leaves only the latest.
        val handlers = handlerMap[handlerName]
        if (handlers == null) {
            handlerMap.put(handlerName!!, arrayListOf(WebHandlerData(handlerName, data, callbackId)))
        } else {
            if (!(handlerName != null && handlerName.startsWith("menu:"))) {
                handlers.add(WebHandlerData(handlerName, data, callbackId))
                handlerMap.put(handlerName!!, handlers)
            } else {
                handlerMap.put(handlerName, arrayListOf(WebHandlerData(handlerName, data, callbackId)))
            }
        }

        // Menu share registrations also notify the listener immediately, passing that
        // registration's data and callback id. The appmessage and timeline cases first drop the
        // competing update*ShareData entry.
        when (handlerName) {
            "menu:share:appmessage" -> {
                handlerMap.remove("updateAppMessageShareData")
                jsApiListener?.updateAppMessageShare(handlerName, data, callbackId)
            }
            "menu:share:timeline" -> {
                handlerMap.remove("updateTimelineShareData")
                jsApiListener?.updateTimelineShare(handlerName, data, callbackId)
            }
            "menu:share:qq" -> {
                jsApiListener?.shareQQ(handlerName, data, callbackId)
            }
            "menu:share:QZone" -> {
                jsApiListener?.shareQzone(handlerName, data, callbackId)
            }
            "menu:share:mpmessage" -> {
                jsApiListener?.shareMpMessage(handlerName, data, callbackId)
            }
        }
    }

    /**
     * Value type for one registration, with equality over all three fields so that equal
     * registrations compare and hash alike.
     */
    class WebHandlerData(
            val handlerName: String? = null,
            val data: String? = null,
            val callbackId: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebHandlerData) return false

            if (handlerName != other.handlerName) return false
            if (data != other.data) return false
            if (callbackId != other.callbackId) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-based combination with null fields counted as 0. For example, hashes h
            // and c with data null give (31*h)*31 + c = 961h + c, and all-null fields give 0.
            var result = handlerName?.hashCode() ?: 0
            result = 31 * result + (data?.hashCode() ?: 0)
            result = 31 * result + (callbackId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "WebHandlerData(handlerName=$handlerName, data=$data, callbackId=$callbackId)"
        }
    }

    /**
     * The message codes must stay distinct because messageHandler picks its branch by code alone.
     * The status strings and bundle keys are shared by the senders and the handler, so changing
     * one side breaks the other.
     */
    companion object {
        // 验证JS API
        private const val CHECK_JS = 0x01

        /**
         * Used by several handler names to request a plain success reply.
         */
        private const val ACTIVITY_RECOVER = 0x04

        // 错误
        private const val PARSE_ERROR = 0x02
        /**
         * Paired with the KEY and VALUE bundle entries, which only this code's branch reads.
         */
        private const val NETWORK_TYPE = 0x03
        /**
         * These status strings are passed through to the page's callback as the outcome.
         */
        private const val CALLBACK_SUCCESS = "success"
        private const val CALLBACK_FAIL = "fail"
        private const val CALLBACK_CANCEL = "cancel"
        private const val HANDLER_NAME = "handlerName"
        private const val CALLBACK_ID = "callbackId"
        private const val KEY = "key"
        private const val VALUE = "value"
    }
}
