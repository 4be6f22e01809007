/*
 * Shows the screen that follows a submitted table form, built from a TableCollectionData passed in
 * the intent. initView reads that data once, keeps it in a field, and fills the title, remark,
 * cover image and link from its over part. Any part that has no value is hidden. onClick reads the
 * same field to open the link. The back and confirm buttons both just finish the activity, and no
 * presenter is created.
 */
package com.evriro.juzhenmeiti.ui.detail.table

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityContentDetailTableEndPageBinding
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import com.evriro.juzhenmeiti.base.BasePresenter
import app.util2.WebViewUtils
import com.evriro.juzhenmeiti.utils.ImageLoader
import app.api.ApiClient

@Route(path = "/app/ContentDetailTableEndPageActivity")
class ContentDetailTableEndPageActivity : BaseActivity<BasePresenter<*>?>(){

    private val binding: ActivityContentDetailTableEndPageBinding by lazy {
        ActivityContentDetailTableEndPageBinding.inflate(layoutInflater)
    }

    /**
     * Set once in initView. onClick reads it later, so the link button opens whatever link_href
     * was present at that time.
     */
    private var tableCollectionData: TableCollectionData? = null

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int = R.layout.activity_content_detail_table_end_page

    override fun initView() {
        // The extra must be present and of this type, because the non-null cast throws otherwise.
        tableCollectionData = intent.getSerializableExtra("tableCollectionData") as TableCollectionData
        // Falls back to the fixed label when either over or txt is null.
        binding.tvSubmitName.text = tableCollectionData?.over?.txt ?: "已提交"
        if(!TextUtils.isEmpty(tableCollectionData?.over?.remarks)) {
            binding.tvInputRemark.text = tableCollectionData?.over?.remarks
        } else {
            binding.tvInputRemark.visibility = View.GONE
        }
        //设置封面图
        if (!tableCollectionData?.over?.imgs.isNullOrEmpty()) {
            // Only the first image of the list is shown. isNullOrEmpty on the line above
            // guarantees index 0 exists.
            loadCoverImage(tableCollectionData?.over?.imgs!![0])
        } else {
            binding.ivImage.visibility = View.GONE
        }
        showLinkButton(tableCollectionData?.over?.link_name, tableCollectionData?.over?.link_href)
    }

    override fun initListener() {
        binding.ivTableEndPageBack.setOnClickListener(this)
        binding.tvLink.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_table_end_page_back,
            R.id.tv_confirm -> finish()
            // Opens link_href even when the button's text came from link_name.
            R.id.tv_link -> WebViewUtils.openLink(
                hostContext, tableCollectionData?.over?.link_href, "", "", 0, "", true
            )
        }
    }

    //加载封面
    private fun loadCoverImage(imageUrl: String?) {
        // An empty URL changes nothing, so the view keeps its layout visibility.
        if (!TextUtils.isEmpty(imageUrl)) {
            binding.ivImage.visibility = View.VISIBLE
            // Passes the client's resource base URL along with the image path, so relative paths
            // can be resolved against it.
            ImageLoader.loadImage(hostContext,
                imageUrl,
                ApiClient.getInstance().resUrl, 0, binding.ivImage)
        }
    }

    //显示链接按钮
    private fun showLinkButton(linkName: String?, linkHref: String?) {
        // The link shows if either value is present. For example, name empty with href "x" shows
        // the text "x", and a name present shows the name.
        if (!TextUtils.isEmpty(linkName) || !TextUtils.isEmpty(linkHref)) {
            binding.tvLink.visibility = View.VISIBLE
            binding.tvLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            if (!TextUtils.isEmpty(linkName)) {
                binding.tvLink.text = linkName
            } else {
                binding.tvLink.text = linkHref
            }
        } else {
            binding.tvLink.visibility = View.GONE
        }
    }

}
