/*
 * Lets the user pick layout options for an article preview and passes each choice to a rich-edit
 * bridge. The options are avatar and nickname position, time display, image style and background
 * color. A radio-button click writes an integer code into the article held by richEditContent and
 * sends the same key and value as an "article.edit" message through richEditHandler.
 * onRefreshCompletedEvent reads those codes back to check the matching buttons and to show or hide
 * the color list. It runs on each resume and on each PreviewTypeSettingSyncStatus event, and its
 * color branch needs loadData to have assigned the lateinit adapter first.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.type_setting

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.DictCache
import app.jsbridge.RichEditHandler
import com.evriro.juzhenmeiti.base.BasePresenter
import com.evriro.juzhenmeiti.utils.JsonUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseFragment
import com.evriro.juzhenmeiti.databinding.FragmentPreviewTypeSettingBinding
import com.evriro.juzhenmeiti.network.bean.GroupColorData
import com.evriro.juzhenmeiti.network.bean.PosterColor
import com.evriro.juzhenmeiti.network.bean.PreviewTypeSettingSyncStatus
import com.evriro.juzhenmeiti.network.bean.RichEditContentBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Both constructor arguments default to null: with no handler, choices only change the article
 * locally, and with no content, nothing is stored and a refresh leaves the radio buttons
 * unchanged.
 */
class PreviewTypeSettingFragment(private val richEditHandler: RichEditHandler? = null, private val richEditContent: RichEditContentBean? = null) : BaseFragment<BasePresenter<*>>() {

    private lateinit var binding: FragmentPreviewTypeSettingBinding
    private lateinit var previewTypeSettingAdapter: PreviewTypeSettingAdapter

