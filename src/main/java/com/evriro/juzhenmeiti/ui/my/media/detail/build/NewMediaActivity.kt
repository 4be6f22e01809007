/*
 * Runs the screen for creating a media entry, editing one or submitting a change to one, selected
 * by the "flag" extra ("new", "edit", "change"). initView asks the presenter for media types.
 * showMediaTypes then either opens the empty form or builds subBeanMap and loads the stored entry,
 * which showMediaDetailView writes into the form. Choosing a category runs applyAttributes, which
 * sets per-category state (period, lbsType, nameInputType, limits, visibility and enabled flags)
 * that later validation and submission read, so it must run before submit. Category, location,
 * field and price pickers are ARouter screens whose results return through onActivityResult keyed
 * by the request constants. On submit, onClick validates the form and submitMedia sends either
 * every field or, in "change" mode, only the fields that differ from detailData.
 */
package com.evriro.juzhenmeiti.ui.my.media.detail.build

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.single.BaseActivity
import com.evriro.juzhenmeiti.databinding.ActivityNewMediaBinding
import com.evriro.juzhenmeiti.network.bean.AttrBean
import com.evriro.juzhenmeiti.network.bean.FieldBean
import com.evriro.juzhenmeiti.network.bean.MapParamsBean
import com.evriro.juzhenmeiti.network.bean.MediaDetailBean
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData
import com.evriro.juzhenmeiti.network.bean.MediasTypeData
import com.evriro.juzhenmeiti.network.bean.MediasTypeInputBean
import com.evriro.juzhenmeiti.network.bean.PersonalData
import com.evriro.juzhenmeiti.network.bean.RatioDesc
import com.evriro.juzhenmeiti.network.bean.SubBean
import com.evriro.juzhenmeiti.widget.data_picker.DateTimePickerDialog
import com.evriro.juzhenmeiti.widget.data_picker.DateType
import app.config.AdsConfig
import app.config.LoginCache
import app.dialog.EditRemarkDialog
import app.geo.CityResolver
import app.mvp.MediaDetailView
import app.mvp.MediaPresenter
import app.picker.DateSelectCallback
import com.alibaba.android.arouter.launcher.ARouter
import app.util2.AppConfig
import app.util2.CommonUtils
import app.util2.FieldCopier.INSTANCE as FieldCopier
import app.util2.GsonUtils
import app.util2.JsonHelper
import com.evriro.juzhenmeiti.utils.JsonUtils
import app.util2.KeyboardListener
import app.util2.LocationPermissionHelper
import app.util2.RegionLookup
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException

/**
 * Reached through ARouter at this path. Callers pass "flag" and, for any flag other than "new",
 * "mediaId". As a MediaDetailView it receives the presenter's results in the show* callbacks.
 */
@Route(path = "/app/NewMediaActivity")
class NewMediaActivity : BaseActivity<MediaPresenter>(), MediaDetailView {

    /**
     * Inflated on first use, which is getLayoutView handing binding.root to the base class.
     */
    private val binding: ActivityNewMediaBinding by lazy {
        ActivityNewMediaBinding.inflate(layoutInflater)
    }

    /**
     * Read from the intent only when flag is not "new". submitMedia sends the id only when it is
     * non-empty.
     */
    private var mediaId: String? = null

    /**
     * Request codes passed to navigation(this, code) and matched again in onActivityResult. They
     * must stay distinct so that each result reaches only one branch.
     */
    private val requestLocation = 2
    private val requestSubBean = 4
    private val requestField = 6
    private val requestPrice = 8

    /**
     * Compared against "new", "edit" and "change". Any other value is treated as an existing entry
     * with the default title.
     */
    private var flag: String? = null

    /**
     * Maps each sub-category id to its SubBean across all media types. It is built only for
     * existing entries, so showMediaDetailView can find the stored gid's category.
     */
    private var subBeanMap: java.util.HashMap<String, SubBean>? = null

    /**
     * mediasTypes comes from the presenter and is passed whole to the category picker.
     * mediasTypeInput is the first type's input_default and gives the fallback settings in
     * applyAttributes.
     */
    private var mediasTypes: List<MediasTypeData>? = null
    private var mediasTypeInput: MediasTypeInputBean? = null
    /**
     * gid is the selected category id and must be non-empty to submit. mediaType is that
     * category's numeric type; value 4 forces match type 4 in submitMedia.
     */
    private var gid: String? = null
    private var mediaType = 0

    /**
     * period comes from the category: 1 requires a validity range, 2 hides the validity row, and
     * other values show the fixed label. maxDays and aheadDays limit the range, and 0 or -1
     * switches each check off.
     */
    private var period = 0
    private var maxDays = 0
    private var aheadDays = 0
    private var validityTip: String? = "请选择有效期"

    /**
     * lbsType 0 hides the location row and makes match type -1. nameInputType 0 means the name is
     * taken from the picked place (select mode); any other value means it is typed. The min/max
     * limits are replaced in applyAttributes.
     */
    private var lbsType = 0
    private var nameInputType = 0
    private var nameTip: String? = "请选择媒体名称"
    private var nameMin = 2
    private var nameMax = 25
    private var descMin = 2
    private var descMax = 50
    private var priceFlag: Int? = null
    /**
     * When true, district comes from the enterprise id in applyAttributes and must be non-empty
     * before submit.
     */
    private var codeAddrValid = false
    private var preAudit = 0

    /**
     * fieldId is the chosen field's id. fieldList holds the current category's fields, with
     * isSelect marking the selected one.
     */
    private var fieldId: String? = null
    private var fieldList: ArrayList<FieldBean>? = null

    private var name: String? = null
    /**
     * Remark added to the enterprise name. It is sent as name_attach only when creating.
     */
    private var nameAttach: String? = ""
    private var desc: String? = null

