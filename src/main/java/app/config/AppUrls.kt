/*
 * Keeps one parsed JSON copy of the cached params in memory, filled lazily on the first getter
 * call and dropped by clear so that the next call rereads the cache. The service, res, config and
 * param getters read one key inside the named nested object, and the rest read a top-level key,
 * with every alias resolving through getString or getInt. No getter throws on missing data: an
 * unparsable or absent cache yields an empty object, so lookups give "" or the default.
 */
package app.config

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 * The server-given params (ParamsCache "params", fetched by DictPresenter at every start): base URLs
 * of the services ("service"), resources ("res"), complete config and param URLs ("config",
 * "param"), and the pages, switches and JSON settings under their own keys.
 */
object AppUrls {
    private var params: JSONObject? = null

    object Loader {
        /** Reads the cached params into memory; the getters call it when nothing is loaded yet. */
        @JvmStatic
        fun loadParams() {
            // A cast or parse failure stores null, so the next getter call tries the cache again.
            params = try {
                JSON.parseObject(ParamsCache.get("params", "") as String)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun params(): JSONObject {
        if (params == null) {
            Loader.loadParams()
        }
        // Falls back to a fresh empty JSONObject without storing it when loading failed, so
        // callers never receive null.
        return params ?: JSONObject()
    }

    private fun group(group: String, key: String): String = params().getJSONObject(group)?.getString(key) ?: ""

    @JvmStatic
    fun clear() {
        params = null
    }

    @JvmStatic
    fun getServiceUrl(key: String): String = group("service", key)

    @JvmStatic
    fun getResUrl(key: String): String = group("res", key)

    @JvmStatic
    fun getConfigUrl(key: String): String = group("config", key)

    @JvmStatic
    fun getParamUrl(key: String): String = group("param", key)

    /** The value under key as text (a JSON object or array as its JSON); "" when absent. */
    @JvmStatic
    fun getString(key: String): String = params().getString(key) ?: ""

    @JvmStatic
    fun getUrl(key: String): String = getString(key)

    @JvmStatic
    fun getPageUrl(key: String): String = getString(key)

    @JvmStatic
    fun getUrlByKey(key: String): String = getString(key)

    @JvmStatic
    fun getJson(key: String): String = getString(key)

    @JvmStatic
    fun getConfigString(key: String): String = getString(key)

    @JvmStatic
    fun getConfig(key: String): String = getString(key)

    @JvmStatic
    fun get(key: String): String = getString(key)

    /** A number or switch under key, def when absent or not a number. */
    @JvmStatic
    fun getInt(key: String, def: Int): Int = try {
        params().getInteger(key) ?: def
    } catch (e: Exception) {
        def
    }

    @JvmStatic
    fun get(key: String, def: Int): Int = getInt(key, def)

    @JvmStatic
    fun getConfig(key: String, def: Int): Int = getInt(key, def)
}
