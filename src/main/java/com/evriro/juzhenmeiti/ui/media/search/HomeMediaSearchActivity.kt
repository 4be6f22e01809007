/*
 * Runs the search screen: a search field above a five-tab pager whose pages receive keywords
 * through SearchKeywordListener. There are two routes for a keyword. The keyboard's search action
 * sends the field's text at once. A page change sets searchFragment and posts message 1 to a
 * main-looper handler, which re-reads the field and searches on the newly selected page. That
 * message is delayed 600 ms if a drag was in progress. searchFragment starts null and is set only
 * on page selection or by a page calling setSearchFragment, so searches made before either are
 * dropped. No presenter is used.
 */
package com.evriro.juzhenmeiti.ui.media.search

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.ViewPagerAdapter
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityHomeMediaSearchBinding
import app.data.SearchKeywordListener
import com.evriro.juzhenmeiti.base.BasePresenter

@Route(path = "/app/HomeMediaSearchActivity")
class HomeMediaSearchActivity : BaseActivity<BasePresenter<*>?>(),
    TextView.OnEditorActionListener {
    private val binding by lazy { ActivityHomeMediaSearchBinding.inflate(layoutInflater) }
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home_media_search
    }

    override fun initView() {
        setupViewPager()
    }

    private fun setupViewPager() {
        val titles = arrayOf("关注", "场所", "自媒体", "会务活动", "商协会")
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(MediaSearchFragment(), titles[0])
        adapter.addFragment(
            BaseHomeMediaSearchFragment.newInstance(2), titles[1]
        )
        adapter.addFragment(
            BaseHomeMediaSearchFragment.newInstance(1), titles[2]
        )
        adapter.addFragment(
            BaseHomeMediaSearchFragment.newInstance(3), titles[3]
        )
        adapter.addFragment(
            BaseHomeMediaSearchFragment.newInstance(4), titles[4]
        )
        binding.searchPager.adapter = adapter
        binding.searchTabLayout.setViewPager(binding.searchPager)
        binding.searchPager.setNoScroll(true)
    }

    override fun initListener() {
        binding.searchBack.setOnClickListener(this)
        binding.searchContent.setOnEditorActionListener(this)
        binding.searchPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The search goes to the page in view (a page runs loadData only when first shown).
                searchFragment = (binding.searchPager.adapter as ViewPagerAdapter).getItem(position) as SearchKeywordListener
                // scrolling is still true while a swipe settles, so swipes wait 600 ms, while tab
                // taps never enter DRAGGING and search at once; each selection queues its own
                // message, and each one searches the page current when it is handled.
                if (scrolling) {
                    // 处于拖动状态时不立即更新搜索结果，延迟600毫秒后再更新
                    handler.sendEmptyMessageDelayed(1, 600)
                } else {
                    handler.sendEmptyMessage(1)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // IDLE clears the flag and DRAGGING sets it; SETTLING returns early, keeping the
                // flag from the drag until the pager comes to rest.
                scrolling = when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        false
                    }

                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        true
                    }

                    else -> return
                }
            }
        })
    }

    private var scrolling = false

    private var searchFragment: SearchKeywordListener? = null

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The search goes to the page in view (set on selection, and by the first page's
            // loadData). A blank keyword is ignored.
            if (msg.what == 1 && searchFragment != null) {
                // The field is read when the message is handled, so text typed during the 600 ms
                // delay is what gets searched.
                val key = binding.searchContent.text.toString().trim()
                if (TextUtils.isEmpty(key)) {
                    return
                }
                searchFragment?.onKeywordSearch(key)
            }
        }
    }

    fun getHandler(): Handler {
        return handler
    }

    /**
     * Called by BaseHomeMediaSearchFragment.loadData so a page can register itself before any page
     * change has happened.
     */
    fun setSearchFragment(listener: SearchKeywordListener) {
        searchFragment = listener
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.iv_search_back) {
                finish()
            }
        }
    }

    /**
     * 软键盘搜索回车事件
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        //判断关键字是否有内容
        val key = binding.searchContent.text.toString().trim()
        // An empty or blank field shows a toast and consumes the action, whatever the actionId.
        if (TextUtils.isEmpty(key)) {
            showToast(resources.getString(R.string.key_word))
            return true
        }
        // Only UNSPECIFIED and SEARCH forward the keyword, and only once a page is registered;
        // returning true marks every action as handled.
        when (actionId) {
            EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH // 点击软键盘上的搜索回车键
            -> if (searchFragment != null) {
                searchFragment!!.onKeywordSearch(key)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested on each resume and cleared on stop, so returning to the screen puts
        // the cursor back in the search field.
        binding.searchContent.requestFocus()
    }

    override fun onStop() {
        super.onStop()
        binding.searchContent.clearFocus()
    }
}