    /**
     * The fragment itself is the listener for every option button, so all clicks go through
     * onClick and are told apart by view id.
     */
    override fun initListener() {
        binding.rbAvatarNicknameLeftAlign.setOnClickListener(this)
        binding.rbAvatarNicknameCenterAlign.setOnClickListener(this)
        binding.rbAvatarNicknameNoShow.setOnClickListener(this)
        binding.rbCreateTime.setOnClickListener(this)
        binding.rbUpdateTime.setOnClickListener(this)
        binding.rbTimeNoShow.setOnClickListener(this)
        binding.rbImgStyleDefault.setOnClickListener(this)
        binding.rbImgStyleRightAngle.setOnClickListener(this)
        binding.rbImgStyleBanner.setOnClickListener(this)
        binding.rbImgStyleFillet.setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * Registration here pairs with unregistering in onDestroy, so sync events can arrive at any
     * point between the two.
     */
    override fun afterInflate(rootView: View) {
        registerEventBus(this)
        binding = FragmentPreviewTypeSettingBinding.bind(rootView)
        binding.rvColor.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_preview_type_setting
    }

    /**
     * Each branch sets a key and an integer code, stores the code on the article and leaves the
     * send to the end; for example, center align stores avatar_pos 2 and sends ("article.edit",
     * "avatar_pos", 2).
     */
    override fun onClick(v: View?) {
        var key: String? = null
        var value: Any? = null

        val article = richEditContent?.article
        when (v?.id) {
            R.id.rb_avatar_nickname_left_align -> {
                key = "avatar_pos"
                value = 1
                article?.avatar_pos = value
            }
            R.id.rb_avatar_nickname_center_align -> {
                key = "avatar_pos"
                value = 2
                article?.avatar_pos = value
            }
            R.id.rb_avatar_nickname_no_show -> {
                key = "avatar_pos"
                value = 0
                article?.avatar_pos = value
            }

            R.id.rb_time_no_show -> {
                key = "created_pos"
                value = 0
                article?.created_pos = value
            }
            R.id.rb_create_time -> {
                key = "created_pos"
                value = 1
                article?.created_pos = value
            }
            R.id.rb_update_time -> {
                key = "created_pos"
                value = 2
                article?.created_pos = value
            }

            R.id.rb_img_style_default -> {
                key = "img_style"
                value = 0
                article?.img_style = value
            }
            R.id.rb_img_style_right_angle -> {
                key = "img_style"
                value = 1
                article?.img_style = value
            }
            R.id.rb_img_style_banner -> {
                key = "img_style"
                value = 2
                article?.img_style = value
            }

            // This branch sends its own message and returns early instead of setting key, and the
            // message is the same one the shared send at the end would produce.
            R.id.rb_img_style_fillet -> {
                value = 3
                article?.img_style = value
                richEditHandler?.sendKeyValue("article.edit", "img_style", value)
                return
            }
            else -> {
                // An unrecognized view returns here, so a null key is never sent.
                return
            }
        }
        richEditHandler?.sendKeyValue("article.edit", key, value)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    /**
     * Runs on the main thread because it changes views; the event itself is not read, and its
     * default of null lets onResume call it directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCompletedEvent(event: PreviewTypeSettingSyncStatus? = null) {
        val article = richEditContent?.article
        when (article?.avatar_pos) {
            0 -> binding.rbAvatarNicknameNoShow.isChecked = true         // 0：隐藏
            1 -> binding.rbAvatarNicknameLeftAlign.isChecked = true           // 1：左对齐
            2 -> binding.rbAvatarNicknameCenterAlign.isChecked = true         // 2：居中
            else -> {
            }
        }

        // The color list is hidden only when theme is non-empty, is not "0", and isself is not
        // "1"; theme "3" with isself "1" still shows it, and null content shows it too.
        if (!TextUtils.isEmpty(richEditContent?.article?.theme) && richEditContent?.article?.theme != "0" && richEditContent?.article?.isself != "1") {
            binding.clPreviewBgColor.visibility = View.GONE
        } else {
            binding.clPreviewBgColor.visibility = View.VISIBLE
            // Reads the adapter created in loadData, so a refresh before loadData fails on the
            // lateinit property.
            previewTypeSettingAdapter.setSelectedColor(richEditContent?.article?.background_color)
            previewTypeSettingAdapter.notifyDataSetChanged()
        }
        when (article?.created_pos) {
            0 -> binding.rbTimeNoShow.isChecked = true         // 0：隐藏
            1 -> binding.rbCreateTime.isChecked = true           // 1：创建时间
            2 -> binding.rbUpdateTime.isChecked = true         // 2：更新时间
            else -> {
            }
        }

        // A code outside 0 to 3, or a missing article, leaves whichever button is already checked.
        when (article?.img_style) {
            0 -> binding.rbImgStyleDefault.isChecked = true
            1 -> binding.rbImgStyleRightAngle.isChecked = true
            2 -> binding.rbImgStyleBanner.isChecked = true
            3 -> binding.rbImgStyleFillet.isChecked = true
            else -> {
            }
        }
    }

    /**
     * Re-syncs the buttons from the article each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        onRefreshCompletedEvent()
    }

    /**
     * The color choices come from the cached "poster" dictionary entry; if groupcolor is null, the
     * list stays null and no blank option is added.
     */
    override fun loadData() {
        val res = DictCache.getDictString("poster")
        val posterColor = JsonUtils.fromJson<PosterColor>(res, PosterColor::class.java)
        val colorList = posterColor.groupcolor?.toMutableList()

        // 添加无色选项(使用默认颜色)
        colorList?.add(0, GroupColorData("", ""))

        // Picking a color stores c1 as the background color and c2 as the font color, then sends
        // both in one JSON object; the blank first option sends empty strings for both.
        previewTypeSettingAdapter = PreviewTypeSettingAdapter(mContext, richEditContent?.article?.background_color, colorList) {
            richEditContent?.article?.background_color = it.c1
            richEditContent?.article?.font_color = it.c2
            val jo = JSONObject()
            jo.put("background_color", it.c1)
            jo.put("font_color", it.c2)
            richEditHandler?.sendJson("article.edit", jo)
        }
        binding.rvColor.adapter = previewTypeSettingAdapter
    }
}
