/*
 * Lets the user edit a media's text introduction and submit it. initData reads the media id, the
 * current text and an optional AttrBean from the launching intent. It takes the length bounds from
 * the AttrBean (2 and 50 when absent), fills the editor and caps further typing at the maximum.
 * The TextWatcher keeps a "typed/max" counter up to date. On confirm the text must be non-empty,
 * reach the minimum and differ from the original before the presenter gets an ordered JSON body
 * with the media id.
 */
package com.evriro.juzhenmeiti.ui.my.media.introduce

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityMediaIntroduceBinding
import com.evriro.juzhenmeiti.network.bean.AttrBean

@Route(path = "/app/MediaIntroduceActivity")
class MediaIntroduceActivity : BaseActivity<MediaIntroducePresenter>(), MediaIntroduceView {
    private val binding: ActivityMediaIntroduceBinding by lazy {
        ActivityMediaIntroduceBinding.inflate(layoutInflater)
    }

    private var mediaId: String? = null
    private var desc: String? = ""
    private var descAttr: AttrBean? = null
    /**
     * Updated in initData. Used by both the counter text and the LengthFilter, so both show the
     * same limit.
     */
    private var maxLength = 50
    private var minLength = 2 // 最小2个字

    override fun getLayoutView(): View = binding.root

    override fun getLayoutId(): Int {
        return R.layout.activity_media_introduce
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        binding.ivMediaIntroduceBack.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)

        binding.etMediaIntroduce.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter is recomputed from the whole text on every change, for example 12
                // characters with max 50 gives "12/50".
                binding.tvWordCount.text = "${s.toString().length}/$maxLength"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun createPresenter(): MediaIntroducePresenter {
        return MediaIntroducePresenter(this, this)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        mediaId = intent.getStringExtra("mediaId")
        desc = intent.getStringExtra("desc")
        descAttr = intent.getParcelableExtra("descAttrBean")
        // Falls back to 2 when the bean is absent or its min is null.
        minLength = descAttr?.min ?: 2
        maxLength = descAttr?.max ?: 50

        binding.etMediaIntroduce.setText(desc)
        binding.tvWordCount.text = "${desc?.length}/$maxLength"
        // The filter is installed after setText, so it limits later edits; the prefilled text is
        // placed as given.
        binding.etMediaIntroduce.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_media_introduce_back -> {
                finish()
            }
            R.id.tv_confirm -> {
                val input = binding.etMediaIntroduce.text.toString()
                if (TextUtils.isEmpty(input)) {
                    // An empty input reuses the editor's hint as the toast message.
                    showToast(binding.etMediaIntroduce.hint.toString())
                    return
                }
                if (input.length < minLength) {
                    showToast("简介至少${minLength}个字")
                    return
                }
                // This compares against the text from the intent, so submitting the unchanged
                // original is refused.
                if (input == desc) {
                    showToast("简介未修改")
                    return
                }
                // The true flag makes fastjson keep insertion order, so "desc" is serialized
                // before "desc_fmt".
                val params = JSONObject(true)
                params["desc"] = input
                params["desc_fmt"] = "txt"
                showLoading()
                presenter.updateDesc(params.toString(), mediaId)

            }
        }
    }

    override fun openMediaSettings() {
        // Presenter view callback that opens the media settings screen by its ARouter path.
        ARouter.getInstance().build("/app/MediaSettingActivity").navigation()
    }
}
