/*
 * Handles the end of a panel or tool view's animation in the preview screen. Unless the view is
 * the image tool's replace button, it pads the bottom of the web page so content stays reachable
 * above the panel, then asks the rich-edit handler to scroll into view.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview

import android.view.View
import android.view.animation.Animation
import com.evriro.juzhenmeiti.utils.DensityUtils

// 动画结束监听器
class AnimationEndListener(
    private val view: View,
    private val activity: PreviewActivity
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        view.clearAnimation()
        // 设置网页底部留白
        if (view != activity.binding.imageTool.replaceImage) {
            // Example: for a 300 px tall view where 9 dp is 27 px, the padding is 300 / 3 - 27 =
            // 73 px, and the integer division truncates.
            val height = view.height
            activity.binding.rtEditView.loadUrl(
                ("javascript:document.body.style.paddingBottom=\""
                        + (height / 3 - DensityUtils.dpToPx(activity.mContext, 9)) + "px\"; void 0")
            )
            activity.richEditHandler.sendScrollIntoView()
        }
    }
}
