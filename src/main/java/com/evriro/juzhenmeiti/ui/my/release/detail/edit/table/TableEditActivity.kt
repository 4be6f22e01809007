/*
 * Edits a form's questions and settings, stored as JSON inside a release body, and then passes the
 * result on to cover design. initView reads the release from the intent, parses its body into
 * TableCollectionData or starts an empty one, and asks for covers. showCoverTitles keeps the
 * covers and asks for table settings. onTableSetLoaded applies those settings and builds the two
 * tabs from collectionData. The next-step click checks the form, cleans the serialized JSON,
 * writes it back into the release and opens CoverDesignActivity for a result; a matching OK result
 * closes this screen with that result.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.cover.CoverPresenter
import app.cover.CoverTitleView
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.ViewPagerAdapter
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity
import com.evriro.juzhenmeiti.databinding.ActivityTableEditBinding
import com.evriro.juzhenmeiti.network.bean.ButtonInfo
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import com.evriro.juzhenmeiti.network.bean.TableSetData
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.TableEditFragment
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.setting.TableSettingFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.evriro.juzhenmeiti.base.BasePresenter
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import app.tableset.TableSettingPresenter
import app.tableset.TableSettingView

@Route(path = "/app/TableEditActivity")
class TableEditActivity : BaseMultiplePresenterActivity(), TableSettingView, CoverTitleView {
    // 初始化变量
    private lateinit var tableEditFragment: TableEditFragment
    private lateinit var tableSettingFragment: TableSettingFragment
    /**
     * Comes from the "contentBody" extra; on next step its title and body are overwritten and it
     * is sent on to cover design.
     */
    private var contentBean: GetReleaseBean.GetReleaseData.ContentBean? = null
    /**
     * Holds the same object as contentBean.body, so assigning bodyBean.content on save changes the
     * body that contentBean carries.
     */
    private var bodyBean: GetReleaseBean.GetReleaseData.ContentBean.BodyBean? = null
    private var collectionData: TableCollectionData? = null
    /**
     * True only when the incoming body had non-empty content. It decides whether settings
     * overwrite fields or only fill nulls, and it is passed to the settings tab.
     */
    private var hasExistingContent = false
    // 设计封面数据源
    private var coverTypes: ArrayList<CoverTitleBean>? = null

    private lateinit var tableSettingPresenter: TableSettingPresenter
    private lateinit var coverSelectPresenter: CoverPresenter

    /**
     * Used both when navigating to cover design and when matching its result in onActivityResult.
     */
    private val requestCode: Int = 100

    // region viewBinding
    private val binding by lazy { ActivityTableEditBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View = binding.root
    // endregion

    override fun getLayoutId(): Int = R.layout.activity_table_edit

    override fun initView() {
        // If the extra is missing, contentBean and content stay null and a fresh
        // TableCollectionData is used.
        contentBean = intent.getSerializableExtra("contentBody") as GetReleaseBean.GetReleaseData.ContentBean?
        contentBean?.also {
            bodyBean = it.body
        }
        val content = contentBean?.body?.content

        if (!TextUtils.isEmpty(content)) {
            // Non-empty content must be a JSON object holding a "content" array; otherwise
            // JSONObject or getJSONArray throws here, outside any catch.
            var jsonObject = JSONObject(contentBean?.body?.content!!)
            var jsonArray = jsonObject.getJSONArray("content")
            // 每条规则的原始 JSON 另存到 response 字段
            for (index in 0 until jsonArray.length()) {
                // An entry without a "rules" array throws, and the outer catch skips to the next
                // entry.
                try {
                    var rules = jsonArray.getJSONObject(index).getJSONArray("rules")
                    for (i in 0 until rules.length()) {
                        try {
                            // The string is taken before the put, so the saved copy does not
                            // contain "response" itself; the click handler later rebuilds each
                            // rule from it.
                            rules.getJSONObject(i).put("response" , rules.getJSONObject(i).toString())
                        } catch (ex: Exception) {
                        }
                    }
                } catch (ex: Exception) {
                    continue
                }
            }
            collectionData = JsonUtils.fromJson(jsonObject.toString(), TableCollectionData::class.java)
            hasExistingContent = true
        } else {
            collectionData = TableCollectionData()
            hasExistingContent =  false
        }

        // Loading is chained: covers, then table settings, then the pager, so the tabs appear only
        // after both requests succeed.
        showLoading()
        coverSelectPresenter.loadCovers()
    }

    override fun initListener() {
        binding.ivTableEditBack.setOnClickListener(this)
        binding.tvTableEditNextStep.setOnClickListener(this)
    }

    /**
     * This assigns the lateinit presenters, so it has to run before initView calls
     * coverSelectPresenter.
     */
    override fun getPresenters(): List<BasePresenter<*>> {
        val list = ArrayList<BasePresenter<*>>()
        tableSettingPresenter = TableSettingPresenter()
        coverSelectPresenter = CoverPresenter()
        list.add(tableSettingPresenter)
        list.add(coverSelectPresenter)
        return list
    }

    /**
     * The cover list is kept for the "coverTypes" argument when routing to cover design.
     */
    override fun showCoverTitles(coverTypes: java.util.ArrayList<CoverTitleBean>) {
        this.coverTypes = coverTypes
        showLoading()
        tableSettingPresenter.requestTableSet()
    }

    override fun onTableSetLoaded(data: TableSetData?) {
        // 新增时
        if (!hasExistingContent) {
            // For a new form, this sets the closing text and a single close button; if over is
            // null, the safe calls leave it unset.
            collectionData?.over?.txt = "已提交"
            collectionData?.over?.button = arrayListOf(
                ButtonInfo(
                    "close",
                    "确定"
                )
            )
            // Each setting id is copied onto its matching field, and unknown ids are ignored.
            // Integer fields use toInt, which throws on a non-numeric value.
            data?.content?.forEachIndexed { _, it ->
                when (it.id) {
                    "limit_edit" -> collectionData?.limit_edit = it.value?.toInt()
                    "button.label" -> collectionData?.button?.label = it.value
                    "button.style" -> collectionData?.button?.style = it.value?.toInt()
                    "exp" -> {
                        // Offset is in seconds. For example, offset 86400 puts expireTs 86,400,000
                        // ms (one day) after now.
                        val expireTs =
                            System.currentTimeMillis() + (it.params?.offset ?: 0) * 1000
                        val format = SimpleDateFormat(it.params?.mode ?: "yyyy-MM-dd")
                        // When out is 0, exp becomes a date formatted with the mode pattern
                        // (yyyy-MM-dd by default); any other out stores the epoch milliseconds as
                        // a digit string.
                        collectionData?.exp =
                            if (it.params?.out == 0)
                                format.format(Date(expireTs))
                            else expireTs.toString()
                    }
                    "round" -> collectionData?.round = it.value?.toInt()
                    "page.style" -> collectionData?.page?.style = it.value
                    "page.code" -> collectionData?.page?.code = it.value?.toInt()
                    "agreement" -> collectionData?.agreement = it.value?.toInt()
                    "limit_one" -> collectionData?.limit_one = it.value?.toInt()
                }
            }
            // 编辑时，优先展示已存数据
        } else {
            // When editing, a setting fills a field only if it is null, so saved values win. There
            // is no "exp" case here, so a stored exp is kept.
            data?.content?.forEachIndexed { _, it ->
                when (it.id) {
                    "limit_edit" -> {
                        if (collectionData?.limit_edit == null) {
                            collectionData?.limit_edit = it.value?.toInt()
                        }
                    }
                    "button.label" -> {
                        if (collectionData?.button?.label == null) {
                            collectionData?.button?.label = it.value
                        }
                    }
                    "button.style" -> {
                        if (collectionData?.button?.style == null) {
                            collectionData?.button?.style = it.value?.toInt()
                        }
                    }
                    "round" -> {
                        if (collectionData?.round == null) {
                            collectionData?.round = it.value?.toInt()
                        }
                    }
                    "page.style" -> {
                        if (collectionData?.page?.style == null) {
                            collectionData?.page?.style = it.value
                        }
                    }
                    "page.code" -> {
                        if (collectionData?.page?.code == null) {
                            collectionData?.page?.code = it.value?.toInt()
                        }
                    }
                    "agreement" -> {
                        if (collectionData?.agreement == null) {
                            collectionData?.agreement = it.value?.toInt()
                        }
                    }
                    "limit_one" -> {
                        if (collectionData?.limit_one == null) {
                            collectionData?.limit_one = it.value?.toInt()
                        }
                    }
                }
            }
        }
        // Both fragments are built from collectionData, and the settings tab also gets the raw
        // settings and the edit flag.
        val titleArray = arrayOf("编辑", "设置")
        val adapter = ViewPagerAdapter(supportFragmentManager)
        tableEditFragment = TableEditFragment.newInstance(collectionData)
        tableSettingFragment = TableSettingFragment.newInstance(collectionData, data, hasExistingContent)
        adapter.addFragment(tableEditFragment, titleArray[0])
        adapter.addFragment(tableSettingFragment, titleArray[1])

        binding.vpTableEdit.adapter = adapter
        binding.tabTableEdit.setViewPager(binding.vpTableEdit)
    }

    /**
     * The placeholder is shown and the next-step button hidden, so after a failed load the form
     * cannot be submitted.
     */
    override fun hideProgress() {
        binding.llNoMessage.root.visibility = View.VISIBLE
        binding.tvTableEditNextStep.visibility = View.GONE
    }

    override fun onLoadFailed() = hideProgress()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            val intent = Intent()
            val contentBean = data?.getSerializableExtra("contentBean")
            intent.putExtra("contentBean", contentBean)

            // This screen returns the intent that CoverDesignActivity sent back.
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_table_edit_back -> finish()
            R.id.tv_table_edit_next_step -> {
                // Checks run in order, and only the first failing one shows a toast.
                var title = collectionData?.title ?: ""

                when {
                    TextUtils.isEmpty(title) -> showToast("请输入标题")
                    // The length is counted in chars, so any title of four chars or fewer is
                    // rejected.
                    title.length < 5 -> showToast("标题至少5个字")
                    collectionData?.content.isNullOrEmpty() -> showToast("请添加问题")
                    else -> {
                        // A return inside these lambdas exits onClick, so the first empty subject
                        // or option name stops the save.
                        collectionData?.content?.forEach {
                            if (TextUtils.isEmpty(it.subject)) {
                                showToast("请输入问题")
                                return
                            }
                            if (it.options != null) {
                                it.options!!.forEach{
                                    if (TextUtils.isEmpty(it.name)) {
                                        showToast("请输入选项")
                                        return
                                    }
                                }
                            }
                        }
                        val json = JsonUtils.toJson(collectionData)
                        var jsonObj = JSONObject(json)
                        // Serializing and parsing again lets the next steps edit keys that
                        // TableCollectionData does not expose.
                        var time: Long = 0

                        // 纯数字的 exp 以 long 写回
                        try {
                            var exp = jsonObj.getString("exp")
                            // An exp made only of digits is written back as a JSON number, for
                            // example "86400000" becomes 86400000L. A formatted date stays a
                            // string, and a missing exp is skipped by the catch.
                            if (Pattern.matches("\\d+", exp)) {
                                time = exp.toLong()
                                jsonObj.put("exp",time)
                            }
                        } catch (ex: Exception) { }

                        var jsonArray = jsonObj.getJSONArray("content")
                        for (i in 0 until jsonArray.length()) {
                            // These keys are removed from each question so they are not saved into
                            // the body.
                            jsonArray.getJSONObject(i).remove("isSelect")
                            jsonArray.getJSONObject(i).remove("set")
                            jsonArray.getJSONObject(i).remove("item")
                            // 用 response 中保存的原始 JSON 还原规则
                            try {
                                var rules = jsonArray.getJSONObject(i).getJSONArray("rules")
                                for (j in 0 until rules.length()) {
                                    try {
                                        var response = rules.getJSONObject(j).getString("response")
                                        // The rule is replaced by the JSON saved in initView. Any
                                        // change made to its mapped fields is dropped, and the
                                        // "response" key goes away.
                                        rules.put(j, JSONObject(response))
                                    } catch (ex: Exception) { }
                                }
                            } catch (ex: Exception) { }
                            try {
                                var options = jsonArray.getJSONObject(i).getJSONArray("options")
                                for (j in 0 until options.length()) {
                                    try {
                                        // Options lose their "isSelect" key too; questions without
                                        // an options array are skipped by the outer catch.
                                        options.getJSONObject(j).remove("isSelect")
                                    } catch (ex: Exception) { }
                                }
                            } catch (ex: Exception) { }
                        }

                        contentBean?.title = title
                        // Because bodyBean is contentBean.body, this puts the cleaned JSON into
                        // the object sent as "contentBody".
                        bodyBean?.content = jsonObj.toString()
                        contentBean?.rewardBean?.also {
                            // A digit-only exp is read as milliseconds; otherwise it is parsed as
                            // "yyyy-MM-dd HH:mm". A null exp or a date without time throws, and
                            // the catch keeps the old end_ts.
                            it.end_ts = try { if (Pattern.matches("\\d+", collectionData?.exp)) (collectionData?.exp?.toLong() ?: 0) else SimpleDateFormat("yyyy-MM-dd HH:mm").parse(collectionData?.exp).time } catch (ex: Exception) { it.end_ts }
                        }

                        // "coverLimits" and "templateType" are passed on unchanged from this
                        // screen's own intent, along with the updated release and the loaded
                        // covers.
                        ARouter.getInstance().build("/app/CoverDesignActivity")
                            .withSerializable("coverLimits", intent.getSerializableExtra("coverLimits"))
                            .withSerializable("contentBody", contentBean)
                            .withParcelableArrayList("coverTypes", coverTypes)
                            .withString("templateType", intent.getStringExtra("templateType"))
                            .navigation(this, requestCode)
                    }
                }
            }
        }
    }

}
