/*
 * Searches conference places by typed text. The conference list page opens it and passes the city
 * path, city and province as extras. loadData builds the list page's places query and adds the
 * typed text. Results arrive through showMediaContent or showEmptyView, which post codes 1 to 3 to
 * a main-thread handler to switch between the list, empty and no-network views. The city picker
 * changes the path and reloads from page 0, and the cancel button finishes the screen.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.conference.search

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import app.api.ApiClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.ActivitySearchConferenceMediaBinding
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.base.BaseSelectMediaActivity
import app.util2.AreaPicker
import app.util2.StringUtils

@Route(path = "/app/SearchConferenceMediaActivity")
class SearchConferenceMediaActivity : BaseSelectMediaActivity() {
    private val binding: ActivitySearchConferenceMediaBinding by lazy {
        ActivitySearchConferenceMediaBinding.inflate(
            layoutInflater
        )
    }
    private var cityPicker: AreaPicker? = null
    private var cityPath: String? = null
    private var cityName: String? = ""
    private var province: String? = ""
    /**
     * Same places query as the conference list page, plus the typed text as key. Only the key is
     * URL-encoded.
     */
    override fun loadData() {
        // Unlike the list page, this shows the loading indicator on every load, including a
        // pull-to-refresh.
        binding.unaversalfresh.setNoMoreData(false)
        showLoading()
        var url =
            ApiClient.getInstance().adsMngBaseUrl + "api/v1/mng/places?offset=$page&gid=ALL&type=3"
        // A null or empty cityPath drops the addr parameter; otherwise it is appended as-is.
        if (!StringUtils.isEmptyOrNull(cityPath)) {
            url += "&addr=$cityPath"
        }
        val content = binding.etSearchContent.text.toString()
        // Empty text sends no key parameter, so the request matches the list page's query for the
        // same city.
        if (!TextUtils.isEmpty(content)) {
            url += "&key=${Uri.encode(content)}"
        }
        presenter.loadMediaContent(url)
    }

    override fun inflateContentView(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Before any search, the empty view shows a prompt hint and the no-search image.
        binding.llNoMessage.root.visibility = View.VISIBLE
        binding.llNoMessage.tvNoMessageHint.text = "请输入搜索内容"
        binding.llNoMessage.ivNoMessageImg.setImageResource(R.mipmap.no_search_data)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_search_conference_media
    }

    override fun initView() {
        super.initView()
        // Reads the extras under the keys that ConferenceSearchMediaActivity sets. A missing extra
        // leaves its field null, and a null cityPath means no addr parameter.
        cityPath = intent.getStringExtra("selectCityAll")
        cityName = intent.getStringExtra("selectCity")
        province = intent.getStringExtra("selectProvince")
        binding.tvSearchMediaCity.text = cityName

    }

    override fun initListener() {
        super.initListener()
        binding.tvSearchMediaCity.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_cancel -> {
                finish()
            }

            R.id.tv_search_media_city -> {
                if (cityPicker == null) {
                    // Created once. On selection, cityPath becomes "中国/" plus the picked path and
                    // the label shows lastCity. Results then reload from page 0 with the current
                    // text.
                    cityPicker = AreaPicker().apply {
                        listener = object : AreaPicker.AreaSelectListener {
                            override fun onAreaSelected(
                                splicingCityAll: String,
                                searchCityByMap: String,
                                lastCity: String,
                                selectedArea: String?
                            ) {
                                cityName = lastCity
                                cityPath = "中国/$splicingCityAll"
                                binding.tvSearchMediaCity.text = cityName
                                setPage(0)
                                loadData()
                            }
                        }
                    }
                }
                cityPicker?.show(hostContext, cityPath, false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.etSearchContent.clearFocus()
    }

    /**
     * Focus is dropped in onPause and requested again here, so the search box regains focus
     * whenever the screen returns.
     */
    override fun onResume() {
        super.onResume()
        binding.etSearchContent.requestFocus()
    }

    override fun refreshData() {

    }

    /**
     * Uses the same codes as the list page. Code 2 also replaces the prompt hint from initData
     * with a no-results text, and code 1 does not restore the prompt.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    binding.unaversalfresh.visibility = View.VISIBLE
                    binding.llNoMessage.root.visibility = View.GONE
                }

                2 -> {
                    binding.llNoMessage.tvNoMessageHint.text = "没有搜索到内容"
                    binding.unaversalfresh.visibility = View.GONE
                    binding.llNoMessage.root.visibility = View.VISIBLE
                }

                3 -> {
                    binding.unaversalfresh.visibility = View.GONE
                    binding.llNoMessage.root.visibility = View.GONE
                    binding.llNoNetwork.root.visibility = View.VISIBLE
                    return
                }
                else -> {
                    return
                }
            }
            binding.llNoNetwork.root.visibility = View.GONE
        }
    }


    /**
     * A failure on the first page shows the no-network view; on later pages page is stepped back
     * by one and the rows stay.
     */
    override fun showEmptyView() {
        if (page == 0) {
            handler.sendEmptyMessage(3)
        } else {
            page--
        }
        binding.unaversalfresh.finishLoadMore()
    }

    override fun showMediaContent(mediaList: ArrayList<MediaDetailViewData>?) {
        binding.unaversalfresh.finishLoadMore()
        // An empty first page shows the no-results view, and any empty page ends load-more.
        if (mediaList.isNullOrEmpty()) {
            if (page == 0) {
                handler.sendEmptyMessage(2)
            }
            binding.unaversalfresh.finishLoadMoreWithNoMoreData()
        } else {
            // Page 0 replaces the rows and passes selectedMedias to setData; later pages append.
            // allMediaContentDatas is cleared on page 0 and then extended, so it holds every row
            // loaded since then.
            if (page == 0) {
                allMediaContentDatas.clear()
                mediaContentAdapter?.setData(mediaList, selectedMedias)
            } else {
                mediaContentAdapter?.addData(mediaList)
            }
            allMediaContentDatas.addAll(mediaList)
            wrapAdapter?.notifyDataSetChanged()
            handler.sendEmptyMessage(1)
        }
    }

}