    /**
     * Enterprise name from the cached personal data. It is the base that the remark dialog appends
     * to.
     */
    private var epName: String? = ""
    /**
     * Locale.US keeps the decimal separator a dot whatever the device locale. Up to six fraction
     * digits are kept and trailing zeros are dropped, so 116.4 formats as "116.4".
     */
    private val decimalFormat = DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US))
    private var addr: String? = null
    private var district: String? = null
    private var addrName: String? = null
    private var validityText: String? = null
    /**
     * Created on the first tap and reused afterwards; later taps only change its title.
     */
    private var datePicker: DateTimePickerDialog? = null
    private var timeType = 0  // 时间类型    0-不限    1-限定时间
    /**
     * Range bounds in epoch milliseconds. They are set only after a picked range passes
     * checkValidityRange, or when loaded from detail.
     */
    private var startTs: Long = 0
    private var endTs: Long = 0

    /**
     * Price settings for the current category, handed to the price screen.
     */
    private var priceAttr: AttrBean? = null

    /**
     * Area JSON sent in match.polygon. It is "{}" when the picked place has no map uid, and
     * otherwise replaced by the response handled in showMediaView.
     */
    private var polygon = "{}"
    private var longitude = 0.0
    private var latitude = 0.0

    /**
     * False only for flag "new". It decides whether showMediaTypes loads an existing entry.
     */
    private var isExisting = true
    /**
     * The entry's stored values. In "change" mode submitMedia compares each form value against it
     * and sends only the differences.
     */
    private var detailData: MediaDetailViewData? = null
    private var ratioDesc: RatioDesc? = null

    /**
     * Map settings of the chosen category, passed to the alternate map screen.
     */
    private var mapParams: MapParamsBean? = null

    /**
     * Keeps at most two decimals with no trailing zeros, so 0.25 gives "0.25" and 200.0 gives
     * "200". It uses the default locale's symbols, unlike decimalFormat.
     */
    private val priceFormat = DecimalFormat("#####.##")
    /**
     * Shown in yuan per person and sent multiplied by 1000, so 0.2 is sent as "200".
     */
    private var mediaPrice = 0.2 // 单位 元/人

    /**
     * Only RESULT_OK results are applied. For any other result, request code 1025 starts the
     * location permission flow again, and every other code is ignored.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                requestLocation -> {
                    // Missing coordinates fall back to 0.0.
                    longitude = data?.getDoubleExtra("longitude", 0.0) ?: 0.0
                    latitude = data?.getDoubleExtra("latitude", 0.0) ?: 0.0
                    addr = data?.getStringExtra("address")
                    addrName = data?.getStringExtra("name")
                    val uid = data?.getStringExtra("map_uid")
                    try {
                        // The city name is resolved on a separate thread. A non-empty result is
                        // also saved under "city" in AppConfig.
                        Thread {
                            district = CityResolver.geocodeCity(mContext, latitude, longitude, false)
                            if (!TextUtils.isEmpty(district))
                                AppConfig.getInstance().putString("city", district)
                        }.start()
                    } catch (_: Exception) {
                    }
                    // When the picked place has a map uid, the presenter is asked for its area
                    // using bid, name and, if already known, city. The answer arrives in
                    // showMediaView. Without a uid the area resets to empty.
                    if (!TextUtils.isEmpty(uid)) {
                        val jsonObject = com.alibaba.fastjson.JSONObject(true)
                        jsonObject["bid"] = uid
                        if (!TextUtils.isEmpty(district)) {
                            jsonObject["city"] = district
                        }
                        jsonObject["name"] = addrName
                        presenter.loadMediaView(jsonObject.toString())
                    } else {
                        polygon = "{}"
                    }
                    // In select mode the place name doubles as the media name.
                    if (nameInputType == 0)
                        binding.etMediaName.setText(addrName)
                    // Shown as "place name,address".
                    binding.tvMediaLocation.text = "$addrName,${addr}"
                }
                requestSubBean -> {
                    val subBean = data?.getParcelableExtra<SubBean>("subBean")
                    // applySubBean ignores a result that matches the current gid, so re-picking
                    // the same category keeps the form.
                    subBean?.apply { applySubBean(this) }
                }
                requestField -> {
                    val field = data?.getParcelableExtra<FieldBean>("fieldBean")
                    // A missing position defaults to index 0. Every field is deselected and then
                    // the one at the returned index is marked. fieldId is taken from the list
                    // entry, not from the returned bean.
                    val position = data?.getIntExtra("position", 0) ?: 0
                    fieldList?.iterator()?.forEach { it.isSelect = false }
                    fieldList?.get(position)?.isSelect = true
                    fieldId = fieldList?.get(position)?.id
                    binding.tvMediaField.text = field?.name ?: ""
                }
                requestPrice -> {
                    // A missing price falls back to 0.2. ratioDesc is overwritten even when the
                    // extra is absent, which leaves it null.
                    mediaPrice = data?.getDoubleExtra("mediaPrice", 0.2) ?: 0.2
                    ratioDesc = data?.getParcelableExtra("ratio")
                    binding.tvMediaPrice.text = "${priceFormat.format(mediaPrice)} 元/人"
                }
                else -> {}
            }
        } else {
            if (requestCode == 1025) {
                requestLocationPermission()
            }
        }
    }

    /**
     * Handles clicks from every view registered in initListener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_media_detail_back -> finish()
            // The name overlay and the location row both lead to the map picker, because in select
            // mode the name comes from the picked place.
            R.id.view_media_name,
            R.id.rl_media_location -> requestLocationPermission()
            R.id.rl_media_type -> {
                // Before the types load, or when none exist, tapping the category row does
                // nothing.
                if (mediasTypes.isNullOrEmpty()) return
                ARouter.getInstance().build("/app/MediaTypeActivity")
                        .withString("gid", gid)
                        .withSerializable("mediaTypeDatas", mediasTypes as Serializable?)
                        .navigation(this, requestSubBean)
            }
            R.id.rl_media_field -> ARouter.getInstance().build("/app/MediaFiledActivity")
                    .withSerializable("field", fieldList)
                    .navigation(this, requestField)
            R.id.rl_price -> ARouter.getInstance().build("/app/ChangeMediaPriceActivity")
                    .withParcelable("priceBean", priceAttr)
                    .withDouble("mediaPrice", mediaPrice)
                    .withParcelable("ratio", ratioDesc)
                    .withString("flag", "newMedia")
                    .navigation(this, requestPrice)
            R.id.tv_media_agree -> ARouter.getInstance().build("/app/WebViewActivity").withString("web_url", AdsConfig.getUrl("place_accept")).navigation()
            R.id.iv_media_detail_help -> ARouter.getInstance().build("/app/WebViewActivity").withString("web_url", AdsConfig.getUrl("place")).navigation()
            // Checks run in a fixed order: category, field, name, location, district, validity,
            // description. The first failure shows a toast and stops; submitMedia runs only when
            // all pass. A field is required only when the category has more than one.
            R.id.btn_submit -> if (TextUtils.isEmpty(gid)) {
                showToast("请选择媒体类别")
            } else if ((fieldList?.size ?: 0) > 1 && TextUtils.isEmpty(fieldId)) {
                showToast("请选择媒体领域")
            } else {
                // The name is read and checked only when its row is visible. An empty name shows
                // the field's hint as the message.
                if (binding.rlMediaName.visibility == View.VISIBLE) {
                    name = binding.etMediaName.text.toString()
                    if (TextUtils.isEmpty(name)) {
                        showToast(binding.etMediaName.hint.toString())
                        return
                    }
                    // The minimum length applies only to typed names; with nameMin 2, a
                    // one-character name is rejected.
                    if (nameInputType != 0 && (name?.length ?: 0) < nameMin) {
                        showToast("名称不能小于${nameMin}字")
                        return
                    }
                }
                // Location is checked by its displayed label, and only when the category uses
                // location (lbsType not 0).
                if (lbsType != 0 && TextUtils.isEmpty(binding.tvMediaLocation.text.toString())) {
                    showToast(binding.tvMediaLocation.hint.toString())
                } else if (codeAddrValid && TextUtils.isEmpty(district)) {
                    showToast("当前数据有误，请重试")
                } else {
                    validityText = binding.tvTimeLimit.text.toString()
                    // For period 1 the saved range is checked again at submit, against the current
                    // day at the moment of submitting.
                    if (period == 1) {
                        if (TextUtils.isEmpty(validityText)) {
                            showToast(validityTip)
                            return
                        }
                        if (!checkValidityRange(startTs, endTs)) return
                    }
                    desc = binding.etMediaDesc.text.toString()
                    if (!TextUtils.isEmpty(desc)) {
                        if ((desc?.length ?: 0) >= descMin) {
                            // Any label other than the unlimited text means a fixed range, so a
                            // label showing picked dates sets timeType 1.
                            timeType = if ("不限" != validityText) 1 else 0
                            submitMedia()
                        } else {
                            showToast("简介至少${descMin}个字")
                        }
                    } else {
                        showToast(binding.etMediaDesc.hint.toString())
                    }
                }
            }
            // Only the title differs; both cases open the same range picker.
            R.id.rl_time_limit -> {
                if (period == 1) {
                    showDatePicker("请选择时间")
                } else {
                    showDatePicker("不限")
                }
            }
            // The dialog opens with the current remark. On confirm, an empty remark restores the
            // bare enterprise name; otherwise name becomes "epName(remark)", so "ABC" with remark
            // "2F" becomes "ABC(2F)". The button text switches between add and edit.
            R.id.tv_ep_name_remarks -> EditRemarkDialog(mContext, nameAttach).run {
                show()
                setOnConfirmListener(object : (String?) -> Unit {
                    override fun invoke(remark: String?) {
                        nameAttach = remark
                        if (TextUtils.isEmpty(remark)) {
                            name = epName
                            binding.tvEpNameRemarks.text = "添加备注"
                        } else {
                            name = "$epName($remark)"
                            binding.tvEpNameRemarks.text = "修改备注"
                        }
                        binding.tvEpName.setText(name)
                    }
                })
            }
            else -> {
            }
        }
    }

    override fun createPresenter(): MediaPresenter = MediaPresenter(this, this)
    override fun getLayoutView(): View = binding.root
    override fun getLayoutId(): Int = R.layout.activity_new_media

    // 标题栏下移状态栏高度，内容区上移同样高度
    override fun setStatusBar() {
        // Both casts require the views to sit in a RelativeLayout; any other parent throws
        // ClassCastException.
        val titleParams = binding.rlTitle.layoutParams as RelativeLayout.LayoutParams
        titleParams.topMargin = CommonUtils.getStatusBarHeight(mContext)
        binding.rlTitle.layoutParams = titleParams
        val contentParams = binding.svContent.layoutParams as RelativeLayout.LayoutParams
        contentParams.topMargin = -CommonUtils.getStatusBarHeight(mContext)
        binding.svContent.layoutParams = contentParams
    }

    /**
     * "new" starts with isExisting false and hides the tip until a category is picked. Other flags
     * read mediaId and show the submit button. Only "edit" and "change" set a title here.
     */
    override fun initView() {
        flag = intent.getStringExtra("flag")
        if ("new" == flag) {
            isExisting = false
            binding.tvTitle.text = "创建媒体"
            binding.llNewMediaTip.visibility = View.GONE
            binding.etMediaDesc.isFocusable = true
            binding.etMediaDesc.isFocusableInTouchMode = true
        } else {
            isExisting = true
            mediaId = intent.getStringExtra("mediaId")
            binding.btnSubmit.visibility = View.VISIBLE
            binding.etMediaDesc.isFocusable = true
            binding.etMediaDesc.isFocusableInTouchMode = true
            if ("edit" == flag) {
                binding.tvTitle.text = "编辑媒体"
            } else if ("change" == flag) {
                binding.tvTitle.text = "变更媒体"
            }
        }

        // The agreement row and the agree-and-submit text appear only when the config value is 0.
        // A missing value defaults to 1, which hides the row.
        val isShow: Boolean = AdsConfig.getValue("ask_createplace_style", 1) == 0
        if (isShow) {
            binding.llMediaAgree.visibility = View.VISIBLE
            binding.btnSubmit.text = resources.getString(R.string.agree_service_submit)
        } else {
            binding.llMediaAgree.visibility = View.GONE
            binding.btnSubmit.text = resources.getString(R.string.submit)
        }
        // Everything after this waits for showMediaTypes.
        showLoading()
        presenter.loadMediaTypes()
    }

    override fun initListener() {
        binding.rlMediaType.setOnClickListener(this)
        binding.rlMediaField.setOnClickListener(this)
        binding.ivMediaDetailBack.setOnClickListener(this)
        binding.ivMediaDetailHelp.setOnClickListener(this)

        binding.rlMediaLocation.setOnClickListener(this)
        binding.rlTimeLimit.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.tvMediaAgree.setOnClickListener(this)

        binding.viewMediaName.setOnClickListener(this)
        binding.tvEpNameRemarks.setOnClickListener(this)
        binding.rlPrice.setOnClickListener(this)

        // When the keyboard hides while the description has focus, the scroll view moves to y =
        // keyboardHeight. Nothing happens when it is shown.
        KeyboardListener.observe(this, object : KeyboardListener.KeyboardCallback {
            override fun onKeyboardShown(keyboardHeight: Int) {
            }

            override fun onKeyboardHidden(keyboardHeight: Int) {
                if (binding.etMediaDesc.hasFocus()) {
                    binding.svContent.scrollTo(0, keyboardHeight)
                }
            }
        })

        binding.etMediaDesc.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Posted so that the scroll to the bottom runs after the focus change has been
                // laid out.
                binding.svContent.post { binding.svContent.fullScroll(View.FOCUS_DOWN) }
            }
        }

        binding.etMediaDesc.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // The counter shows length over descMax, so 12 characters with descMax 50 shows
                // "12/50". descMax is read on every change, so it follows applyAttributes.
                val length = s.toString().length
                binding.tvDescCount.text = "$length/$descMax"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    /**
     * Builds a fastjson object with insertion order kept. Unless the "change" check below returns
     * early, it sends the object through the presenter; the chosen call depends on mediaId and
     * flag. The loading indicator starts first and is dismissed here only on the "not modified"
     * path.
     */
    private fun submitMedia() {
        showLoading()
        val params: com.alibaba.fastjson.JSONObject = com.alibaba.fastjson.JSONObject(true)

        // In "change" mode each key is added only if it differs from detailData. If detailData is
        // null, params stays empty and the "content not modified" toast is shown.
        if ("change" == flag) {
            val data = detailData
            if (data != null) {
                if (addr != data.addr) {
                    params["addr"] = addr
                }
                if (addrName != data.addr_name) {
                    params["addr_name"] = addrName
                }
                if (desc != data.desc) {
                    params["desc"] = desc
                    params["desc_fmt"] = "txt"
                }
                if (fieldId != data.field) {
                    params["field"] = fieldId
                }
                if (gid != data.gid) {
                    params["gid"] = gid
                }

                // Time keys are sent only when either timestamp differs from the stored match.
                // time_tp is then always included, and the bounds only when timeType is 1.
                val matchJson = com.alibaba.fastjson.JSONObject(true)
                if (data.match != null) {
                    val match = data.match!!
                    if (endTs != match.end_ts || startTs != match.start_ts) {
                        matchJson["time_tp"] = timeType
                        if (timeType == 1) {
                            matchJson["end_ts"] = endTs
                            matchJson["start_ts"] = startTs
                        }
                    }
                }

                // Index 0 is longitude and 1 is latitude. If either moved, the match type,
                // polygon, position and district are all sent together.
                val position = data.position
                if (position != null) {
                    if (longitude != position[0].toDouble() || latitude != position[1].toDouble()) {
                        // mediaType 4 always gives 4. Otherwise lbsType 0 gives -1 and any other
                        // lbsType gives 2. For example, mediaType 1 with lbsType 3 gives 2.
                        matchJson["type"] = if (mediaType == 4) 4 else if (lbsType == 0) -1 else 2
                        matchJson["polygon"] = polygon
                        val jsonArray = com.alibaba.fastjson.JSONArray()
                        jsonArray.add(decimalFormat.format(longitude))
                        jsonArray.add(decimalFormat.format(latitude))
                        params["position"] = jsonArray
                        params["district"] = district
                    }
                }
                // match is attached only when the time or position checks added something.
                if (matchJson.isNotEmpty())
                    params["match"] = matchJson
                if (name != data.name) {
                    params["name"] = name
                }
                preAudit = if (binding.switchPreAudit.isOn()) 1 else 0
                if (preAudit != data.pre) {
                    params["pre"] = preAudit
                }
                // Compared in server units. mediaPrice 0.25 becomes 250; against a stored 200 it
                // is sent as "250".
                if (mediaPrice * 1000 != data.price.toDouble()) {
                    params["price"] = priceFormat.format(mediaPrice * 1000)
                }

                if (mediaType != data.type) {
                    params["type"] = mediaType
                }
                // Each reward value and type is sent only when it differs from the stored ratio.
                // The ratio object is attached whenever the stored entry has one, even if it is
                // empty.
                val dataRatio = data.ratio_desc
                if (dataRatio != null) {
                    val rationJson = com.alibaba.fastjson.JSONObject(true)
                    if (ratioDesc?.reward != dataRatio.reward) {
                        rationJson["reward"] = priceFormat.format(ratioDesc?.reward)
                    }
                    if (ratioDesc?.reward_type != dataRatio.reward_type) {
                        rationJson["reward_type"] = priceFormat.format(ratioDesc?.reward_type)
                    }
                    if (ratioDesc?.commission_agent_reward != dataRatio.commission_agent_reward) {
                        rationJson["commission_agent_reward"] = priceFormat.format(ratioDesc?.commission_agent_reward)
                    }
                    if (ratioDesc?.commission_agent_reward_type != dataRatio.commission_agent_reward_type) {
                        rationJson["commission_agent_reward_type"] = priceFormat.format(ratioDesc?.commission_agent_reward_type)
                    }
                    if (ratioDesc?.commission_agent_put != dataRatio.commission_agent_put) {
                        rationJson["commission_agent_put"] = priceFormat.format(ratioDesc?.commission_agent_put)
                    }
                    if (ratioDesc?.commission_agent_put_type != dataRatio.commission_agent_put_type) {
                        rationJson["commission_agent_put_type"] = priceFormat.format(ratioDesc?.commission_agent_put_type)
                    }
                    params["ratio"] = rationJson
                }
            }
            if (params.isEmpty()) {
                dismissLoading()
                showToast("媒体内容未修改")
                return
            }
        } else {
            // Creating and editing send every field, whether or not it changed.
            params["addr"] = addr
            params["addr_name"] = addrName
            params["desc"] = desc
            params["desc_fmt"] = "txt"
            params["district"] = district
            params["field"] = fieldId
            params["gid"] = gid

            val matchJson = com.alibaba.fastjson.JSONObject(true)
            matchJson["time_tp"] = timeType
            if (timeType == 1) {
                matchJson["end_ts"] = endTs
                matchJson["start_ts"] = startTs
            }
            // Same type rule as the change branch.
            matchJson["type"] = if (mediaType == 4) 4 else if (lbsType == 0) -1 else 2
            matchJson["polygon"] = polygon
            params["match"] = matchJson
            params["name"] = name
            params["name_attach"] = nameAttach
            val jsonArray = com.alibaba.fastjson.JSONArray()
            jsonArray.add(decimalFormat.format(longitude))
            jsonArray.add(decimalFormat.format(latitude))
            params["position"] = jsonArray
            preAudit = if (binding.switchPreAudit.isOn()) 1 else 0
            params["pre"] = preAudit
            params["price"] = priceFormat.format(mediaPrice * 1000)

            val rationJson = com.alibaba.fastjson.JSONObject(true)
            // A reward pair is included only when its *_change value is 0. The ratio object is
            // always attached, possibly empty.
            if (ratioDesc != null && ratioDesc?.reward_change == 0) {
                rationJson["reward"] = priceFormat.format(ratioDesc?.reward)
                rationJson["reward_type"] = priceFormat.format(ratioDesc?.reward_type)
            }
            if (ratioDesc != null && ratioDesc?.commission_agent_reward_change == 0) {
                rationJson["commission_agent_reward"] = priceFormat.format(ratioDesc?.commission_agent_reward)
                rationJson["commission_agent_reward_type"] = priceFormat.format(ratioDesc?.commission_agent_reward_type)
            }
            if (ratioDesc != null && ratioDesc?.commission_agent_put_change == 0) {
                rationJson["commission_agent_put"] = priceFormat.format(ratioDesc?.commission_agent_put)
                rationJson["commission_agent_put_type"] = priceFormat.format(ratioDesc?.commission_agent_put_type)
            }
            params["ratio"] = rationJson

            params["type"] = mediaType
        }

        // With a mediaId, "edit" goes to createMedia with the id and "change" goes to editMedia.
        // Any other flag sends nothing. Without an id, createMedia gets an empty id.
        if (!TextUtils.isEmpty(mediaId)) {
            if ("edit" == flag) {
                presenter.createMedia(JsonHelper.toSortedJson(params), mediaId)
            } else if ("change" == flag) {
                presenter.editMedia(JsonHelper.toSortedJson(params), mediaId)
            }
        } else {
            presenter.createMedia(JsonHelper.toSortedJson(params), "")
        }
    }

    /**
     * Expects a JSON object whose "data" member is a string. A null or unparsable response throws
     * JSONException, which is caught and leaves polygon unchanged.
     */
    override fun showMediaView(data: String?) {
        try {
            val response = org.json.JSONObject(data ?: "")
            polygon = response.getString("data")
        } catch (e: JSONException) {
        }
    }

    private fun requestLocationPermission() {
        LocationPermissionHelper.requestPermissionGroup(mContext, "LOCATION") {
            // The "map" config decides the map screen: type 4 opens the alternate map with the
            // category's mapParams, and anything else opens MapActivity. Both start at the current
            // coordinates and answer through requestLocation.
            val isTianDiMap = JsonUtils.fromJson(AdsConfig.getString("map"), MapParamsBean::class.java)?.type == 4
            if (isTianDiMap) {
                ARouter.getInstance().build("/app/TianDiMapActivity")
                        .withParcelable("mediaTypeMapBean", mapParams)
                        .withDouble("latitude", latitude)
                        .withDouble("longitude", longitude)
                        .navigation(this@NewMediaActivity, requestLocation)
            } else {
                ARouter.getInstance().build("/app/MapActivity")
                        .withDouble("latitude", latitude)
                        .withDouble("longitude", longitude)
                        .navigation(this@NewMediaActivity, requestLocation)
            }
        }
    }

    /**
     * In select mode the edit text is disabled and the overlay sits on top, so taps open the map.
     * In input mode the edit text is on top and limited to nameMax characters. In "change" mode
     * only the hint, order and length filter change, and enabled states stay as applyAttributes
     * set them.
     */
    private fun updateInputState() {
        if (nameInputType == 0) { // select
            if ("change" != flag){
                binding.rlMediaLocation.isEnabled = false
                binding.etMediaName.isEnabled = false
                binding.viewMediaName.isEnabled = true
                binding.ivMediaLocationArrow.visibility = View.INVISIBLE
                binding.ivMediaNameArrow.visibility = View.VISIBLE
            }
            binding.viewMediaName.bringToFront()
            binding.etMediaName.hint = nameTip
            // 999 in effect lifts the length limit for place names filled in from the map.
            binding.etMediaName.filters = arrayOf(InputFilter.LengthFilter(999))
        } else { // input
            if ("change" != flag){
                binding.rlMediaLocation.isEnabled = true
                binding.etMediaName.isEnabled = true
                binding.viewMediaName.isEnabled = false
                binding.ivMediaLocationArrow.visibility = View.VISIBLE
                binding.ivMediaNameArrow.visibility = View.GONE
            }
            binding.etMediaName.hint = nameTip
            binding.etMediaName.bringToFront()
            binding.etMediaName.filters = arrayOf(InputFilter.LengthFilter(nameMax))
        }
    }

    /**
     * Called when the category changes, before applyAttributes, so the new category's defaults
     * then overwrite these cleared values. gid and mediaType are not touched.
     */
    private fun resetForm() {
        binding.tvMediaType.text = ""
        binding.tvMediaField.text = ""
        binding.etMediaName.setText("")
        binding.tvMediaLocation.text = ""
        binding.tvTimeLimit.text = ""
        binding.tvEpNameRemarks.text = "添加备注"
        nameAttach = ""
        name = ""
        addr = ""
        addrName = ""
        district = ""
        longitude = 0.0
        latitude = 0.0
        validityText = ""
        startTs = 0L
        endTs = 0L
        polygon = "{}"
        fieldId = ""
        mediaPrice = 0.2
    }

    override fun showError(msg: String?) {
        showToast(msg)
        // The error layout stays visible; nothing here hides it again.
        binding.layoutError.root.visibility = View.VISIBLE
    }

    override fun showSuccess() {
    }

    /**
     * A change value of -1 in extra disables submit and relabels the button as change under
     * review.
     */
    override fun showMediaDetail(dataBean: MediaDetailBean.DataBean?) {
        if (dataBean != null) {
            showMediaDetailView(dataBean.place)

            if (dataBean.extra != null) {
                if (dataBean.extra.change != null && dataBean.extra.change == -1) {
                    binding.btnSubmit.text = "变更审核中"
                    binding.btnSubmit.setBackgroundResource(R.drawable.shape_solid_f5_corner_6)
                    binding.btnSubmit.isEnabled = false
                }
            }
        } else {
            showError("数据异常")
        }
    }

    /**
     * Fills the form from the stored entry. applyAttributes runs first, so the stored values
     * assigned afterwards (name, price, position, time) replace the category defaults. An unknown
     * gid shows the error layout but the rest of the form is still filled. If subBeanMap is null
     * or empty, category settings are skipped.
     */
    @SuppressLint("SetTextI18n")
    override fun showMediaDetailView(data: MediaDetailViewData?) {
        detailData = data
        if (data != null) {
            gid = data.gid
            if (subBeanMap != null && subBeanMap!!.isNotEmpty()) {
                if (subBeanMap?.get(gid) != null) {
                    val subBean = subBeanMap?.get(gid)
                    subBean?.apply {
                        isSelect = true
                        val typeName = subBean.name
                        applyAttributes(subBean)
                        binding.tvMediaType.text = typeName

                        // The stored field is matched by id within the category's field list.
                        val fieldBean = fieldList?.find { it.id == data.field }
                        fieldBean?.run {
                            isSelect = true
                            binding.tvMediaField.text = name
                        }
                        showContentViews()
                        updateInputState()
                    }
                } else {
                    binding.layoutError.root.visibility = View.VISIBLE
                }
            }
            nameAttach = data.name_attach
            name = data.name
            // With a remark, the full stored name goes into the enterprise-name view; without one,
            // it goes into the media name input.
            if (!TextUtils.isEmpty(nameAttach)) {
                binding.tvEpNameRemarks.text = "修改备注"
                binding.tvEpName.setText(name)
            } else {
                binding.etMediaName.setText(name)
            }

            fieldId = data.field
            // Stored as a whole number: 350 becomes 0.35, shown as "0.35 元/人".
            mediaPrice = data.price / 1000.0

            binding.tvMediaPrice.text = "${priceFormat.format(mediaPrice)} 元/人"
            ratioDesc = data.ratio_desc

            // Fewer than two entries leaves the previous coordinates in place.
            if (data.position != null && data.position.size > 1) {
                longitude = data.position[0]
                latitude = data.position[1]
            }
            addr = data.addr
            addrName = data.addr_name
            mediaType = data.type
            binding.tvMediaLocation.text = data.addr_desc

            district = data.district

            binding.etMediaDesc.setText(data.desc)
            preAudit = data.pre
            binding.switchPreAudit.setOn(preAudit == 1)
            if (data.match != null) {
                if (data.match?.polygon != null) {
                    // Re-serialized to a JSON string so it can be sent back unchanged as
                    // match.polygon.
                    polygon = JsonUtils.GsonString(data.match?.polygon)
                }
                // time_tp 0 shows the unlimited label. Otherwise both bounds are formatted
                // yyyy-MM-dd in the default time zone and joined as "start至end".
                timeType = data.match?.time_tp ?: 0
                if (timeType == 0) {
                    binding.tvTimeLimit.text = "不限"
                } else {
                    startTs = data.match?.start_ts ?: 0
                    endTs = data.match?.end_ts ?: 0
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    binding.tvTimeLimit.text = "${sdf.format(Date(startTs))}至${sdf.format(Date(endTs))}"
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showMediaTypes(mediasTypes: ArrayList<MediasTypeData>?) {
        this.mediasTypes = mediasTypes
        if (!mediasTypes.isNullOrEmpty()) {
            mediasTypeInput = mediasTypes[0].input_default
            if (isExisting) {
                // Ids from every type go into one map; if two types share an id, the later entry
                // replaces the earlier one.
                subBeanMap = java.util.HashMap<String, SubBean>()
                mediasTypes.iterator().forEach { value ->
                    value.sub?.iterator()?.forEach { subBeanMap?.put(it.id, it) }
                }
                loadMediaDetail()
            } else {
                // New entries show the form straight away, and only after a category is picked do
                // its attributes apply.
                binding.tvDescCount.text = "0/$descMax"
                binding.svContent.visibility = View.VISIBLE
                binding.llSubmit.visibility = View.VISIBLE
            }
        }
    }

    override fun showMediaStatus(pass: Boolean) {
    }

    override fun showReleaseSuccess() {
        // NEW_TASK with CLEAR_TOP brings the media list forward and removes screens above it, and
        // this screen then finishes.
        ARouter.getInstance().build("/app/MediaListActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
        finish()
    }

    private fun loadMediaDetail() {
        showLoading()
        presenter.reloadMediaDetail(mediaId)
    }

    /**
     * Reads the cached personal data string. Parse errors are swallowed and give null, so callers
     * fall back to empty values.
     */
    private fun getPersonalData(): PersonalData? {
        val personalCache = LoginCache.get("personal_cache", "") as String
        var personalData: PersonalData? = null
        try {
            personalData = JsonUtils.fromJson(personalCache, PersonalData::class.java)
        } catch (e: Exception) {

        }
        return personalData
    }

    // 设置时间限制
    private fun showDatePicker(title: String) {
        // Set up once with a 99-year span and date-only mode. Later calls only update the title.
        if (datePicker == null) {
            datePicker = DateTimePickerDialog(this)
            datePicker?.apply {
                setYearSpan(99)
                setPickerTitle(title)
                setDateType(DateType.TYPE_YMD)
                setListener(object : DateSelectCallback {
                    // A single-date pick only changes the label; the timestamps stay unchanged.
                    override fun onDateSelected(date: String, time: Long) {
                        binding.tvTimeLimit.text = date
                    }

                    override fun onDateRangeSelected(date: String, startTs: Long, endTs: Long) {
                        // An invalid range shows a toast and leaves the dialog open with the old
                        // timestamps. A valid range closes it and saves both bounds.
                        if (!checkValidityRange(startTs, endTs)) return
                        datePicker?.dismiss()
                        binding.tvTimeLimit.text = date
                        // 更新选中数据
                        this@NewMediaActivity.startTs = startTs
                        this@NewMediaActivity.endTs = endTs
                    }
                })
            }
        } else {
            datePicker?.updateTitle(title)
        }

        datePicker?.show()
    }

    /**
     * Checks in order: the start is not before today, the start is within aheadDays, the span is
     * within maxDays, and the start is before the end. It shows a long toast for the first failure
     * and returns false. gid "C01" switches the messages to the conference-event wording.
     */
    private fun checkValidityRange(startTs: Long, endTs: Long): Boolean {
        val time = System.currentTimeMillis()
        // 当天零点（本地时区）
        val currentTs = time / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24) - TimeZone.getDefault().rawOffset
        if (startTs < currentTs) {
            showLongToast(if ("C01" == gid) "会务活动开始时间不能早于当前时间" else "媒体开始时间不能早于当前时间")
            return false
        }
        // With aheadDays 60, a start 61 days after today is rejected. 0 or -1 turns this check
        // off.
        if (aheadDays != 0 && aheadDays != -1 && startTs - currentTs > aheadDays.toLong() * 24 * 60 * 60 * 1000) {
            showLongToast(
                    if ("C01" == gid) "仅支持提前" + aheadDays + "天内创建会务活动媒体"
                    else "仅支持提前" + aheadDays + "天创建"
            )
            return false
        }
        // With maxDays 15, a 16-day span is rejected. 0 or -1 turns this check off.
        if (maxDays != 0 && maxDays != -1 && endTs - startTs > maxDays.toLong() * 24 * 60 * 60 * 1000) {
            showLongToast(if ("C01" == gid) "会务活动时间不能超过${maxDays}天" else "媒体有效期不能超过${maxDays}天")
            return false
        }
        if (startTs >= endTs) {
            showLongToast(if ("C01" == gid) "会务活动结束时间不能早于开始时间" else "媒体结束时间不能早于开始时间")
            return false
        }
        return true
    }

    /**
     * Picking the current category is ignored. Otherwise the new type, gid and map settings are
     * stored, the form is cleared and the new category's attributes are applied. The tip is shown
     * only for new entries.
     */
    private fun applySubBean(subBean: SubBean) {
        if (subBean.id == gid) return
        mediaType = subBean.type
        gid = subBean.id
        mapParams = subBean.map

        resetForm()
        applyAttributes(subBean)
        binding.tvMediaType.text = subBean.name
        // 领域列表只有一项时默认选中该领域
        val isFiledListSingle = fieldList?.size == 1
        if (isFiledListSingle) {
            val field = fieldList?.get(0)
            fieldId = field?.id
        }
        if ("new" == flag) {
            binding.llNewMediaTip.visibility = View.VISIBLE
        }

        showContentViews()
        updateInputState()
    }

    private fun showContentViews() {
        binding.svContent.visibility = View.VISIBLE
        binding.llSubmit.visibility = View.VISIBLE
    }

    /**
     * For each input section the row label, hint, visibility and, in "change" mode, enabled state
     * are set from FieldCopier.copyAll of the category's section and the default's section. A flag
     * of 0 shows the row. Everything runs in one try, so an exception skips the remaining sections
     * without any message.
     */
    fun applyAttributes(subBean: SubBean) {
        period = subBean.period
        lbsType = subBean.lbs
        fieldList = subBean.field
        nameInputType = subBean.lbsname

        try {

            // The defaults are converted from mediasTypeInput again on every call.
            val mediaTempTypeInput = GsonUtils.convert(mediasTypeInput, MediasTypeInputBean::class.java)

            val input = subBean.input
            val type = FieldCopier.copyAll(input?.gid, mediaTempTypeInput?.gid)
            binding.tvMediaTypeLabel.text = type?.label ?: "类 别"
            binding.tvMediaType.hint = type?.tips ?: "请选择媒体类别"
            if ("change" == flag) {
                // change 1 locks the row, and a null change locks it too: change 0 enables it,
                // while null gives false.
                val enable = type?.change?.let { it != 1 } ?: false
                binding.rlMediaType.isEnabled = enable
                binding.ivMediaTypeArrow.visibility = if (enable) View.VISIBLE else View.INVISIBLE
            }

            val field = FieldCopier.copyAll(input?.field, mediaTempTypeInput?.field)
            binding.tvMediaFieldLabel.text = field?.label ?: "领 域"
            binding.tvMediaField.hint = field?.tips ?: "请选择媒体领域"
            // The field row appears only when the category has more than one field and the flag is
            // 0. A single field is chosen automatically in applySubBean.
            if ((fieldList?.size ?: 0) > 1 && field?.flag == 0) {
                binding.rlMediaField.visibility = View.VISIBLE
            } else {
                binding.rlMediaField.visibility = View.GONE
            }
            if ("change" == flag) {
                val enable = field?.change?.let { it != 1 } ?: false
                binding.rlMediaField.isEnabled = enable
                binding.ivMediaFieldArrow.visibility = if (enable) View.VISIBLE else View.INVISIBLE
            }

            val position = FieldCopier.copyAll(input?.position, mediaTempTypeInput?.position)
            binding.tvMediaLocationLabel.text = position?.label ?: "位 置"
            // In select mode the location has no hint of its own, because it is filled in together
            // with the name.
            if (nameInputType == 0) {
                binding.tvMediaLocation.hint = ""
            } else {
                binding.tvMediaLocation.hint = position?.tips ?: "请设定位置"
            }
            if (lbsType != 0 && position?.flag == 0) {
                binding.rlMediaLocation.visibility = View.VISIBLE
            } else {
                binding.rlMediaLocation.visibility = View.GONE
            }
            if ("change" == flag) {
                val enable = position?.change?.let { it != 1 } ?: false
                binding.rlMediaLocation.isEnabled = enable
                binding.ivMediaLocationArrow.visibility = if (enable) View.VISIBLE else View.INVISIBLE
            }

            val epName = FieldCopier.copyAll(input?.ep_name, mediaTempTypeInput?.ep_name)
            binding.tvEpNameLabel.text = epName?.label ?: "名 称"
            // When shown, name is preset to the cached enterprise name, or to empty if there is no
            // cache.
            if (epName?.flag == 0) {
                binding.rlEpName.visibility = View.VISIBLE
                val personalData = getPersonalData()
                this.epName = personalData?.epauth?.ep_name ?: ""
                this.name = this.epName
                binding.tvEpName.setText(this.epName)
            } else {
                binding.rlEpName.visibility = View.GONE
            }

            var code_addr = FieldCopier.copyAll(input?.code_addr, mediaTempTypeInput?.code_addr)
            codeAddrValid = code_addr?.flag == 0
            // Characters 2 to 7 of an enterprise id longer than eight characters are looked up as
            // a region. The slash-free name becomes addr, so "A/B/C" becomes "ABC".
            if (codeAddrValid) {
                val personalData = getPersonalData()
                val ep_id = personalData?.epauth?.ep_id
                if (ep_id != null && ep_id.length > 8) {
                    district = RegionLookup.findRegionName(mContext, ep_id.substring(2, 8))
                    addr = district?.replace("/", "")
                }

            }

            // Select mode reads the select_name section, and input mode reads name, which also
            // gives the length limits (default 2 to 25).
            if (nameInputType == 0) {
                val selectName = FieldCopier.copyAll(input?.select_name, mediaTempTypeInput?.select_name)
                binding.tvMediaNameLabel.text = selectName?.label ?: "名 称"
                nameTip = selectName?.tips ?: "请选择媒体名称"

                if (selectName?.flag == 0) {
                    binding.rlMediaName.visibility = View.VISIBLE
                } else {
                    binding.rlMediaName.visibility = View.GONE
                }

                if ("change" == flag) {
                    val enable = selectName?.change?.let { it != 1 } ?: false
                    binding.viewMediaName.isEnabled = enable
                    // The overlay and the edit text take opposite enabled states, so only one of
                    // them responds.
                    binding.etMediaName.isEnabled = !enable
                    binding.ivMediaNameArrow.visibility = if (enable) View.VISIBLE else View.INVISIBLE

                }
            } else {
                val selectName = FieldCopier.copyAll(input?.name, mediaTempTypeInput?.name)
                binding.tvMediaNameLabel.text = selectName?.label ?: "名 称"
                nameTip = selectName?.tips ?: "请输入媒体名称，25个字以内"
                nameMin = selectName?.min ?: 2
                nameMax = selectName?.max ?: 25

                if (selectName?.flag == 0) {
                    binding.rlMediaName.visibility = View.VISIBLE
                } else {
                    binding.rlMediaName.visibility = View.GONE
                }
                if ("change" == flag) {
                    val enable = selectName?.change?.let { it != 1 } ?: false
                    binding.viewMediaName.isEnabled = false
                    binding.etMediaName.isEnabled = enable
                    binding.ivMediaNameArrow.visibility = View.INVISIBLE
                }
            }

            priceAttr = FieldCopier.copyAll(input?.price, mediaTempTypeInput?.price)
            priceFlag = priceAttr?.flag

            if (priceFlag != null && priceFlag == 0) {
                binding.rlPrice.visibility = View.VISIBLE
            } else {
                binding.rlPrice.visibility = View.GONE
            }
            // def is converted to an Int and divided by 1000, so 300 gives 0.3; a missing def
            // gives 0.2. This overwrites any price picked for the previous category.
            mediaPrice = priceAttr?.def?.toInt()?.div(1000.0) ?: 0.2
            binding.tvMediaPrice.text = "${priceFormat.format(mediaPrice)} 元/人"
            if ("change" == flag) {
                val enable = priceAttr?.change?.let { it != 1 } ?: false
                binding.rlPrice.isEnabled = enable
            }

            val pre = FieldCopier.copyAll(input?.pre, mediaTempTypeInput?.pre)
            binding.tvPreAuditLabel.text = pre?.label ?: "前置审核"
            if (pre?.flag == 0) {
                binding.rlPreAudit.visibility = View.VISIBLE
            } else {
                binding.rlPreAudit.visibility = View.GONE
            }
            if ("change" == flag) {
                val enable = pre?.change?.let { it != 1 } ?: false
                binding.rlPreAudit.isEnabled = enable
            }

            val ts = FieldCopier.copyAll(input?.ts, mediaTempTypeInput?.ts)
            binding.tvTimeLimitLabel.text = ts?.label ?: "有效期"
            // Defaults apply when the section gives no values: at most 15 days long and at most 60
            // days ahead.
            maxDays = ts?.max_day ?: 15
            aheadDays = ts?.ahead_day ?: 60
            // Other periods show the unlimited label, which makes onClick send timeType 0.
            if (period == 1) {
                validityTip = ts?.tips ?: "请选择有效期"
                binding.tvTimeLimit.hint = validityTip
            } else {
                binding.tvTimeLimit.text = "不限"
            }
            // Hidden for period 2 or when the flag is not 0.
            if (period != 2 && ts?.flag == 0) {
                binding.rlTimeLimit.visibility = View.VISIBLE
            } else {
                binding.rlTimeLimit.visibility = View.GONE
            }
            if ("change" == flag) {
                val enable = ts?.change?.let { it != 1 } ?: false
                binding.rlTimeLimit.isEnabled = enable
                binding.ivTimeLimitArrow.visibility = if (enable) View.VISIBLE else View.INVISIBLE

            }

            val desc = FieldCopier.copyAll(input?.desc, mediaTempTypeInput?.desc)
            binding.tvMediaDescLabel.text = desc?.label ?: "简 介"
            binding.etMediaDesc.hint = desc?.tips ?: "请输入媒体简介(2~50个字)"
            descMin = desc?.min ?: 2
            descMax = desc?.max ?: 50
            // Input is capped at descMax, while onClick enforces descMin.
            binding.etMediaDesc.filters = arrayOf(InputFilter.LengthFilter(descMax))
            if ("change" == flag) {
                // In "change" mode the description is focusable only when change is set and not 1.
                binding.etMediaDesc.isFocusable = desc?.change?.let { it != 1 } ?: false
            }
        } catch (e: Exception) {
        }
    }
}
