/*
 * Shows a registration table as paged rows, for either a release or a media, and can export it as
 * an Excel file to share. initView reads the query id and the self flag from the scheme URL, fixes
 * the download path and file name, and loads page 0. The presenter answers through
 * showRegisterTable or showError, and page tells them whether the result replaces the table or
 * extends it. The first page builds the columns from the server headers, and later pages append
 * rows keyed by those stored headers. Sharing sends the same from fields to the presenter, waits
 * for onFileDownloaded and then offers the file through a chooser.
 */
package com.evriro.juzhenmeiti.ui.my.media.report

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityCustomRegisterReportBinding
import com.evriro.juzhenmeiti.network.bean.CustomRegisterTableHeader
import app.customregister.CustomRegisterPresenter
import app.customregister.CustomRegisterView
import com.evriro.juzhenmeiti.table.data.table.TableData
import com.codefew.api.RefreshLayout
import com.codefew.listener.OnRefreshLoadMoreListener
import java.io.File
import com.evriro.juzhenmeiti.table.data.column.Column
import com.evriro.juzhenmeiti.utils.DensityUtils
import app.util2.JsonHelper

@Route(path = "/app/CustomRegisterReportActivity")
class CustomRegisterReportActivity : BaseActivity<CustomRegisterPresenter>(),
    CustomRegisterView, OnRefreshLoadMoreListener {
    /**
     * Source of queryId and self, parsed in initView.
     */
    private var scheme: String? = null
    /**
     * Sent with every table and file request, apart from the JSON body.
     */
    private var queryId: String? = null
    private var mediaId: String? = null
    /**
     * When it is non-empty, requests use from_type 1 with this id. Otherwise they use from_type 3
     * with mediaId.
     */
    private var releaseId: String? = null
    /**
     * Stays "" until the scheme is parsed. It is replaced by the "self" query value, which may be
     * null when absent.
     */
    private var self: String? = ""
    /**
     * Zero-based page index, sent as offset. A value of 0 means the next result rebuilds the
     * table.
     */
    private var page = 0
    /**
     * These are assigned inside the try in initView; if that block throws, shareFile would hit an
     * uninitialised lateinit.
     */
    private lateinit var fileName: String
    private lateinit var filePath: String
    /**
     * Stored from the first page so later pages map their rows with the same keys.
     */
    private var headers: List<CustomRegisterTableHeader>? = null

    private val binding by lazy { ActivityCustomRegisterReportBinding.inflate(layoutInflater) }

    override fun getLayoutView(): View {
        return binding.root
    }

    // load more: request the next page
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is advanced before the request; showError steps it back so a failed load can be
        // retried at the same offset.
        page++
        loadPage(page)
        binding.refreshLayout.finishLoadMore()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_register_report
    }

    /**
     * list decides only whether the page is empty and how many rows it has. The rows shown are
     * read from json, whose "data" array must hold objects keyed by the header keys.
     */
    override fun showRegisterTable(list: List<*>?, headers: List<CustomRegisterTableHeader>?, json: String?) {
        // Page 0 ends the refresh and re-enables load-more. Later pages only end the load-more
        // spinner.
        if (page == 0) {
            binding.refreshLayout.finishRefresh()
            // Clears a no-more-data state left by an earlier last page, so load-more works again
            // after a refresh.
            binding.refreshLayout.setNoMoreData(false)
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        if (list != null && list.isNotEmpty()) {
            binding.noMessage.root.visibility = View.GONE
            if (page == 0) {
                // Headers are stored only from the first page. Later pages map their rows with
                // these same keys, so a column change needs a refresh.
                this.headers = headers
                val columns = ArrayList<Column<*>>()
                headers?.forEach {
                    // "center" and "right" must match exactly. Anything else, including null, is
                    // left-aligned.
                    var column = when (it.align) {
                        "center" -> {
                            // toString() turns a null header into the text "null".
                            Column<Any>(it.header.toString(), it.key).also { column ->
                                column.setTextAlign(Paint.Align.CENTER)
                                column.setTitleAlign(Paint.Align.CENTER)
                            }
                        }
                        "right" -> {
                            // Padding on the aligned side keeps right and left aligned headers off
                            // the cell border. Centred headers get none.
                            Column<Any>(it.header.toString() + "    ", it.key).also { column ->
                                column.setTextAlign(Paint.Align.RIGHT)
                                column.setTitleAlign(Paint.Align.RIGHT)
                            }
                        }
                        else -> {
                            Column<Any>("    " + it.header.toString(), it.key).also { column ->
                                column.setTextAlign(Paint.Align.LEFT)
                                column.setTitleAlign(Paint.Align.LEFT)
                            }
                        }
                    }
                    // "auto" lets the table size the column. Any other width must parse as an
                    // integer or toInt throws, and a null width falls back to 200.
                    if (it.width != "auto") {
                        column.setWidth(it.width?.toInt() ?: 200)
                    }
                    columns.add(column)
                }
                // Any parse failure skips setTableData, so the table keeps what it showed before.
                try {
                    // Rows are rebuilt from the raw JSON "data" array rather than the typed list,
                    // keeping only header keys. A key a row lacks is skipped.
                    val jsonObject = org.json.JSONObject(json);
                    val jsonArray = jsonObject.getJSONArray("data");
                    val bodyList = ArrayList<HashMap<String, Any?>>()
                    for (i in 0 until jsonArray.length()) {
                        val map = HashMap<String, Any?>()
                        this.headers?.forEach {
                            try {
                                // A null header key fails the !! check, and that column stays
                                // empty for this row.
                                map[it.key!!] = jsonArray.getJSONObject(i).get(it.key)
                            } catch (e: Exception) {
                            }
                        }
                        // Every row gets a "default" entry of "-".
                        map["default"] = "-"
                        bodyList.add(map)
                    }
                    val tableData = TableData("客户登记表", bodyList, columns)
                    binding.table.setTableData(tableData)
                } catch (e: Exception) {
                }
                // The styling below is applied again on every page-0 result, after the data is
                // set.
                binding.table.config.setShowXSequence(false)
                binding.table.config.setShowYSequence(false)
                binding.table.config.setShowTableTitle(false)
                binding.table.config.setColumnTitleBackground { canvas, rect, paint ->
                    paint.style = Paint.Style.FILL
                    paint.color = Color.parseColor("#ECF4FF")
                    canvas.drawRect(rect, paint)
                }

                // One paint setter is used for both titles and content, so cells share the
                // header's 16sp size and colour.
                val titlePaintSetter = binding.table.config.columnTitleStyle
                    .also { paintSetter ->
                        paintSetter.setTextSize(DensityUtils.sp2px(hostContext, 16))
                        paintSetter.setTextColor(Color.parseColor("#151518"))
                    }
                binding.table.config.setColumnTitleStyle(titlePaintSetter)
                binding.table.config.setContentStyle(titlePaintSetter)
                binding.table.config.setColumnTitleVerticalPadding(DensityUtils.dp2px(hostContext, 20))
                binding.table.config.setColumnTitleHorizontalPadding(DensityUtils.dp2px(hostContext, 16))
                binding.table.config.setVerticalPadding(DensityUtils.dp2px(hostContext, 20))
                binding.table.config.setHorizontalPadding(DensityUtils.dp2px(hostContext, 16))
                binding.table.config.setTextLeftOffset(DensityUtils.dp2px(hostContext, 16))
            } else {
                // A page with fewer than 20 rows is taken as the last one, so load-more is turned
                // off.
                if (list.size < 20) {
                    // This no-more-data state lasts until the next page-0 result clears it.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                try {
                    val jsonObject = org.json.JSONObject(json);
                    val jsonArray = jsonObject.getJSONArray("data");
                    val bodyList = ArrayList<HashMap<String, Any?>>()
                    for (i in 0 until jsonArray.length()) {
                        val map = HashMap<String, Any?>()
                        this.headers?.forEach {
                            try {
                                map[it.key!!] = jsonArray.getJSONObject(i).get(it.key)
                            } catch (e: Exception) {
                            }
                        }
                        map["default"] = "-"
                        bodyList.add(map)
                    }
                    // The true argument appends the rows to the existing table data instead of
                    // replacing it.
                    binding.table.addData(bodyList, true)
                } catch (e: Exception) {
                }
            }
        } else {
            // An empty first page shows the empty view. An empty later page just ends paging.
            if (page == 0) {
                binding.noMessage.root.visibility = View.VISIBLE
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun initView() {
        scheme = intent.getStringExtra("scheme")
        mediaId = intent.getStringExtra("mediaId")
        releaseId = intent.getStringExtra("releaseId")
        // Every value below is set inside this try. An exception, such as a null scheme, leaves
        // the remaining ones unset.
        try {
            val parsedUrl = Uri.parse(scheme)
            queryId = parsedUrl.getQueryParameter("id")
            self = parsedUrl.getQueryParameter("self")
            // The download directory and file name must match what shareFile reads after the
            // download finishes.
            filePath = "${hostContext.externalCacheDir}/download"
            // A non-empty releaseId picks the first name, matching the from_type 1 requests.
            fileName = if (!TextUtils.isEmpty(releaseId)) {
                "问卷报告.xlsx"
            } else {
                "客户登记表.xlsx"
            }
        } catch (e: Exception) {
        }
        loadPage(0)
    }

    override fun initListener() {
        // Auto load-more is off, so onLoadMore runs only when the user pulls.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
    }

    /**
     * The empty view is shown on any error, even when earlier pages are already displayed.
     */
    override fun showError(message: String) {
        if (page == 0) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.setNoMoreData(false)
        } else {
            page--
            binding.refreshLayout.finishLoadMore()
        }
        showToast(message)
        binding.noMessage.root.visibility = View.VISIBLE
    }

    override fun createPresenter(): CustomRegisterPresenter {
        return CustomRegisterPresenter(this, this)
    }

    // refresh: reload from the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadPage(0)
    }

    /**
     * The share branch builds the from, from_type and self fields the same way as loadPage, but
     * without offset. The body is serialised in insertion order rather than through JsonHelper.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_view_custom_register_table_back -> {
                finish()
            }
            R.id.tv_share -> {
                // With true, this JSONObject keeps its keys in insertion order.
                val jsonObject = JSONObject(true)
                val type: Int
                if (!TextUtils.isEmpty(releaseId)) {
                    type = 1
                    jsonObject["from"] = releaseId
                } else {
                    type = 3
                    jsonObject["from"] = mediaId
                }
                jsonObject["from_type"] = type
                jsonObject["self"] = self
                showLoading()
                presenter.uploadFile(
                    queryId,
                    jsonObject.toString(), filePath, fileName
                )
            }
        }
    }

    /**
     * Called once the export is written. shareFile reads exactly filePath and fileName.
     */
    override fun onFileDownloaded() {
        shareFile()
    }

    /**
     * The page number is sent as "offset". Through JsonHelper.toSortedJson the request body is
     * built with sorted keys.
     */
    private fun loadPage(page: Int) {
        // Setting page here decides how showRegisterTable and showError treat the next response.
        this.page = page
        var type: Int
        val jsonObject = JSONObject(true)
        if (!TextUtils.isEmpty(releaseId)) {
            type = 1
            jsonObject["from"] = releaseId
        } else {
            type = 3
            jsonObject["from"] = mediaId
        }
        jsonObject["from_type"] = type
        jsonObject["self"] = self
        jsonObject["offset"] = page
        showLoading()
        // queryId travels apart from the body, and it is null when the scheme had no id.
        presenter.loadRegisterTable(queryId, JsonHelper.toSortedJson(jsonObject))
    }

    /**
     * From Android N a FileProvider content URI is needed, because handing a file URI to another
     * app throws there.
     */
    private fun shareFile() {
        val shareFile = File(filePath, fileName)
        val intent = Intent(Intent.ACTION_SEND)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    hostContext,
                    "com.evriro.juzhenmeiti.file.provider",
                    shareFile
                )
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile))
        }
        intent.type = "application/vnd.ms-excel"
        // Assigning flags replaces the earlier read grant, so it is added again on the next line.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser lets the user pick the target app. What happens after sharing is not
        // tracked.
        startActivity(Intent.createChooser(intent, "分享EXCEL表格"))
    }
}
