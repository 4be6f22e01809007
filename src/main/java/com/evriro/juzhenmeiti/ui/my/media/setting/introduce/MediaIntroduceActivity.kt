/*
 * Lets the user edit a media's text introduction and submit it through MediaReleasePresenter.
 * initView reads the media id, the current text and an optional AttrBean from the intent, and the
 * bean's min and max bound the accepted length. initListener wires the back and confirm clicks and
 * a watcher that keeps the "length/max" counter current. onClick checks the input, then sends a
 * JSON body. The presenter answers through showReleaseSuccess, which routes to the media setting
 * screen, or showReleaseError, which shows the message.
 */
package com.evriro.juzhenmeiti.ui.my.media.setting.introduce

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
import media.release.MediaReleasePresenter
import media.release.MediaReleaseView

@Route(path = "/app/MediaIntroduceActivity")
class MediaIntroduceActivity : BaseActivity<MediaReleasePresenter>(), MediaReleaseView {

    /**
     * Created lazily on first access, so getLayoutView and every listener share one inflated
     * binding.
     */
    private val binding by lazy { ActivityMediaIntroduceBinding.inflate(layoutInflater) }

    /**
     * Holds the text the screen opened with; confirm compares against it to reject a submit that
     * changes nothing.
     */
    private var desc: String? = ""
    private var descAttrBean: AttrBean? = null
    private var mediaId: String? = null

    /**
     * These defaults apply only until initView replaces them from the AttrBean; maxLength also
     * feeds the counter and the input filter.
     */
    private var maxLength = 50
    private var minLength = 2

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_media_introduce
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mediaId = intent.getStringExtra("mediaId")
        desc = intent.getStringExtra("desc")
        descAttrBean = intent.getParcelableExtra("descAttrBean")
        // Falls back to 2 when the bean is absent or its min is null, and likewise to 50 for max.
        minLength = descAttrBean?.min ?: 2
        maxLength = descAttrBean?.max ?: 50
        binding.etMediaInputIntroduce.setText(desc)
        // For example, an opening text of "hello" with max 50 shows "5/50".
        binding.tvTextCount.text = "${desc?.length}/$maxLength"
        // The filter is set after setText, so it caps later typing and pasting at maxLength rather
        // than the opening text.
        binding.etMediaInputIntroduce.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        binding.ivMediaIntroduceBack.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.etMediaInputIntroduce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Recounts after every edit, so with max 50 the counter can read at most "50/50" once
            // the filter is active.
            override fun afterTextChanged(editable: Editable?) {
                binding.tvTextCount.text = "${editable.toString().length}/$maxLength"
            }
        })
    }

    override fun createPresenter(): MediaReleasePresenter {
        return MediaReleasePresenter(this, this)
    }

    override fun showReleaseSuccess(result: String?) {
        ARouter.getInstance().build("/app/MediaSettingActivity").navigation()
    }

    override fun showReleaseError(result: String?) {
        showToast(result)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_media_introduce_back -> {
                finish()
            }
            R.id.tv_confirm -> {
                // Empty input shows the field's hint as a toast. Input shorter than minLength,
                // such as "a" with min 2, is rejected. Text equal to the opening desc is reported
                // as unchanged. Only other input is submitted.
                val inputIntroduce = binding.etMediaInputIntroduce.text.toString()
                val hint = if (TextUtils.isEmpty(inputIntroduce)) {
                    binding.etMediaInputIntroduce.hint.toString()
                } else {
                    if (inputIntroduce.length < minLength) {
                        showToast("简介至少${minLength}个字")
                        return
                    }
                    if (inputIntroduce == desc) {
                        showToast("简介未修改")
                        return
                    }
                    // The true flag gives fastjson an ordered map, so "desc" is serialized before
                    // "desc_fmt".
                    val params = JSONObject(true)
                    params["desc"] = inputIntroduce
                    params["desc_fmt"] = "txt"
                    // The loading state is shown before the request; the outcome arrives through
                    // showReleaseSuccess or showReleaseError.
                    showLoading()
                    presenter.submitRelease(params.toString(), mediaId)
                    // Returning here skips the hint toast below, which only the empty-input branch
                    // reaches.
                    return
                }
                showToast(hint)
            }
        }
    }
}
