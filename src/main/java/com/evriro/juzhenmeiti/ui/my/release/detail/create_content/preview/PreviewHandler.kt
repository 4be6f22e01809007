/*
 * Turns integer message codes posted to a looper into PreviewActivity UI actions. These actions
 * initialise the web preview, show the text, setting, link, assembly or links panel, or request
 * storage permission. Codes 1, 2, 5 and 7 show a panel and start an edit bar's animation, while 3,
 * 4, 6 and 8 show the same panels without animation. The companion object lets callers ask the
 * activity to refresh once it has loaded, without needing a handler.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview

import android.os.Handler
import android.os.Looper
import android.os.Message
import preview.PreviewListener
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import app.util2.LocationPermissionHelper

class PreviewHandler(
    private val activity: PreviewActivity,
    looper: Looper
) : Handler(looper) {

    companion object {
        fun refresh(activity: PreviewActivity) {
            runOnPreview(activity)
        }

        private fun runOnPreview(activity: PreviewActivity) {
            activity.tryRefreshWhenLoaded()
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Any code not listed below is ignored.
        when (msg.what) {
            // Code 100 acts only when the activity's type is "webeditorpreview". It focuses the
            // editor and then hides the soft keyboard straight away.
            100 -> {
                if (activity.type == "webeditorpreview") {
                    activity.initWebPreview()
                    activity.binding.rtEditView.requestFocus()
                    KeyboardUtils.hideKeyboard(activity.mContext, activity.binding.rtEditView)
                }
            }
            1 -> {
                activity.showText()
                // 显示对应编辑栏并执行动画
                activity.startPanelAnimation(activity.binding.clPreviewEditSubtitle.root)
            }
            2 -> {
                activity.showSetting()
                activity.startPanelAnimation(activity.binding.clPreviewEditText.root)
            }
            3 -> {
                activity.showText()
            }
            4 -> {
                activity.showSetting()
            }

            5 -> {
                activity.showLink()
                activity.startPanelAnimation(activity.binding.clPreviewEditTitle.root)
            }
            6 -> {
                activity.showLink()
            }

            7 -> {
                activity.showAssembly()
                activity.startPanelAnimation(activity.binding.clPreviewEditCaptionSub.root)
            }
            8 -> {
                activity.showAssembly()
            }

            9 -> {
                activity.showLlLinks()
            }
            // Code 10 asks for the STORAGE permission group and passes a PreviewListener built on
            // this activity as the callback.
            10 -> {
                LocationPermissionHelper.requestPermissionGroup(
                    activity.mContext,
                    "STORAGE",
                    PreviewListener(activity)
                )
            }
        }
    }
}
