/*
 * Forwards every lookup to the AppUrls object, so all three fields name the same instance and
 * share its loaded params. getWebUrl returns the same text as getUrl, getValue(key) the same as
 * getString, and getValue(key, def) the same as getConfig(key, def).
 */
package app.config

/**
 * Entry to the server-given params: AppUrls under the names its callers use, and shortcuts to it.
 */
object AdsConfig {
    @JvmField
    val AppUrls: app.config.AppUrls = app.config.AppUrls

    @JvmField
    val appUrls: app.config.AppUrls = app.config.AppUrls

    @JvmField
    val cache: app.config.AppUrls = app.config.AppUrls

    @JvmStatic
    fun getString(key: String): String = appUrls.getString(key)

    @JvmStatic
    fun getUrl(key: String): String = appUrls.getUrl(key)

    @JvmStatic
    fun getWebUrl(key: String): String = appUrls.getUrl(key)

    @JvmStatic
    fun getValue(key: String): String = appUrls.getString(key)

    @JvmStatic
    fun getValue(key: String, def: Int): Int = appUrls.getInt(key, def)

    @JvmStatic
    fun getConfig(key: String, def: Int): Int = appUrls.getInt(key, def)
}
