/*
 * Loads the cover-title list for the view, showing a cached server response at once when one
 * exists and then refreshing it from the network. loadCovers reads the cached JSON under
 * "cover_type". fetchCovers requests the cover config through ApiClient and writes the response
 * back to that key. showCovers parses the JSON into a CoverBean and passes its data to the view.
 * The callbacks touch the view only while isDetached() returns false.
 */
package app.cover

import android.text.TextUtils
import app.api.ApiClient
import app.callback.HttpCallback
import app.config.ParamsCache
import okhttp3.Call as HttpCall
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.network.bean.CoverBean

class CoverPresenter : CoverTitlePresenter() {
    private fun fetchCovers(showCoverNow: Boolean) {
        ApiClient.getInstance().getCoverConfig(object : HttpCallback() {
            override fun onError(call: HttpCall, e: Exception, id: Int) {
                if (!isDetached()) {
                    view.dismissLoading()
                }
            }

            override fun onResponse(response: String, id: Int) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading()
                        // Only true when nothing was cached, so the first response is shown here;
                        // otherwise the cached copy is already on screen.
                        if (showCoverNow) {
                            showCovers(response)
                        }
                        // Runs after showCovers, so if parsing or the view throws, control jumps
                        // to the catch and this response is not cached.
                        ParamsCache.put("cover_type", response);
                    } catch (e: Exception) {
                        view.hideProgress()
                    }
                }
            }
        })

    }

    private fun showCovers(response: String) {
        view.dismissLoading()
        val coverBean: CoverBean = JsonUtils.fromJson(response, CoverBean::class.java)
        // An errcode of 0 means the list is shown; any other code only hides the progress
        // indicator.
        if (coverBean.errcode == 0) {
            var itemList = coverBean.getData()
            view.showCoverTitles(itemList)

        } else {
            view.hideProgress()

        }
    }


    // 有缓存时先显示缓存的封面，再在后台刷新封面数据
    fun loadCovers() {
        // The empty default means nothing has been cached yet, which selects the network-and-show
        // path below.
        var coverResponse = ParamsCache.get("cover_type", "") as String
        var showCoverNow = false
        if (!TextUtils.isEmpty(coverResponse)) {
            showCovers(coverResponse)
            showCoverNow = false
        } else {
            showCoverNow = true
        }
        // With a cached copy this call only refreshes the cache, so new covers appear on a later
        // loadCovers call.
        fetchCovers(showCoverNow)
    }
}
