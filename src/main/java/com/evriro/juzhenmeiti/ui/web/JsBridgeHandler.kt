/*
 * Implements the page-callable API behind ShareData. Each method gets the bridge handler name, a
 * JSON argument string and a callback id, and replies through activity.shareData. Most calls
 * answer at once. scanQRCode, geoLocation and shareToPlatform store the id pair on the activity so
 * that a later result can answer them. The menu methods edit the activity's browserMenus and
 * shareMenus, which only affect the next WebShareDialog that is built. Replies and UI changes are
 * posted with runOnUiThread, because JavaScript interface methods are called off the main thread.
 */
package com.evriro.juzhenmeiti.ui.web

import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.network.bean.ShareMenuListBean
import com.evriro.juzhenmeiti.utils.share.SharePlatform
import com.evriro.juzhenmeiti.utils.share.ShareType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.media2.LubanCompressEngine
import app.media2.ImageEngineFactory
import app.jsbridge.ShareData
import org.json.JSONObject
import app.lifecycle.ActionListener
import com.alibaba.android.arouter.launcher.ARouter
import app.share.sdk.ShareParams
import app.util2.ImageSelectHelper
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.LocationPermissionHelper

/**
 * 处理js调用返回
 */
class JsBridgeHandler(private val activity: BaseWebviewActivity) : ShareData.JsApiListener {

    override fun updateAppMessageShare(handlerName: String?, json: String?, callbackId: String?) {
        // Replies success at once only when called as updateAppMessageShareData. In every case it
        // keeps a single WeChat-friend entry in browserMenus, matched by label, and stores this
        // handler name as its id.
        if ("updateAppMessageShareData" == handlerName) {
            activity.runOnUiThread {
                activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
            }
        }
        val bean = activity.browserMenus.firstOrNull { it.lable == "微信好友" }
        if (bean == null) {
            activity.browserMenus.add(
                ShareMenuListBean(
                    handlerName,
                    "menuItem:share:appMessage",
                    "",
                    R.mipmap.wechat_friend,
                    "微信好友"
                )
            )
        } else {
            bean.id = handlerName
        }
    }

    override fun scanQRCode(handlerName: String?, json: String?, callbackId: String?) {
        // The pair is stored before launching the scanner, so onActivityResult can answer for
        // request code 105.
        activity.callbackId = callbackId
        activity.handlerName = handlerName
        try {
            // needResult 0 opens the scanner and replies success immediately. Any other value
            // opens it for a result with code 105. A missing needResult or bad JSON sends error 2.
            if (JSONObject(json).getInt("needResult") == 0) {
                ARouter
                    .getInstance()
                    .build("/app/CaptureActivity")
                    .withString("flag", "home")
                    .navigation()
                activity.runOnUiThread {
                    activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
                }
            } else {
                ARouter
                    .getInstance()
                    .build("/app/CaptureActivity")
                    .withString("flag", "web")
                    .navigation(activity, 105)
            }
        } catch (e: Exception) {
            activity.shareData?.sendError(
                2,
                handlerName,
                callbackId,
                e.message
            )
        }
    }

    override fun hideMenuItems(handlerName: String?, json: String?, callbackId: String?) {
        // Marks entries with matching names as hidden in both lists, and unknown names are
        // ignored. A success sends no reply; only a failure does.
        try {
            val menuNames =
                JsonUtils.fromJsonList<String>(
                    JSONObject(json).getString("menuList"),
                    String::class.java
                )
            if (menuNames != null) {
                for (menuName in menuNames) {
                    val browserMenu =
                        activity.browserMenus.firstOrNull { it.name == menuName }
                    browserMenu?.isHide = true
                    val shareMenu =
                        activity.shareMenus.firstOrNull { it.name == menuName }
                    shareMenu?.isHide = true
                }
            }
        } catch (exception: Exception) {
            activity.runOnUiThread {
                activity.shareData?.sendCallbackResult(
                    callbackId, handlerName, "fail", errMsg = exception.message
                )
            }
        }
    }

    override fun preVerifyJsApi(handlerName: String?, json: String?, callbackId: String?) {
        activity.runOnUiThread {
            // Always replies success without checking the requested APIs.
            activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
        }
    }

