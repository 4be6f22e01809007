/*
 * Lists selectable special authorization types under letter headers beside a letter index, leaving
 * out any type whose id matches the gid of an existing authorization. initView flattens the
 * intent's groups into one row list plus a parallel letter list, and it records each letter's
 * header row in sectionPositions. Dragging on the index scrolls the main list to that header and
 * shows a floating letter bubble. Ordinary scrolling updates the highlighted letter through
 * updateIndexTitle, and the indexTouched flag pauses this while the index is held. Tapping a row
 * opens the create screen for that type.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.special.select

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivitySelectSpecialAuthListBinding
import com.evriro.juzhenmeiti.network.bean.SelectSpecialListData
import com.evriro.juzhenmeiti.network.bean.SpecialAuthListData
import com.evriro.juzhenmeiti.network.bean.SpecialListData
import com.evriro.juzhenmeiti.widget.pinned.PinnedHeaderItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter

@Route(path = "/app/SelectSpecialAuthListActivity")
class SelectSpecialAuthListActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * True while a finger is on the index, so the scroll listener does not reselect a letter
     * during a scroll the index itself started.
     */
    private var indexTouched: Boolean = false

    private val binding by lazy {
        ActivitySelectSpecialAuthListBinding.inflate(layoutInflater)
    }

    private var indexAdapter: SelectIndexAdapter? = null

    private var listAdapter: SelectSpecialAuthListAdapter? = null

    private val layoutManager = LinearLayoutManager(hostContext)

    /**
     * Maps a section letter to the adapter position of its header row; read only when a letter
     * other than the first is selected.
     */
    private var sectionPositions = HashMap<String?, Int>()

    override fun initData() {
        binding.rvIndexList.layoutManager = LinearLayoutManager(hostContext)
        binding.rvSpecialList.layoutManager = layoutManager
        binding.rvSpecialList.addItemDecoration(PinnedHeaderItemDecoration())
    }

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_select_special_auth_list

    override fun initView() {
        val selectSpecialListDatas =
            intent.getParcelableArrayListExtra<SelectSpecialListData>("selectSpecialListDatas")
        val specialAuthListDatas =
            intent.getParcelableArrayListExtra<SpecialAuthListData>("specialAuthListDatas")
        val rows: MutableList<SpecialListData> = ArrayList()
        val index: MutableList<String?> = ArrayList()

        // 组装list和index
        selectSpecialListDatas?.forEach { group ->
            var keptCount = 0
            // The letter and header are added before the children are filtered. A null group list
            // yields no rows at all.
            index.add(group.initial)
            rows.add(SpecialListData(group.initial, 1))
            group.list?.forEach { node ->
                var isSame = false
                // A node is dropped if any existing authorization's gid equals its id exactly,
                // case-sensitive. A null authorization list keeps every node.
                specialAuthListDatas?.forEach { auth ->
                    if (auth.gid.equals(node.id, false)) {
                        isSame = true
                    }
                }
                if (!isSame) {
                    node.index = group.initial
                    rows.add(node)
                    keptCount++
                }
            }
            // No child survived, so remove the letter and header just added. This keeps index and
            // rows in step.
            if (keptCount == 0) {
                index.removeLast()
                rows.removeLast()
            } else {
                if (!sectionPositions.containsKey(group.initial)) {
                    // The header sits keptCount rows before the end: with 3 rows already present
                    // and 2 kept children, size is 6 and the header is at 6 - 2 - 1 = 3. A
                    // repeated letter keeps its first position.
                    sectionPositions[group.initial] = rows.size - keptCount - 1
                }
            }
        }
        // Adapters are attached only for non-empty lists, so indexAdapter and listAdapter stay
        // null when every type is already authorized.
        if (index.isNotEmpty()) {
            indexAdapter = SelectIndexAdapter(hostContext, index)
            binding.rvIndexList.adapter = indexAdapter
            // The bubble stays hidden until the index is touched, but it is already filled with
            // the first letter.
            binding.rlIndex.visibility = View.INVISIBLE
            binding.tvIndexName.text = index[0]
        }
        if (rows.isNotEmpty()) {
            listAdapter = SelectSpecialAuthListAdapter(hostContext, rows)
            binding.rvSpecialList.adapter = listAdapter
            // Routes with only name and gid, so no existing id reaches the create screen from
            // here.
            listAdapter?.setOnItemClickListener {
                special: SpecialListData ->
                    ARouter.getInstance().build("/app/CreateSpecialAuthActivity")
                        .withString("name", special.name)
                        .withString("gid", special.id).navigation()
                }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        binding.ivSelectSpecialAuthBack.setOnClickListener(this)
        binding.rvIndexList.setOnTouchListener { view: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    indexTouched = true
                    val totalLength = binding.rvIndexList.height
                    // Touches are consumed even before an adapter exists. Returning true in every
                    // branch keeps the index list from handling the drag itself.
                    val adapter = indexAdapter ?: return@setOnTouchListener true
                    // Integer division gives each letter an equal slot, e.g. a 520 px index with
                    // 26 letters gives 20 px per letter.
                    val letterHeight = totalLength / adapter.getCount()
                    val position = adapter.getIndexForOffset(event.y, letterHeight)
                    if (position < 0) return@setOnTouchListener true
                    binding.rlIndex.visibility = View.VISIBLE
                    // Work is done only when the letter changes, so moves within one slot neither
                    // move the bubble nor scroll again.
                    if (position != adapter.getSelectedIndex()) {
                        adapter.setSelectedIndex(position)
                        val current = adapter.getSelectedItem()
                        binding.tvIndexName.text = current
                        // Aligns the bubble with the touched slot, e.g. position 2 with 20 px
                        // slots places it 40 px below the index's top.
                        binding.rlIndex.y =
                            (binding.rvIndexList.top + (letterHeight * position)).toFloat()
                        // The first letter scrolls to the very top. Any other letter brings its
                        // header to the top edge, and a letter missing from sectionPositions
                        // leaves the list where it is.
                        if (position == 0) {
                            layoutManager.scrollToPositionWithOffset(0, 0)
                        } else {
                            val target = sectionPositions[adapter.getSelectedItem()]
                            if (target != null) {
                                layoutManager.scrollToPositionWithOffset(
                                    target,
                                    0
                                )
                            }
                        }
                    }
                    true
                }

                // Lifting or cancelling the touch hides the bubble and hands letter tracking back
                // to the scroll listener.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.rlIndex.visibility = View.INVISIBLE
                    indexTouched = false
                    true
                }

                else -> true
            }
        }
        binding.rvSpecialList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                if (!indexTouched) {
                    val position = layoutManager.findFirstVisibleItemPosition()
                    updateIndexTitle(position)
                }
            }
        })
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_select_special_auth_back) {
            finish()
        }
    }

    /**
     * Highlights the section letter of the first visible row in the index. With no list adapter
     * the lookup falls back to an empty name.
     */
    private fun updateIndexTitle(position: Int) {
        val index = listAdapter?.getSectionIndex(position) ?: ""
        indexAdapter?.selectByName(index)
    }
}
