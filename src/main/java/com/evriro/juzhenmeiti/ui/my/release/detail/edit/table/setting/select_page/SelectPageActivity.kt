/*
 * Lets the user choose one option for a single table setting, either "round" or "button.label",
 * and returns the edited table data over EventBus. initView reads the setting, the table data and
 * a title from the intent, marks the option matching the current value as selected, and lists the
 * options in SelectPageAdapter. On confirm, onClick checks the choice, writes its value into the
 * table data for the setting's id, posts both objects as a TableSettingPageBean and closes the
 * screen.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.setting.select_page

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivitySelectPageBinding
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import com.evriro.juzhenmeiti.network.bean.TableSetItem
import com.evriro.juzhenmeiti.network.bean.TableSettingPageBean
import org.greenrobot.eventbus.EventBus
import com.evriro.juzhenmeiti.base.BasePresenter

@Route(path = "/app/SelectPageActivity")
class SelectPageActivity : BaseActivity<BasePresenter<*>>() {
    private lateinit var selectPageAdapter: SelectPageAdapter
    private var tableSetItem: TableSetItem? = null
    private var tableCollectionData: TableCollectionData? = null

    private val binding: ActivitySelectPageBinding by lazy {
        ActivitySelectPageBinding.inflate(
            layoutInflater
        )
    }
    private var title: String? = ""

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_page
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Both extras are required: the non-null casts throw if either is missing, while a missing
        // title only shows as "null" in the heading.
        tableSetItem = intent.getSerializableExtra("tableSetItem") as TableSetItem
        tableCollectionData =
            intent.getSerializableExtra("tableCollectionData") as TableCollectionData
        title = intent.getStringExtra("title")
        binding.titleText.text = "${title}设置"
        when (tableSetItem?.id) {
            "round" -> {
                // Only the first option whose value equals the current round is marked, so
                // duplicate values select just one row.
                tableSetItem?.options?.firstOrNull { it.value == tableCollectionData?.round }?.isSelect =
                    true
            }
            "button.label" -> {
                tableSetItem?.options?.firstOrNull { it.name == tableCollectionData?.button?.label }?.isSelect =
                    true
                // A label matching no preset option goes into the free-input option (other == 0)
                if (tableSetItem?.options?.firstOrNull { it.name == tableCollectionData?.button?.label } == null && !TextUtils.isEmpty(
                        tableCollectionData?.button?.label
                    )
                ) {
                    // For example, a current label of "Buy" with no option named "Buy" selects the
                    // option with other == 0 and fills its inputContent with "Buy"; an empty label
                    // selects nothing.
                    tableSetItem?.options?.firstOrNull { it.other == 0 }?.apply {
                        isSelect = true
                        inputContent = tableCollectionData?.button?.label
                    }
                }
            }
        }

        binding.hintList.layoutManager = LinearLayoutManager(hostContext)
        selectPageAdapter = SelectPageAdapter(
            tableSetItem?.options,
            tableCollectionData
        )
        binding.hintList.adapter = selectPageAdapter
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The back button posts nothing but still reaches finish below, discarding any
            // selection.
            R.id.iv_submit_hint_back -> {

            }
            R.id.tv_confirm -> {
                // Only the first selected option in the adapter's data is used.
                val item = selectPageAdapter.data.firstOrNull { it.isSelect }
                if (item == null) {
                    showToast("请选择${title}")
                    return
                }

                if (item.other == 0 && TextUtils.isEmpty(tableCollectionData?.button?.label)) {
                    showToast("请填写${title}")
                    return
                }

                // The chosen option changes the same tableCollectionData object taken from the
                // intent; ids other than these two post the data unchanged.
                when (tableSetItem?.id) {
                    "round" -> {
                        tableCollectionData?.round = item.value
                    }
                    "button.label" -> {
                        if (item.other == 0) {
                            tableCollectionData?.button?.label = item.inputContent
                        } else {
                            tableCollectionData?.button?.label = item.name
                        }
                    }
                }
                val tableSettingPageBean = TableSettingPageBean(
                    tableSetItem = tableSetItem,
                    tableCollectionData = tableCollectionData
                )
                // Posted before finish so the listener receives the edited setting and table data
                // together.
                EventBus.getDefault().post(tableSettingPageBean)
            }
            else -> return
        }
        // Reached after back or a successful confirm; failed checks and unknown view ids return
        // early and keep the screen open.
        finish()
    }
}