    override fun showOptionMenu(handlerName: String?, json: String?, callbackId: String?) {
        // Calls updateCapsule, which chooses between the more button and the capsule bar according
        // to displayMode.
        activity.runOnUiThread {
            activity.updateCapsule()
            activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
        }
    }

    override fun playVoice(handlerName: String?, json: String?, callbackId: String?) {
        // A non-zero audioState means a player is already loaded, so the call resumes it and sends
        // no reply. Only from state 0 is localId read and a new file prepared.
        if (activity.audioState != 0) {
            activity.mediaPlayer?.start()
        } else {
            try {
                val audioPath = JSONObject(json).getString("localId")
                activity.playAudio(audioPath)
                activity.runOnUiThread {
                    activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
                }
            } catch (exception: Exception) {
                activity.runOnUiThread {
                    activity.shareData?.sendCallbackResult(
                        callbackId, handlerName, "fail", errMsg = exception.message
                    )
                }
            }
        }
    }

    override fun stopRecord(handlerName: String?, json: String?, callbackId: String?) {
        // Does nothing and sends no reply when no recording is running. Otherwise it stops the
        // recorder and cancels the 60-second timer so onFinish cannot notify later, then returns
        // the file path as localId.
        if (activity.isRecording) {
            activity.isRecording = false
            activity.audioRecorder?.stop()
            if (activity.countDownTimer != null) {
                activity.countDownTimer?.cancel()
                activity.countDownTimer = null
            }
            activity.runOnUiThread {
                activity.shareData?.sendCallbackResultWithValue(
                    callbackId, handlerName, "success", "localId", activity.audioPath
                )
            }
        }
    }

    override fun shareMpMessage(handlerName: String?, json: String?, callbackId: String?) {
        // Keeps a single mini-program entry, matched by label. An existing entry's id is not
        // updated, and no reply is sent.
        val bean = activity.browserMenus.firstOrNull { it.lable == "微信小程序" }
        if (bean == null) {
            activity.browserMenus.add(
                ShareMenuListBean(
                    handlerName,
                    "menuItem:share:mpmessage",
                    "",
                    R.mipmap.mini_program,
                    "微信小程序"
                )
            )
        }
    }

    override fun showAllNonBaseMenuItem(handlerName: String?, json: String?, callbackId: String?) {
        // Re-enables the share section for the next WebShareDialog that opens.
        activity.shareEnabled = true
        activity.runOnUiThread {
            activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
        }
    }

    override fun shareQQ(handlerName: String?, json: String?, callbackId: String?) {
        // Keeps a single QQ-friend entry, matched by label, and sends no reply.
        val bean = activity.browserMenus.firstOrNull { it.lable == "QQ好友" }
        if (bean == null) {
            activity.browserMenus.add(
                ShareMenuListBean(
                    handlerName,
                    "menuItem:share:qq",
                    "",
                    R.mipmap.qq_friend,
                    "QQ好友"
                )
            )
        }
    }

    override fun startRecord(handlerName: String?, json: String?, callbackId: String?) {
        // Replies success as soon as the permission request is issued, before the user grants it
        // or recording starts.
        activity.requestRecordAudio()
        activity.runOnUiThread {
            activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
        }
    }

    override fun delMenuItems(handlerName: String?, json: String?, callbackId: String?) {
        // Removes entries from browserMenus only, matched by name, so the fixed tools in
        // shareMenus cannot be deleted this way.
        try {
            val menus =
                JsonUtils.fromJsonList<ShareMenuListBean>(
                    JSONObject(json).getString("menuList"),
                    ShareMenuListBean::class.java
                )
            if (menus != null) {
                menus.forEach { responseBean ->
                    val bean = activity.browserMenus.firstOrNull { it.name == responseBean.name }
                    if (bean != null) {
                        activity.browserMenus.remove(bean)
                    }
                }
            }
            activity.runOnUiThread {
                activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
            }
        } catch (exception: Exception) {
            activity.runOnUiThread {
                activity.shareData?.sendCallbackResult(
                    callbackId, handlerName, "fail", errMsg = exception.message
                )
            }
        }
    }

