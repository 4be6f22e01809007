/*
 * loadSubtitles asks ApiClient for the subtitle styles and reports to the RichEditView through one
 * HttpCallback. Both outcomes first dismiss the loading indicator, then call either
 * onSubtitlesLoaded or onLoadFailed. Nothing reaches the view once isViewDetached reports true.
 */
package richedit

import android.content.Context
import app.api.ApiClient
import app.callback.HttpCallback
import com.alibaba.fastjson.JSON
import com.evriro.juzhenmeiti.base.BasePresenter
import com.evriro.juzhenmeiti.network.bean.SubTitleBean
import com.evriro.juzhenmeiti.utils.JsonUtils
import okhttp3.Call

/** Loads the subtitle styles (param "poster_subtitle") for the rich content editors. */
class RichEditPresenter : BasePresenter<RichEditView> {
    constructor() : super()
    constructor(context: Context, view: RichEditView) : super(context, view)

    fun loadSubtitles() {
        ApiClient.getInstance().getPosterSubtitle(object : HttpCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                if (isViewDetached) return
                view.dismissLoading()
                view.onLoadFailed()
            }

            override fun onResponse(response: String, id: Int) {
                if (isViewDetached) return
                view.dismissLoading()
                // Text that fastjson cannot parse becomes null here instead of throwing, so it
                // takes the failure branch below.
                val json = try { JSON.parseObject(response) } catch (e: Exception) { null }
                if (json != null && json.getIntValue("errcode") == 0) {
                    // A null list from parseList becomes an empty list, so the view gets a list on
                    // every success.
                    view.onSubtitlesLoaded(JsonUtils.parseList(json.getString("data"), SubTitleBean::class.java) ?: ArrayList())
                } else {
                    view.onLoadFailed()
                }
            }
        })
    }
}
