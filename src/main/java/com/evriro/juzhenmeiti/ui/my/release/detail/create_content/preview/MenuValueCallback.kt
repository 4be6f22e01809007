/*
 * Applies a value chosen from an edit menu in the preview screen. In color mode, it stores the
 * value on the current content and sends it as the color attribute of the current DOM element.
 * Otherwise it applies the value as the foreColor text format and redraws the color button to
 * match.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.evriro.juzhenmeiti.R

// 菜单值回调
class MenuValueCallback(
    private val isColor: Boolean,
    private val activity: PreviewActivity
) : (String, String, Boolean) -> Unit {
    override fun invoke(
        type: String,
        attributeVale: String,
        isSelect: Boolean
    ) {
        // isColor is fixed when the instance is built, so each instance only ever takes one
        // branch, and the type and isSelect arguments are ignored.
        if (isColor) {
            // When currentContent is null, storing the value is skipped, but the DOM update below
            // is still sent.
            activity.currentContent?.color = attributeVale
            // 设置颜色
            activity.richEditHandler.sendSetEditValue(
                activity.currentDomId,
                "color",
                attributeVale
            )
        } else {
            activity.richEditHandler.sendFormat("name", "foreColor", attributeVale)
            // An empty value restores the default icon. Any other value must be a color string
            // that Color.parseColor accepts, such as "#FF0000", or parseColor throws
            // IllegalArgumentException.
            if (attributeVale == "") {
                activity.binding.clPreviewEditText.ivEditorColor
                    .setImageResource(R.mipmap.rich_text_set_color)
            } else {
                activity.binding.clPreviewEditText.ivEditorColor
                    .setBackgroundResource(R.drawable.shape_circle)
                (activity.binding.clPreviewEditText.ivEditorColor
                    .background as GradientDrawable)
                    .setColor(Color.parseColor(attributeVale))
                // The image is cleared after the circle background is tinted, so the circle in the
                // chosen color is what shows.
                activity.binding.clPreviewEditText.ivEditorColor
                    .setImageResource(0)
            }
        }
    }
}