    override fun shareToPlatform(
        handlerName: String?,
        json: String?,
        callbackId: String?,
        shareType: String?
    ) {
        // shareType is the label of the tapped entry. The three WeChat labels map to platforms,
        // and a JSON type of mp picks a mini-program share, while anything else picks a link. QQ
        // labels go through shareToQQ, and unlisted labels do nothing.
        try {
            var type: Any = "link"
            // The stored pair is what wechatShareStatus later answers with once a ShareStatus
            // event arrives.
            activity.handlerName = handlerName
            activity.callbackId = callbackId
            val shareJson = JSONObject(json)
            // The share dialog is closed before the platform share begins.
            activity.shareDialog?.dismiss()
            when (shareType) {
                "微信好友", "微信小程序", "微信朋友圈" -> {
                    val platform = when (shareType) {
                        "微信朋友圈" -> SharePlatform.WeChatMoments
                        "微信小程序" -> SharePlatform.WeChatMini
                        else -> SharePlatform.WeChat
                    }
                    try {
                        // get throws when type is absent. The exception is swallowed, so the
                        // default link stays.
                        val requestedType = shareJson["type"]
                        if (requestedType != null) type = requestedType
                    } catch (exception: Exception) {
                    }
                    val shareParams: ShareParams =
                        if ("mp" == type) {
                            ShareParams(platform, ShareType.MINI)
                                .also { activity.fillMiniProgramFrom(it, shareJson) }
                        } else {
                            ShareParams(platform, ShareType.LINK)
                                .also { activity.fillShareLinkFrom(it, shareJson) }
                        }
                    shareParams.share(activity)
                }

                "QQ", "QQ好友", "QQ空间" -> {
                    val platform = if ("QQ空间" == shareType) SharePlatform.QZone else SharePlatform.QQ
                    ShareParams(platform, ShareType.LINK).also {
                        activity.fillShareLinkFrom(it, shareJson)
                    }.shareToQQ(activity)
                }
            }
        } catch (exception: Exception) {
            //分享失败回调
            activity.runOnUiThread {
                activity.shareData?.sendCallbackResult(
                    callbackId, handlerName, "fail", errMsg = exception.message
                )
            }
        }
    }

    override fun pauseVoice(handlerName: String?, json: String?, callbackId: String?) {
        // State 2 makes the next playVoice resume this player instead of loading a file. Success
        // is sent even if nothing was playing.
        if (activity.audioState != 0) {
            activity.audioState = 2
            activity.mediaPlayer?.pause()
        }
        activity.runOnUiThread {
            activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
        }
    }

    override fun updateTimelineShare(handlerName: String?, json: String?, callbackId: String?) {
        // Works like updateAppMessageShare for the timeline entry: it replies at once only when
        // called as updateTimelineShareData, and it keeps a single entry whose id is updated.
        if ("updateTimelineShareData" == handlerName) {
            //TIMELINE的字段是朋友圈分享
            activity.runOnUiThread {
                activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
            }
        }
        val bean = activity.browserMenus.firstOrNull { it.lable == "微信朋友圈" }
        if (bean == null) {
            activity.browserMenus.add(
                ShareMenuListBean(
                    handlerName, "menuItem:share:timeline", "",
                    R.mipmap.wechat_friend_circle, "微信朋友圈"
                )
            )
        } else {
            bean.id = handlerName
        }
    }

    override fun geoLocation(handlerName: String?, json: String?, callbackId: String?) {
        // Stores the pair before requesting location, so a retry for result code 1025 in
        // onActivityResult uses the same ids.
        activity.callbackId = callbackId
        activity.handlerName = handlerName
        activity.requestLocation(callbackId, handlerName)
    }

    override fun stopVoice(handlerName: String?, json: String?, callbackId: String?) {
        // Resetting the state to 0 makes the next playVoice read localId and prepare the file
        // again.
        if (activity.audioState != 0) {
            activity.audioState = 0
            activity.mediaPlayer?.stop()
        }
        activity.runOnUiThread {
            activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
        }
    }

    override fun hideOptionMenu(handlerName: String?, json: String?, callbackId: String?) {
        // Hides both the more button and the capsule, then replies.
        activity.runOnUiThread {
            activity.hideCapsule()
            activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
        }
    }

