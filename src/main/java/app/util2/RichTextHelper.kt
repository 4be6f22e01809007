/*
 * normalizeTitle calls filterHtml, which strips the tags and passes what remains to decode.
 */
package app.util2

import android.text.Html

/**
 * Turns rich-edit HTML into plain text for titles and checks: decode resolves entities and tags
 * to text, filterHtml drops the tags first, normalizeTitle gives the trimmed plain title.
 */
object RichTextHelper {

    fun decode(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
    }

    fun filterHtml(html: String?): String {
        if (html.isNullOrEmpty()) return ""
        // Entities survive the tag stripping and are resolved afterwards: "<b>A &amp; B</b>"
        // becomes "A & B".
        return decode(html.replace(Regex("<[^>]*>"), ""))
    }

    fun normalizeTitle(title: String?): String = filterHtml(title).trim()
}
