/*
 * Builds the entry lists for rich text editing menus, one lazily created list for each group:
 * style, text size, font size, paragraph, indent, color and alignment. Each list pairs an icon and
 * a selected icon with a value string. The one exception is the color list, which is read from the
 * app's URL config. Each list is created on first access and then cached for the life of the
 * instance.
 */
package richeditmenu

import app.config.AdsConfig
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.network.bean.EditorBean
import com.evriro.juzhenmeiti.network.bean.RichEditMenuBean

class RichEditMenus {

    /**
     * All three entries pass the same trailing arguments, so they differ only in icons and value.
     */
    val styleMenus: ArrayList<RichEditMenuBean> by lazy {
        val styleMenus = ArrayList<RichEditMenuBean>()
        styleMenus.add(RichEditMenuBean("style", R.mipmap.rich_text_bold, R.mipmap.rich_text_select_bold, "bold", 2, true, false, true))
        styleMenus.add(RichEditMenuBean("style", R.mipmap.rich_text_underline, R.mipmap.rich_text_select_underline, "underline", 2, true, false, true))
        styleMenus.add(RichEditMenuBean("style", R.mipmap.rich_text_italic, R.mipmap.rich_text_select_italic, "italic", 2, true, false, true))
        styleMenus
    }

    /**
     * Only the middle entry passes trailing arguments; the other two use the constructor's
     * defaults.
     */
    val textSizeMenus: ArrayList<RichEditMenuBean> by lazy {
        val textSizeMenus = ArrayList<RichEditMenuBean>()
        textSizeMenus.add(RichEditMenuBean("size", R.mipmap.rich_text_small_size, R.mipmap.rich_text_select_small_size, "small"))
        textSizeMenus.add(RichEditMenuBean("size", R.mipmap.rich_text_default_size, R.mipmap.rich_text_select_default_size, "medium", 2, false, true))
        textSizeMenus.add(RichEditMenuBean("size", R.mipmap.rich_text_large_size, R.mipmap.rich_text_select_large_size, "large"))
        textSizeMenus
    }

    /**
     * Uses the same icons as textSizeMenus, mapped one step larger: small, large, x-large.
     */
    val fontSizeMenus: ArrayList<RichEditMenuBean> by lazy {
        val fontSizeMenus = ArrayList<RichEditMenuBean>()
        fontSizeMenus.add(RichEditMenuBean("size", R.mipmap.rich_text_small_size, R.mipmap.rich_text_select_small_size, "small"))
        fontSizeMenus.add(RichEditMenuBean("size", R.mipmap.rich_text_default_size, R.mipmap.rich_text_select_default_size, "large", 2, false, true))
        fontSizeMenus.add(RichEditMenuBean("size", R.mipmap.rich_text_large_size, R.mipmap.rich_text_select_large_size, "x-large"))
        fontSizeMenus
    }

    val paragraphMenus: ArrayList<RichEditMenuBean> by lazy {
        val paragraphMenus = ArrayList<RichEditMenuBean>()
        paragraphMenus.add(RichEditMenuBean("paragraph", R.mipmap.rich_text_unorder_paragraph, R.mipmap.rich_text_select_unorder_paragraph, "unorder_paragraph", 2, true))
        paragraphMenus.add(RichEditMenuBean("paragraph", R.mipmap.rich_text_order_paragraph, R.mipmap.rich_text_select_order_paragraph, "order_paragraph", 2, true))
        paragraphMenus
    }

    val indentMenus: ArrayList<RichEditMenuBean> by lazy {
        val indentMenus = ArrayList<RichEditMenuBean>()
        indentMenus.add(RichEditMenuBean("indent", R.mipmap.rich_text_indent, R.mipmap.rich_text_select_indent, "indent", 2, true))
        indentMenus
    }

    /**
     * The config is parsed only on first access, so later config changes are not seen. If the
     * parse result, poster or color is null, the list stays empty. Each color string becomes one
     * entry with both icon ids 0 and a fifth argument of 1, where the icon lists pass 2.
     */
    val colorMenus: ArrayList<RichEditMenuBean> by lazy {
        val editor = JsonUtils.fromJson(AdsConfig.appUrls.getUrl("editor"), EditorBean::class.java)
        val colorMenus = ArrayList<RichEditMenuBean>()
        editor?.poster?.color?.forEach {
            colorMenus.add(RichEditMenuBean("color", 0, 0, it, 1))
        }
        colorMenus
    }

    /**
     * As in the size lists, only the middle (center) entry passes the seventh argument.
     */
    val alignMenus: ArrayList<RichEditMenuBean> by lazy {
        val alignMenus = ArrayList<RichEditMenuBean>()
        alignMenus.add(RichEditMenuBean("align", R.mipmap.rich_text_left_align, R.mipmap.rich_text_select_left_align, "left", 2))
        alignMenus.add(RichEditMenuBean("align", R.mipmap.rich_text_center_align, R.mipmap.rich_text_select_center_align, "center", 2, false, true))
        alignMenus.add(RichEditMenuBean("align", R.mipmap.rich_text_right_align, R.mipmap.rich_text_select_right_align, "right", 2))
        alignMenus
    }

}