    override fun addMenuItems(handlerName: String?, json: String?, callbackId: String?) {
        // Appends each entry from the JSON whose name is not already in browserMenus. Two entries
        // with the same name in one call leave only the first, because the second finds it already
        // present.
        try {
            val menus =
                JsonUtils.fromJsonList<ShareMenuListBean>(
                    JSONObject(json).getString("menuList"),
                    ShareMenuListBean::class.java
                )
            if (menus != null) {
                menus.forEach { responseBean ->
                    val bean = activity.browserMenus.firstOrNull { it.name == responseBean.name }
                    if (bean == null) {
                        activity.browserMenus.add(responseBean)
                    }
                }
            }
            activity.runOnUiThread {
                activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
            }
        } catch (exception: Exception) {
            activity.runOnUiThread {
                activity.shareData?.sendCallbackResult(
                    callbackId, handlerName, "fail", errMsg = exception.message
                )
            }
        }
    }

    override fun showMenuItems(handlerName: String?, json: String?, callbackId: String?) {
        // Mirrors hideMenuItems: it clears isHide on entries with matching names in both lists and
        // replies only on failure.
        try {
            val menuNames =
                JsonUtils.fromJsonList<String>(
                    JSONObject(json).getString("menuList"),
                    String::class.java
                )
            if (menuNames != null) {
                for (menuName in menuNames) {
                    val browserMenu =
                        activity.browserMenus.firstOrNull { it.name == menuName }
                    browserMenu?.isHide = false
                    val shareMenu =
                        activity.shareMenus.firstOrNull { it.name == menuName }
                    shareMenu?.isHide = false
                }
            }
        } catch (exception: Exception) {
            activity.runOnUiThread {
                activity.shareData?.sendCallbackResult(
                    callbackId, handlerName, "fail", errMsg = exception.message
                )
            }
        }
    }

    override fun chooseImage(handlerName: String?, json: String?, callbackId: String?) {
        // count defaults to 9 when the JSON lacks it. If storage permission is denied, the page
        // gets no reply.
        var count = 9
        try {
            count = JSONObject(json).getInt("count")
        } catch (exception: Exception) {
        }
        LocationPermissionHelper.requestPermissionGroup(
            activity.mContext,
            "STORAGE",
            object : ActionListener {
                override fun onGranted() {
                    chooseImage(count, callbackId, handlerName)
                }

                override fun onDenied() {}
            }
        )
    }

    /**
     * 打开相册选择图片，选择结果上传后回调给网页
     */
    private fun chooseImage(count: Int, callbackId: String?, handlerName: String?) {
        // The maximum selectable is count minus the images already picked in this activity; for
        // example, a count of 9 with 4 picked earlier allows 5.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageSpanCount(4)
            .isGif(true)
            .setImageEngine(ImageEngineFactory.create())
            .setSelectionMode(2)
            .setMaxSelectNum(count - activity.selectedImageCount)
            .isSelectZoomAnim(true)
            .setCompressEngine(LubanCompressEngine(128))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result sends no reply. A non-empty one is uploaded, and
                    // UploadResultCallback replies with the file paths.
                    if (result.isNotEmpty()) {
                        activity.selectedImageCount = activity.selectedImageCount + result.size
                        ImageSelectHelper.uploadFiles(
                            activity.mContext,
                            result,
                            "content",
                            UploadResultCallback(activity, callbackId, handlerName)
                        )
                    }
                }

                override fun onCancel() {
                    activity.shareData?.sendCallbackResult(callbackId, handlerName, "cancel")
                }
            })
    }

    override fun shareQzone(handlerName: String?, json: String?, callbackId: String?) {
        // Keeps a single QQ-space entry, matched by label, and sends no reply.
        val bean = activity.browserMenus.firstOrNull { it.lable == "QQ空间" }
        if (bean == null) {
            activity.browserMenus.add(
                ShareMenuListBean(
                    handlerName, "menuItem:share:QZone", "",
                    R.mipmap.qq_space, "QQ空间"
                )
            )
        }
    }

    override fun hideAllNonBaseMenuItem(handlerName: String?, json: String?, callbackId: String?) {
        // Hides the share section from the next WebShareDialog that opens.
        activity.shareEnabled = false
        activity.runOnUiThread {
            activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
        }
    }

    override fun closeWindow(handlerName: String?, json: String?, callbackId: String?) {
        activity.runOnUiThread {
            // finish only schedules the close, so the WebView still exists to receive this reply.
            activity.finish()
            activity.shareData?.sendCallbackResult(callbackId, handlerName, "success")
        }
    }
}
