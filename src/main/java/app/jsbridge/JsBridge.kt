/*
 * Sends messages from native code into a page in a WebView by building JSON objects and running
 * JavaScript with evaluateJavascript. The constructor reads a bundled script from assets, and
 * injectJs evaluates it. The later calls expect a global JSBridge on the page that has _ready and
 * _dispatchMessageFromNative. Most send methods build a {handlerName, data} object, adding
 * _callbackId for replies, and pass it to dispatchMessage, which escapes it into a single-quoted
 * JS string literal. The two open handle methods are hooks a subclass can override.
 */
package app.jsbridge

import android.webkit.WebView
import app.util2.AssetTextReader
import com.evriro.juzhenmeiti.application.AppContext
import org.json.JSONArray
import org.json.JSONObject

open class JsBridge(
    private val webView: WebView) {
    private val script: String

    private val fallbackScript by lazy { "" }

    init {
        // Read once, when the bridge is constructed; every injectJs call reuses the same text.
        script = AssetTextReader.readAsset(AppContext.getContext(), "editor/jliangmei-0.2.min.js")
    }


    fun injectJs(isMigrate: Boolean = false) {
        evaluateScript(script)
    }


    fun injectDebugTool() {
        evaluateScript(fallbackScript)
    }

    fun evaluateScript(javascript: String) {
        // WebView requires this call on the thread that owns the WebView, usually the main thread.
        webView.evaluateJavascript(javascript) { result -> onScriptEvaluated(result) }
    }

    fun sendReady() {
        val jsonObject = JSONObject()
        jsonObject.put("handlerName", "ready")


        val data = JSONObject()
        data.put("errMsg", "ok")

        val events = JSONArray()
        events.put("JSBridgeReady")
        events.put("WeixinJSBridgeReady")

        data.put("events", events)
        jsonObject.put("data", data)
        // The JSON is placed between single quotes without dispatchMessage escaping; it holds only
        // fixed strings, e.g.
        // JSBridge._ready('{"handlerName":"ready","data":{"errMsg":"ok","events":["JSBridgeReady","WeixinJSBridgeReady"]}}').
        evaluateScript("javascript:JSBridge._ready('$jsonObject')")
    }

    private fun onScriptEvaluated(evaluationResult: String) {}

    fun sendFormat(property: String, value: String, tagName: String? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("handlerName", "format")

        val data = JSONObject()
        data.put(property, value)
        // JSONObject.put with a null value removes the key, so "value" is left out when tagName is
        // null; if property is itself "value", this line overwrites it.
        data.put("value", tagName)
        jsonObject.put("data", data)

        dispatchMessage(jsonObject)
    }

    // 回调结果给 JS
    fun sendCallbackResult(
        callbackId: String?,
        handlerName: String?,
        result: String?,
        dictInfo: HashMap<String,Any>? = null,
        errMsg: String? = null
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("_callbackId", callbackId)
        jsonObject.put("handlerName", handlerName)

        val data = JSONObject()
        // errCode is 0 for every result, including "fail"; the outcome is carried only by errMsg.
        data.put("errCode", 0)

        // For handlerName "chooseImage", "success" gives "chooseImage:ok" and "cancel" gives
        // "chooseImage:cancel"; "fail" uses the errMsg argument (dropped if null); any other
        // result adds no errMsg.
        when (result) {
            "success" -> {
                data.put("errMsg", "${handlerName}:ok")
            }
            "cancel" -> {
                data.put("errMsg", "${handlerName}:cancel")
            }
            "fail" -> {
                data.put("errMsg", errMsg)
            }
            else -> {

            }
        }
        // Entries are added after errCode and errMsg, so a dictInfo key of the same name replaces
        // them.
        if (dictInfo!=null){
            for (entry in dictInfo.entries) {
                data.put(entry.key,entry.value)
            }
        }


        jsonObject.put("data", data)

        jsonObject.toString()

        dispatchMessage(jsonObject)
    }

    fun sendCallbackResultWithValue(
        callbackId: String?,
        handlerName: String?,
        result: String?,
        paramName:String? = null,
        dictInfo:Any? = null
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("_callbackId", callbackId)
        jsonObject.put("handlerName", handlerName)

        val data = JSONObject()
        data.put("errCode", 0)

        when (result) {
            "success" -> {
                data.put("errMsg", "${handlerName}:ok")
            }
            "cancel" -> {
                data.put("errMsg", "${handlerName}:cancel")
            }
            "fail" -> {
                // On "fail", dictInfo is used as the error message and may also be stored below
                // under paramName.
                data.put("errMsg", dictInfo)
            }
            else -> {}
        }
        if (paramName!=null && dictInfo!=null) {
            data.put(paramName, dictInfo)
        }


        jsonObject.put("data", data)

        jsonObject.toString()

        dispatchMessage(jsonObject)
    }

    fun sendBlur() {
        val jsonObject = JSONObject()
        jsonObject.put("handlerName", "blur")
        dispatchMessage(jsonObject)
    }

    fun sendScrollIntoView() {
        val jsonObject = JSONObject()
        jsonObject.put("data", "")
        jsonObject.put("handlerName", "scrollIntoView")
        dispatchMessage(jsonObject)
    }

    /**
     * Sending the message to the javascript by evaluating the global dispatch message api
     */
    fun dispatchMessage(message: JSONObject) {
        val jsonStr = message.toString()
        // These patterns match the two-character escapes that JSONObject writes, a backslash
        // followed by t, r or n, not raw control characters. An escaped newline becomes an HTML
        // line break.
        // A backslash that JSONObject escaped (\\) does not start such an escape.
        var escapedJson = jsonStr.replace(Regex("""(?<!\\)((?:\\\\)*)\\[tr]"""), "$1 ").replace(Regex("""(?<!\\)((?:\\\\)*)\\n"""), "$1<br/>")
        // Every backslash is doubled first so the JS string literal gives the JSON back unchanged.
        escapedJson = escapedJson.replace("\\", "\\\\")
        // Skip quote escaping when the JSON already contains escaped quotes
        if (escapedJson.contains("\\\\\\\"")) {
            // do nothing
        } else {
            // Inside the single-quoted JS literal, \" reads back as a plain quote, so the JSON
            // text is unchanged.
            escapedJson = escapedJson.replace("\"", "\\\"")
        }
        // Escape single quotes so the message stays inside the JS string literal
        escapedJson = escapedJson.replace("'", "\\'")
        // For example {"t":"a\nb"} becomes
        // JSBridge._dispatchMessageFromNative('{\"t\":\"a<br/>b\"}').
        evaluateScript("javascript:JSBridge._dispatchMessageFromNative('$escapedJson')")
    }

    /**
     * Sends {"handlerName":"setEditValue","data":{"domid":domid,"data":{fieldKey:fieldValue}}}, a
     * single field for the element named by domid.
     */
    fun sendSetEditValue(domid: String?, fieldKey: String, fieldValue: Any) {
        val jsonObject = JSONObject()
        jsonObject.put("handlerName", "setEditValue")
        val data = JSONObject()
        data.put("domid", domid)
        jsonObject.put("data", data)

        val realData = JSONObject()
        realData.put(fieldKey, fieldValue)
        data.put("data", realData)
        dispatchMessage(jsonObject)

    }

    /**
     * Same handler and shape as sendSetEditValue, but inData supplies the whole inner object, so
     * several fields can be set at once.
     */
    fun sendSetEditData(domid: String?, inData: JSONObject) {
        val jsonObject = JSONObject()
        jsonObject.put("handlerName", "setEditValue")
        val data = JSONObject()
        data.put("domid", domid)
        jsonObject.put("data", data)
        data.put("data", inData)
        dispatchMessage(jsonObject)
    }

    fun sendInitContent(data: JSONObject) {
        val jsonObject = JSONObject()
        jsonObject.put("handlerName", "initContent")
        jsonObject.put("data", data)
        dispatchMessage(jsonObject)
    }

    open fun handlePostMessage(handlerName: String?, data: String?, callbackID: String?) {
        throw NullPointerException()
    }

    open fun handleRegisterHandler(handlerName: String?, data: String?, callbackID: String?) {
        "handlerName:$handlerName   data:$data   callbackId:$callbackID"
        if (handlerName == "onVoiceRecordEnd") {
        }
    }
}
