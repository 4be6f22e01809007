/*
 * Lets the user pick a place by keyword. A search or done key runs a Baidu POI city search, and
 * the result fills a simple two-line list. Tapping a row finishes the activity with that place's
 * coordinates and name. The activity is its own result listener, so each answer replaces the whole
 * list. The search object lives as long as the activity and is destroyed in onDestroy.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media

import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BasePresenter
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivitySearchPositionBinding

/**
 * 地点搜索: searches places by keyword in the "city" extra (Baidu POI search) and returns the tapped
 * one as "latitude", "longitude" and "addr" with RESULT_OK.
 */
@Route(path = "/app/SearchPositionActivity")
class SearchPositionActivity : BaseActivity<BasePresenter<*>>(), OnGetPoiSearchResultListener,
    TextView.OnEditorActionListener {

    /**
     * Lazy, so the binding is inflated on first use and every access shares that one instance.
     */
    private val binding by lazy { ActivitySearchPositionBinding.inflate(layoutInflater) }
    /**
     * Created with the activity and released in onDestroy. Results reach this activity through the
     * listener set in initView.
     */
    private val poiSearch: PoiSearch = PoiSearch.newInstance()
    /**
     * Backs the list and is replaced wholesale on each search result.
     */
    private val places = ArrayList<PoiInfo>()

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_search_position

    /**
     * No presenter is needed because the search runs in the activity itself.
     */
    override fun createPresenter(): BasePresenter<*>? = null

    override fun initView() {
        poiSearch.setOnGetPoiSearchResultListener(this)
        binding.rvAddressInfo.layoutManager = LinearLayoutManager(this)
        // An anonymous adapter over places that uses the platform's two-line item layout: the name
        // on top and the address below.
        binding.rvAddressInfo.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val poi = places[position]
                holder.itemView.findViewById<TextView>(android.R.id.text1).text = poi.name
                holder.itemView.findViewById<TextView>(android.R.id.text2).text = poi.address
                holder.itemView.setOnClickListener { onPicked(poi) }
            }

            override fun getItemCount(): Int = places.size
        }
    }

    override fun initListener() {
        binding.ivSearchBack.setOnClickListener(this)
        binding.etSearchContent.setOnEditorActionListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.ivSearchBack) finish()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Both the search and the done key start a search. Returning true consumes the key even
        // when the text is empty.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            val key = binding.etSearchContent.text.toString().trim()
            if (key.isNotEmpty()) {
                // Only the first page is requested. A missing city extra becomes an empty city
                // name.
                poiSearch.searchInCity(PoiCitySearchOption().city(intent.getStringExtra("city") ?: "").keyword(key).pageNum(0))
            }
            return true
        }
        return false
    }

    private fun onPicked(poi: PoiInfo) {
        val data = Intent()
        // Without a location, both coordinates come back as 0.0, which a caller cannot tell apart
        // from a real point at 0,0.
        data.putExtra("latitude", poi.location?.latitude ?: 0.0)
        data.putExtra("longitude", poi.location?.longitude ?: 0.0)
        // The addr extra carries the POI's name, not its street address.
        data.putExtra("addr", poi.name)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onGetPoiResult(result: PoiResult?) {
        // The list is cleared first, so a null result or one without POIs empties it.
        places.clear()
        result?.allPoi?.let { places.addAll(it) }
        binding.rvAddressInfo.adapter?.notifyDataSetChanged()
    }

    /**
     * Detail and indoor results are not used; only keyword results fill the list.
     */
    override fun onGetPoiDetailResult(result: PoiDetailResult?) {}

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}

    override fun onDestroy() {
        // Releases the search before the base class tears the activity down.
        poiSearch.destroy()
        super.onDestroy()
    }
}
