package dalnedor

import app.config.AdsConfig
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.network.bean.EditorBean
import com.evriro.juzhenmeiti.network.bean.DalneDorBean

class RichEditMenus {

    /**
     * Lazy lists are built once per instance and then shared, so changes made to them persist for
     * that instance.
     */
    val styleMenus: ArrayList<DalneDorBean> by lazy {
        val styleMenus = ArrayList<DalneDorBean>()
        styleMenus.add(DalneDorBean("style", R.mipmap.rich_text_bold, R.mipmap.rich_text_select_bold, "bold", 2, true, false, true))
        styleMenus.add(DalneDorBean("style", R.mipmap.rich_text_underline, R.mipmap.rich_text_select_underline, "underline", 2, true, false, true))
        styleMenus.add(DalneDorBean("style", R.mipmap.rich_text_italic, R.mipmap.rich_text_select_italic, "italic", 2, true, false, true))
        styleMenus
    }

    val textSizeMenus: ArrayList<DalneDorBean> by lazy {
        val textSizeMenus = ArrayList<DalneDorBean>()
        textSizeMenus.add(DalneDorBean("size", R.mipmap.rich_text_small_size, R.mipmap.rich_text_select_small_size, "small"))
        textSizeMenus.add(DalneDorBean("size", R.mipmap.rich_text_default_size, R.mipmap.rich_text_select_default_size, "medium", 2, false, true))
        textSizeMenus.add(DalneDorBean("size", R.mipmap.rich_text_large_size, R.mipmap.rich_text_select_large_size, "large"))
        textSizeMenus
    }

    val fontSizeMenus: ArrayList<DalneDorBean> by lazy {
        val fontSizeMenus = ArrayList<DalneDorBean>()
        fontSizeMenus.add(DalneDorBean("size", R.mipmap.rich_text_small_size, R.mipmap.rich_text_select_small_size, "small"))
        // Same icons as the text size menu, but the values run one step larger, from small through
        // large to x-large, with large as the default.
        fontSizeMenus.add(DalneDorBean("size", R.mipmap.rich_text_default_size, R.mipmap.rich_text_select_default_size, "large", 2, false, true))
        fontSizeMenus.add(DalneDorBean("size", R.mipmap.rich_text_large_size, R.mipmap.rich_text_select_large_size, "x-large"))
        fontSizeMenus
    }

    val paragraphMenus: ArrayList<DalneDorBean> by lazy {
        val paragraphMenus = ArrayList<DalneDorBean>()
        // Unordered and ordered paragraph entries share the "paragraph" group.
        paragraphMenus.add(DalneDorBean("paragraph", R.mipmap.rich_text_unorder_paragraph, R.mipmap.rich_text_select_unorder_paragraph, "unorder_paragraph", 2, true))
        paragraphMenus.add(DalneDorBean("paragraph", R.mipmap.rich_text_order_paragraph, R.mipmap.rich_text_select_order_paragraph, "order_paragraph", 2, true))
        paragraphMenus
    }

    val indentMenus: ArrayList<DalneDorBean> by lazy {
        val indentMenus = ArrayList<DalneDorBean>()
        indentMenus.add(DalneDorBean("indent", R.mipmap.rich_text_indent, R.mipmap.rich_text_select_indent, "indent", 2, true))
        indentMenus
    }

    val colorMenus: ArrayList<DalneDorBean> by lazy {
        // Colors come from the "editor" entry of the app URL config, read as EditorBean JSON; if
        // it fails to parse or has no poster colors, the list stays empty.
        val editor = JsonUtils.fromJson(AdsConfig.appUrls.getUrl("editor"), EditorBean::class.java)
        val colorMenus = ArrayList<DalneDorBean>()
        editor?.poster?.color?.forEach {
            // Color entries have no icons (0) and use type 1, while icon menus use type 2; each
            // color value is passed as given.
            colorMenus.add(DalneDorBean("color", 0, 0, it, 1))
        }
        colorMenus
    }

    val alignMenus: ArrayList<DalneDorBean> by lazy {
        val alignMenus = ArrayList<DalneDorBean>()
        alignMenus.add(DalneDorBean("align", R.mipmap.rich_text_left_align, R.mipmap.rich_text_select_left_align, "left", 2))
        // Center alignment is the entry flagged as the default selection.
        alignMenus.add(DalneDorBean("align", R.mipmap.rich_text_center_align, R.mipmap.rich_text_select_center_align, "center", 2, false, true))
        alignMenus.add(DalneDorBean("align", R.mipmap.rich_text_right_align, R.mipmap.rich_text_select_right_align, "right", 2))
        alignMenus
    }

}
