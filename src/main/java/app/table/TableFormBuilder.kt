/*
 * Turns a TableCollectionData description into one inflated row per content item inside a
 * caller-supplied ViewGroup, and keeps row visibility and required markers in step with what the
 * user enters. renderForm must run first, because it fills layoutById, requiredViews and
 * relatedIds, and applyRelations, markRequiredFields and firstVisibleError all read those maps.
 * Each InputBean's inputContent and each option's isSelect flag hold the entered values. Pickers,
 * the dropdown popup, clear icons and listener objects write into those beans and then call back
 * through refreshRelations, so that related and jump_to targets are shown or hidden. Validation
 * walks the items in list order, skips GONE rows and reports the first message that validateField
 * produces.
 */
package app.table

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriro.juzhenmeiti.databinding.TableCollectionAddrItemBinding
import com.evriro.juzhenmeiti.databinding.TableCollectionAddrVerticalItemBinding
import com.evriro.juzhenmeiti.databinding.TableCollectionCheckboxItemBinding
import com.evriro.juzhenmeiti.databinding.TableCollectionDateItemBinding
import com.evriro.juzhenmeiti.databinding.TableCollectionDateRangeItemBinding
import com.evriro.juzhenmeiti.databinding.TableCollectionDateVerticalItemBinding
import com.evriro.juzhenmeiti.databinding.TableCollectionDropdownItemBinding
import com.evriro.juzhenmeiti.databinding.TableCollectionDropdownVerticalItemBinding
import com.evriro.juzhenmeiti.databinding.TableCollectionItemBinding
import com.evriro.juzhenmeiti.databinding.TableCollectionRadioItemBinding
import com.evriro.juzhenmeiti.databinding.TableCollectionVerticalItemBinding
import com.evriro.juzhenmeiti.network.bean.CustomRegisterData
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.PageBean
import com.evriro.juzhenmeiti.network.bean.TableCollectionData
import com.evriro.juzhenmeiti.utils.IconTextView
import com.evriro.juzhenmeiti.utils.common.table.checkbox.TableCheckBoxItemAdapter
import com.evriro.juzhenmeiti.utils.common.table.dropdown.TablePartShadowPopupView
import com.evriro.juzhenmeiti.utils.common.table.radio.TableRadioItemAdapter
import com.evriro.juzhenmeiti.widget.RequiredTextView
import com.evriro.juzhenmeiti.widget.area_picker.AreaType
import com.evriro.juzhenmeiti.widget.data_picker.DateType
import com.evriro.juzhenmeiti.widget.data_picker.DatePickerDialog
import com.bumptech.glide.Glide
import app.util2.AreaPicker
import app.util2.CommonUtils
import com.evriro.juzhenmeiti.utils.KeyboardUtils
import app.util2.LocationPermissionHelper
import popup.PopupDefaults
import org.json.JSONArray
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds the form item views described by a [TableCollectionData], toggles related
 * items on input and validates the entered values.
 */
class TableFormBuilder {

    /**
     * Maps each item id to the root row inflated for it in renderForm. Relation handling toggles
     * visibility through this map, and validation skips rows it finds GONE here.
     */
    private val layoutById = HashMap<String, LinearLayout>()

    /**
     * Ids that any item or option lists in its related field. renderForm hides these rows at
     * first. collectRelatedIds only appends to this list and never clears it, so a second
     * renderForm call adds duplicates; the contains checks still give the same result.
     */
    private val relatedIds = ArrayList<String>()

    /**
     * Maps each item id to the TextView that shows the "required" tip for that row.
     * markRequiredFields makes it visible, and applyRelations hides it again once the item has a
     * value.
     */
    private val requiredViews = HashMap<String, TextView>()

    /**
     * Exposes the same HashMap rather than a copy, so callers see rows added by later renderForm
     * calls.
     */
    val layoutMap: Map<String, LinearLayout>
        get() = layoutById

    /**
     * Returns the first non-empty message from validateField for the rows that are still visible,
     * in content order. It returns an empty string, not null, when every visible item passes or
     * when data or its content is null, so callers should test for emptiness.
     */
    fun firstVisibleError(data: TableCollectionData?): String? {
        data?.content?.forEach { inputItemBean ->
            if (layoutById[inputItemBean.id]?.visibility == View.GONE) return@forEach
            // The bean's own inputContent is passed in, so the value must already have been
            // written to the bean by a picker, a listener or readSavedValue.
            val message = validateField(
                inputItemBean,
                inputItemBean.inputContent,
                inputItemBean.type,
            )
            if (!TextUtils.isEmpty(message)) return message
        }
        return ""
    }

    /**
     * Only shows required tips and never hides them; hiding is left to applyRelations once a value
     * arrives. Rows that are GONE are skipped, so hidden related items never show a tip.
     */
    fun markRequiredFields(data: TableCollectionData?) {
        data?.content?.forEach { inputItemBean ->
            val layout = layoutById[inputItemBean.id]
            if (layout?.visibility == View.GONE) return@forEach
            // An item counts as required if its own required flag is 1 or any of its rules has
            // required == 1. The rule lookup only yields 1 or null, so the second test just checks
            // that such a rule exists.
            val ruleRequired = inputItemBean.rules?.firstOrNull { it.required == 1 }?.required
            val required = inputItemBean.required == 1 || ruleRequired == 1
            if (!required) return@forEach
            when (inputItemBean.type) {
                "checkbox", "radio" -> {
                    // With no selected option the tip is shown, and the check for this item ends
                    // at once.
                    inputItemBean.options?.firstOrNull { it.isSelect } ?: run {
                        requiredViews[inputItemBean.id]?.visibility = View.VISIBLE
                        return@forEach
                    }
                    // A selected option with other == 0 carries its own typed text in
                    // inputContent; renderForm also puts unmatched saved values there. An empty
                    // text counts as missing even though the option is ticked.
                    val inputOption = inputItemBean.options?.firstOrNull { it.other == 0 && it.isSelect }
                    if (inputOption != null && TextUtils.isEmpty(inputOption.inputContent)) {
                        requiredViews[inputItemBean.id]?.visibility = View.VISIBLE
                    }
                }
                else -> {
                    if (TextUtils.isEmpty(inputItemBean.inputContent)) {
                        requiredViews[inputItemBean.id]?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Checks one value in three stages: the item's own required flag, a daterange shape check for
     * optional items, then each entry in rules, in order. The first failure returns its message,
     * and a pass returns an empty string. Exceptions from JSON or date parsing are swallowed, so a
     * malformed daterange value skips the date checks and goes on to the rules.
     */
    fun validateField(inputItemBean: InputBean?, inputContent: String?, type: String?): String? {
        // A null input is treated as an empty string, so the length and regex rules below still
        // run against "".
        val content = inputContent ?: ""
        if (inputItemBean != null && inputItemBean.required == 1) {
            if (type == "checkbox" || type == "radio") {
                // For choice items the passed content is ignored; only the options' isSelect flags
                // and the other == 0 option's text decide.
                inputItemBean.options?.firstOrNull { it.isSelect }
                    ?: return "${inputItemBean.subject}必填"
                val inputOption = inputItemBean.options?.firstOrNull { it.other == 0 && it.isSelect }
                if (inputOption != null && TextUtils.isEmpty(inputOption.inputContent)) {
                    return "${inputItemBean.subject}必填"
                }
            } else {
                // A daterange value such as ["",""] is not empty here, so it passes this test and
                // is caught by the index checks below.
                if (TextUtils.isEmpty(content)) {
                    return "${inputItemBean.subject}必填"
                }
                try {
                    // A daterange value is a JSON array text of two strings, start at index 0 and
                    // end at index 1, as written by clearRangeStart and clearRangeEnd.
                    if (type == "daterange") {
                        val dates = JSONArray(content)
                        if (dates.getString(0) == "" || dates.getString(1) == "") {
                            return "${inputItemBean.subject}必填"
                        }
                        // The pattern comes from params.mode. With mode "HH:mm", the value
                        // ["10:30","09:15"] parses to a start later than the end and returns the
                        // ordering message. If mode is null or a value does not parse, the
                        // exception is swallowed and the ordering check is skipped.
                        val format: DateFormat = SimpleDateFormat(inputItemBean.params?.mode)
                        if (format.parse(dates.getString(0)).time > format.parse(dates.getString(1)).time) {
                            return "开始时间不能大于结束时间"
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        } else {
            // Optional items are only checked for a consistent daterange. Both ends empty passes,
            // both ends filled must be in order, and exactly one filled end returns the prompt for
            // the missing end.
            try {
                if (type == "daterange") {
                    val dates = JSONArray(content)
                    if (dates.getString(0) != "" || dates.getString(1) != "") {
                        if (dates.getString(0) != "" && dates.getString(1) != "") {
                            val format: DateFormat = SimpleDateFormat(inputItemBean?.params?.mode)
                            if (format.parse(dates.getString(0)).time > format.parse(dates.getString(1)).time) {
                                return "开始时间不能大于结束时间"
                            }
                        } else {
                            if (dates.getString(0) == "") {
                                return "请选择开始时间"
                            }
                            if (dates.getString(1) == "") {
                                return "请选择结束时间"
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
        // Rules run after the checks above for every item, required or not. Rules with required !=
        // 1 test the format of the content, and rules with required == 1 act as an extra presence
        // check that returns the rule's own message.
        val rules = inputItemBean?.rules
        if (inputItemBean != null && rules != null) {
            for (rule in rules) {
                if (rule.required != 1) {
                    // A non-empty pattern is the only test for that rule; the continue below skips
                    // the type checks. The pattern is also applied to an empty content, so an
                    // optional empty field fails when its pattern does not match "".
                    if (!TextUtils.isEmpty(rule.pattern)) {
                        if (!CommonUtils.matchesRegex(rule.pattern, content)) {
                            return rule.message
                        }
                        continue
                    }
                    // Example: with minlength 2 and no maxlength, "a" (length 1) returns the
                    // rule's message, and "ab" passes.
                    if (rule.type == "string") {
                        // Both bounds are inclusive, and a missing maxlength means no upper bound.
                        if (content.length >= (rule.minlength ?: 0) && content.length <= (rule.maxlength ?: Int.MAX_VALUE)) {
                            continue
                        }
                        return rule.message
                    }
                    // Any other rule type is handed to CommonUtils.validateByType together with
                    // the content; a false result returns the rule's message.
                    if (!CommonUtils.validateByType(rule.type, content)) {
                        return rule.message
                    }
                    continue
                }
                // Only "checkbox" is handled by option state here; a "radio" item with a required
                // rule falls through to the content test below.
                if (type == "checkbox") {
                    if (inputItemBean.options?.firstOrNull { it.isSelect } == null) {
                        return rule.message
                    }
                    val inputOption = inputItemBean.options?.firstOrNull { it.other == 0 && it.isSelect }
                    if (inputOption != null && TextUtils.isEmpty(inputOption.inputContent)) {
                        return "${inputItemBean.subject}必填"
                    }
                    continue
                }
                // The rule's own message is used here, while the earlier required-flag path builds
                // its message from subject.
                if (TextUtils.isEmpty(content)) {
                    return rule.message
                }
                try {
                    if (type == "daterange") {
                        val dates = JSONArray(content)
                        // Both ends present and in order accept this rule, and a missing end
                        // returns the subject-based message. A parse failure falls into the catch,
                        // and the loop moves on to the next rule.
                        if (dates.getString(0) != "" && dates.getString(1) != "") {
                            val format: DateFormat = SimpleDateFormat(inputItemBean.params?.mode)
                            if (format.parse(dates.getString(0)).time > format.parse(dates.getString(1)).time) {
                                return "开始时间不能大于结束时间"
                            }
                            continue
                        }
                        return "${inputItemBean.subject}必填"
                    }
                } catch (ignored: Exception) {
                }
            }
        }
        // Reaching here means every stage passed. The empty string is what firstVisibleError tests
        // with TextUtils.isEmpty.
        return ""
    }

    /**
     * Gathers item-level and option-level related ids into the shared relatedIds field and returns
     * that same list. renderForm calls it before checking data for null, which is harmless because
     * a null data adds nothing.
     */
    private fun collectRelatedIds(data: TableCollectionData?): List<String> {
        data?.content?.forEach { inputItemNestBean ->
            inputItemNestBean.related?.takeIf { it.isNotEmpty() }?.let { relatedIds.addAll(it) }
            inputItemNestBean.options?.forEach { inputOption ->
                inputOption.related?.takeIf { it.isNotEmpty() }
                    ?.let { relatedIds.addAll(it) }
            }
        }
        return relatedIds
    }

    /**
     * Returns the saved value for this item only when limitEdit is exactly 0 and inputContent is
     * non-empty. inputContent is read as a JSON object keyed by item id. A missing key or
     * malformed JSON yields "". A non-empty value is also copied into the bean so that validation
     * and relations see it.
     */
    private fun readSavedValue(limitEdit: Int?, inputContent: String?, inputItemBean: InputBean): String {
        if (limitEdit != 0 || TextUtils.isEmpty(inputContent)) return ""
        return try {
            JSONObject(inputContent).getString(inputItemBean.id).also {
                if (!TextUtils.isEmpty(it)) inputItemBean.inputContent = it
            }
        } catch (ignored: Exception) {
            ""
        }
    }

    /**
     * Recomputes what this item controls from its current value. It hides the item's required tip,
     * toggles its related ids, toggles option-related ids by isSelect, applies the item's jump_to
     * range, and then each option's jump_to range. Later steps overwrite earlier ones for the same
     * row, so option jump_to ranges have the final say.
     */
    private fun applyRelations(inputItemBean: InputBean, list: List<InputBean>?) {
        // Only hides the tip; an empty value leaves the tip as it was, and markRequiredFields is
        // what shows it.
        if (!TextUtils.isEmpty(inputItemBean.inputContent)) {
            requiredViews[inputItemBean.id]?.visibility = View.GONE
        }
        inputItemBean.related?.takeIf { it.isNotEmpty() }?.let { relateds ->
            if (!TextUtils.isEmpty(inputItemBean.inputContent)) {
                // A non-empty value of any kind, including a daterange such as ["",""], counts as
                // filled and reveals the related rows.
                relateds.forEach { related ->
                    if (layoutById[related]?.visibility == View.GONE) {
                        layoutById[related]?.visibility = View.VISIBLE
                    }
                }
            } else {
                // Rows that are already VISIBLE go GONE once the value is cleared. Ids with no
                // registered row are ignored because of the null-safe map lookup.
                relateds.forEach { related ->
                    if (layoutById[related]?.visibility == View.VISIBLE) {
                        layoutById[related]?.visibility = View.GONE
                    }
                }
            }
        }
        // Options are processed in list order, so a later unselected option can hide a row that an
        // earlier selected option revealed when both list the same id.
        inputItemBean.options?.takeIf { it.isNotEmpty() }?.forEach { inputOption ->
            if (inputOption.isSelect) {
                inputOption.related?.forEach { related ->
                    if (layoutById[related]?.visibility == View.GONE) {
                        layoutById[related]?.visibility = View.VISIBLE
                    }
                }
            } else {
                inputOption.related?.forEach { related ->
                    if (layoutById[related]?.visibility == View.VISIBLE) {
                        layoutById[related]?.visibility = View.GONE
                    }
                }
            }
        }
        // Relies on list being the full content list in display order.
        if (!TextUtils.isEmpty(inputItemBean.jump_to) && list != null) {
            // items between this one and its jump target are hidden once it has a value
            var startHide = false
            // Example: for the order A, B, C, D with A.jump_to = D, B and C are hidden while A has
            // a value and shown again when it is empty. Rows before A and from D onward are
            // untouched. If the jump_to id is not in the list, every row after A is affected.
            list.forEach { inputItem ->
                if (inputItem.id == inputItemBean.id) {
                    startHide = true
                    return@forEach
                }
                if (inputItem.id == inputItemBean.jump_to) {
                    startHide = false
                    return@forEach
                }
                if (startHide) {
                    if (!TextUtils.isEmpty(inputItemBean.inputContent)) {
                        layoutById[inputItem.id]?.visibility = View.GONE
                    } else {
                        layoutById[inputItem.id]?.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Runs after the item-level jump_to, so an option's range can re-show or re-hide rows set
        // just above. The !! requires every item that reaches this point to have an id, which
        // renderForm already required when it registered the rows.
        inputItemBean.options?.takeIf { it.isNotEmpty() }?.forEach { dictItemData ->
            applyOptionRelations(
                inputItemBean.id!!,
                dictItemData,
                list,
            )
        }
    }

    /**
     * Same ordered scan as the item-level jump_to, but driven by the option's isSelect flag. Rows
     * after the item and before the option's jump_to target are hidden while the option is
     * selected and shown when it is not.
     */
    private fun applyOptionRelations(
        inputId: String,
        dictItemData: DictItemData,
        list: List<InputBean>?,
    ) {
        // Options without jump_to, or a null list, leave all rows as they are.
        if (!TextUtils.isEmpty(dictItemData.jump_to) && list != null) {
            var startHide = false
            list.forEach { inputItem ->
                if (inputItem.id == inputId) {
                    startHide = true
                    return@forEach
                }
                if (inputItem.id == dictItemData.jump_to) {
                    startHide = false
                    return@forEach
                }
                if (startHide) {
                    if (dictItemData.isSelect) {
                        layoutById[inputItem.id]?.visibility = View.GONE
                    } else {
                        layoutById[inputItem.id]?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Sets a row title. A "*" mark is shown when the item is required by flag or rule, using
     * page.mark as the mark setting, and 0 when page or mark is null. The remarks line is shown
     * only when remarks are non-empty and is never hidden here, so rows rely on the layout's
     * default visibility.
     */
    private fun RequiredTextView.bindSubjectLabel(
        inputItemBean: InputBean,
        index: Int,
        page: PageBean?,
        tvRemarks: TextView,
    ) {
        val ruleRequired = inputItemBean.rules?.firstOrNull { it.required == 1 }?.required
        if (inputItemBean.required == 1 || ruleRequired == 1) {
            setRequiredMark("*", page?.mark ?: 0)
        } else {
            setRequiredMark("", page?.mark ?: 0)
        }
        // Only page.code == 0 gives a plain subject; a null page or code also gets numbering. The
        // number is index + 1, zero-padded to two digits below 10: index 0 gives "01 subject",
        // index 9 gives "10 subject", and index 11 gives "12 subject".
        text = if (page?.code == 0) {
            inputItemBean.subject
        } else {
            val number = index + 1
            (if (number < 10) "0$number" else number.toString()) + " " + inputItemBean.subject
        }
        if (!TextUtils.isEmpty(inputItemBean.remarks)) {
            tvRemarks.visibility = View.VISIBLE
            tvRemarks.text = inputItemBean.remarks
        }
    }

    /** Shows the clear icon when [InputBean.clearable] allows clearing. */
    private fun showClearIfClearable(inputItemBean: InputBean, ivClear: ImageView) {
        if (inputItemBean.clearable == "0") {
            ivClear.visibility = View.VISIBLE
        }
    }

    /**
     * Opens a single-date picker on the row's current text and hands the result to
     * DateSelectListener, together with the text view, bean, this builder, clear icon and content
     * list.
     */
    private fun showDatePicker(
        context: Context,
        tvSelect: TextView,
        mode: String?,
        inputBean: InputBean,
        ivClear: ImageView,
        list: List<InputBean>?,
    ) {
        val picker = DatePickerDialog(context)
        // The mode is matched case-insensitively, so "yyyy-MM-dd HH:mm" selects TYPE_YMDHM. Any
        // mode not listed, including null and "yyyy-MM-dd", falls back to TYPE_YMD.
        val dateType = when (mode?.lowercase(Locale.ROOT)) {
            "yyyy-mm" -> DateType.TYPE_YM
            "yyyy-mm-dd hh:mm" -> DateType.TYPE_YMDHM
            "yyyy-mm-dd hh:mm:ss" -> DateType.TYPE_YMDHMS
            "yyyy" -> DateType.TYPE_Y
            "hh:mm" -> DateType.TYPE_HM
            "hh:mm:ss" -> DateType.TYPE_HMS
            "yyyy-mm-dd hh" -> DateType.TYPE_YMDH
            else -> DateType.TYPE_YMD
        }
        picker.setPickerTitle("选择时间")
        picker.setDateType(dateType)
        picker.setRange("all")
        // Preselects the date already shown in the row, so reopening the picker starts from the
        // current value.
        val selected = tvSelect.text.toString()
        if (!TextUtils.isEmpty(selected)) {
            var date: Date? = null
            try {
                // Parses with the original-case mode, so "MM" means month and "mm" means minute. A
                // failed or null-mode parse leaves date null, and null is what setDate receives.
                date = SimpleDateFormat(mode).parse(selected)
            } catch (ignored: Exception) {
            }
            picker.setDate(date)
        }
        picker.setFormat(mode)
        // The listener object receives this builder, so it can reach refreshRelations and
        // refreshClearIcon after a pick.
        picker.setResultCallback(DateSelectListener(tvSelect, inputBean, this, ivClear, list))
        picker.show()
    }

    /**
     * Same setup as showDatePicker for one end of a range. isStart tells DateRangeSelectListener
     * which index of the range array the chosen value belongs to.
     */
    private fun showDateRangePicker(
        context: Context,
        tvSelect: TextView,
        mode: String?,
        inputBean: InputBean,
        ivClear: ImageView,
        list: List<InputBean>?,
        isStart: Boolean,
    ) {
        val picker = DatePickerDialog(context)
        val dateType = when (mode?.lowercase(Locale.ROOT)) {
            "yyyy-mm" -> DateType.TYPE_YM
            "yyyy-mm-dd hh:mm" -> DateType.TYPE_YMDHM
            "yyyy-mm-dd hh:mm:ss" -> DateType.TYPE_YMDHMS
            "yyyy" -> DateType.TYPE_Y
            "hh:mm" -> DateType.TYPE_HM
            "hh:mm:ss" -> DateType.TYPE_HMS
            "yyyy-mm-dd hh" -> DateType.TYPE_YMDH
            else -> DateType.TYPE_YMD
        }
        picker.setPickerTitle("选择时间")
        picker.setDateType(dateType)
        picker.setRange("all")
        val selected = tvSelect.text.toString()
        if (!TextUtils.isEmpty(selected)) {
            var date: Date? = null
            try {
                date = SimpleDateFormat(mode).parse(selected)
            } catch (ignored: Exception) {
            }
            picker.setDate(date)
        }
        picker.setFormat(mode)
        // Start and end each get their own text view and clear icon, passed in by
        // onRangeStartClick or onRangeEndClick.
        picker.setResultCallback(DateRangeSelectListener(tvSelect, inputBean, isStart, this, ivClear, list))
        picker.show()
    }

    /**
     * Builds every row for data.content into llItem and registers it in the builder's maps. It
     * then runs applyRelations over all items once every row exists, because an item's related or
     * jump_to target may appear later in the list. Saved values come from data1.inputContent, and
     * only when data.limit_edit is 0. Each item's id must be non-null, or the !! registrations
     * throw.
     */
    fun renderForm(
        mContext: Context,
        data: TableCollectionData?,
        llItem: ViewGroup,
        data1: CustomRegisterData?,
    ) {
        // Fills relatedIds before any row is built, so each row can be hidden at creation if
        // anything refers to it.
        collectRelatedIds(data)
        // With no form data nothing is inflated and the maps stay as they were.
        if (data == null) return
        data.content?.forEachIndexed { index, inputItemBean ->
            inputItemBean.inputContent = ""
            // Clears previous entries on the beans so that a rebuilt form starts empty unless a
            // saved value is loaded below.
            inputItemBean.options?.forEach { it.inputContent = "" }
            // The item's style wins over the page's style. In the branches below only "0" picks
            // the first layout, and any other value, including null, picks the Vertical layout.
            val layoutStyleOverride = inputItemBean.style ?: data.page?.style
            // Each branch repeats the same steps: inflate without attaching, register the required
            // tip, bind the title, load any saved value, register the root in layoutById, hide it
            // if it is a related target, and add it to llItem.
            when (inputItemBean.type) {
                "checkbox" -> {
                    // Options are reset before saved values are applied, so only the saved choices
                    // end up ticked.
                    inputItemBean.options?.forEach { it.isSelect = false }
                    val binding = TableCollectionCheckboxItemBinding.inflate(
                        LayoutInflater.from(mContext),
                        llItem,
                        false,
                    )
                    binding.required.text = data.tips?.required ?: "该项为必填"
                    requiredViews[inputItemBean.id!!] = binding.required
                    // For a checkbox the saved value is a JSON array text of the chosen values.
                    val content = readSavedValue(data.limit_edit, data1?.inputContent, inputItemBean)
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            // Each array entry is read as a string first, and each string is then
                            // matched against the options one by one.
                            val jsonArray = JSONArray(content)
                            val contentList = Array(jsonArray.length()) { "" }
                            repeat(jsonArray.length()) { contentList[it] = jsonArray.getString(it) }
                            repeat(contentList.size) { index1 ->
                                val itContent = contentList[index1]
                                // An entry matches an option by value, or by name when value is
                                // null. Example: an option named "Other label" with a null value
                                // matches the saved string "Other label".
                                inputItemBean.options?.find { inputOption ->
                                    itContent == (inputOption.value ?: inputOption.name)
                                }.let { inputOption ->
                                    if (inputOption != null) {
                                        inputOption.isSelect = true
                                    } else {
                                        // An unmatched entry ticks the first option with other ==
                                        // 0 and becomes its text. With two unmatched entries, the
                                        // second overwrites the first.
                                        inputItemBean.options?.find { it.other == 0 }?.let {
                                            it.isSelect = true
                                            it.inputContent = itContent
                                        }
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                    // The title is bound after the saved options are applied, but it does not
                    // depend on them.
                    binding.nameHint.bindSubjectLabel(inputItemBean, index, data.page, binding.remarks)
                    binding.selectList.layoutManager = LinearLayoutManager(mContext)
                    val adapter = TableCheckBoxItemAdapter(
                        CheckboxOptionListener(inputItemBean, this, data)
                    )
                    binding.selectList.adapter = adapter
                    adapter.setNewData(inputItemBean.options)
                    // Registration comes before the visibility test below and before
                    // applyRelations, which looks rows up by this id.
                    layoutById[inputItemBean.id!!] = binding.root
                    // Rows named in any related list start GONE, and applyRelations reveals them
                    // if their controlling item already has a value.
                    if (relatedIds.contains(inputItemBean.id)) {
                        binding.root.visibility = View.GONE
                    }
                    llItem.addView(binding.root)
                }

                "radio" -> {
                    // A radio item stores a single saved string, matched the same way as a
                    // checkbox entry.
                    inputItemBean.options?.forEach { it.isSelect = false }
                    val binding = TableCollectionRadioItemBinding.inflate(
                        LayoutInflater.from(mContext),
                        llItem,
                        false,
                    )
                    binding.tvRequired.text = data.tips?.required ?: "该项为必填"
                    requiredViews[inputItemBean.id!!] = binding.tvRequired
                    val content = readSavedValue(data.limit_edit, data1?.inputContent, inputItemBean)
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            // The try guards the whole match step, so an error there leaves the
                            // options unticked.
                            inputItemBean.options?.find { inputOption ->
                                content == (inputOption.value ?: inputOption.name)
                            }.let { inputOption ->
                                if (inputOption != null) {
                                    inputOption.isSelect = true
                                } else {
                                    // An unmatched saved string goes to the first option with
                                    // other == 0 as its typed text.
                                    inputItemBean.options?.find { it.other == 0 }?.let {
                                        it.isSelect = true
                                        it.inputContent = content
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                    binding.tvNameHint.bindSubjectLabel(inputItemBean, index, data.page, binding.tvRemarks)
                    binding.rvSelect.layoutManager = LinearLayoutManager(mContext)
                    val adapter = TableRadioItemAdapter(RadioOptionListener(inputItemBean, this, data))
                    binding.rvSelect.adapter = adapter
                    adapter.setNewData(inputItemBean.options)
                    layoutById[inputItemBean.id!!] = binding.root
                    if (relatedIds.contains(inputItemBean.id)) {
                        binding.root.visibility = View.GONE
                    }
                    llItem.addView(binding.root)
                }

                "daterange" -> {
                    // A date-range row has two tappable ends, each with its own hint, icon and
                    // clear button.
                    val binding = TableCollectionDateRangeItemBinding.inflate(
                        LayoutInflater.from(mContext),
                        llItem,
                        false,
                    )
                    binding.required.text = data.tips?.required ?: "该项为必填"
                    requiredViews[inputItemBean.id!!] = binding.required
                    // The hints are set on the same views that later show the chosen values, so
                    // they appear only while an end is empty.
                    binding.startHint.hint = inputItemBean.placeholder ?: "请选择开始时间"
                    binding.endHint.hint = inputItemBean.end_placeholder ?: "请选择结束时间"
                    binding.nameHint.bindSubjectLabel(inputItemBean, index, data.page, binding.remarks)
                    // The click helpers take this builder as an explicit argument because they
                    // live in the companion object.
                    binding.startLayout.setOnClickListener {
                        onRangeStartClick(this, mContext, binding, inputItemBean, data, it)
                    }
                    binding.endLayout.setOnClickListener {
                        onRangeEndClick(this, mContext, binding, inputItemBean, data, it)
                    }
                    if (!TextUtils.isEmpty(inputItemBean.prefix_icon)) {
                        binding.icon.visibility = View.VISIBLE
                        binding.icon.text = inputItemBean.prefix_icon
                    }
                    if (!TextUtils.isEmpty(inputItemBean.end_prefix_icon)) {
                        binding.rangeIcon.visibility = View.VISIBLE
                        binding.rangeIcon.text = inputItemBean.end_prefix_icon
                    }
                    // Clearing one end keeps the other end in the stored array; relations are not
                    // re-applied here.
                    binding.clearIcon.setOnClickListener { clearRangeStart(binding, inputItemBean, it) }
                    binding.endClear.setOnClickListener { clearRangeEnd(binding, inputItemBean, it) }
                    // The saved range is read as a two-element array of start and end strings.
                    val content = readSavedValue(data.limit_edit, data1?.inputContent, inputItemBean)
                    if (!TextUtils.isEmpty(content)) {
                        // This parse sits outside any try, unlike the checkbox and radio branches.
                        val contentJson = JSONArray(content)
                        binding.startHint.text = contentJson.getString(0)
                        binding.endHint.text = contentJson.getString(1)
                        // Each end's clear icon appears only when clearable is "0"; neither icon
                        // is hidden when clearable is anything else.
                        showClearIfClearable(inputItemBean, binding.clearIcon)
                        showClearIfClearable(inputItemBean, binding.endClear)
                    }
                    layoutById[inputItemBean.id!!] = binding.root
                    if (relatedIds.contains(inputItemBean.id)) {
                        binding.root.visibility = View.GONE
                    }
                    llItem.addView(binding.root)
                }

                "date" -> {
                    val root: LinearLayout
                    val tvSelect: TextView
                    val llSelect: View
                    val ivClear: ImageView
                    val tvTitle: RequiredTextView
                    val requiredText: TextView
                    val tvRightHint: IconTextView
                    val ivRightHint: ImageView
                    val tvPrefixIcon: IconTextView
                    val tvRemarks: TextView
                    // The two bindings expose the same views under different ids. Both branches
                    // assign them to the shared locals so the code below works for either layout.
                    if (layoutStyleOverride == "0") {
                        val b = TableCollectionDateItemBinding.inflate(
                            LayoutInflater.from(mContext),
                            llItem,
                            false,
                        )
                        tvTitle = b.nameHint
                        tvSelect = b.select
                        llSelect = b.selectLayout
                        tvRightHint = b.rightHintText
                        ivRightHint = b.rightHintIcon
                        requiredText = b.required
                        tvPrefixIcon = b.prefixIcon
                        ivClear = b.clearIcon
                        root = b.root
                        tvRemarks = b.remarks
                    } else {
                        val b = TableCollectionDateVerticalItemBinding.inflate(
                            LayoutInflater.from(mContext),
                            llItem,
                            false,
                        )
                        tvTitle = b.tvNameHint
                        tvSelect = b.tvSelect
                        llSelect = b.llSelect
                        tvRightHint = b.tvRightHint
                        ivRightHint = b.ivRightHint
                        requiredText = b.tvRequired
                        ivClear = b.ivClear
                        root = b.root
                        tvRemarks = b.tvRemarks
                        tvPrefixIcon = b.tvPrefixIcon
                    }
                    // The tip text comes from data.tips.required, with a built-in default string
                    // when tips or the text is null.
                    requiredText.text = data.tips?.required ?: "该项为必填"
                    requiredViews[inputItemBean.id!!] = requiredText
                    tvTitle.bindSubjectLabel(inputItemBean, index, data.page, tvRemarks)
                    // With auto == 0 the field is pre-filled with the current time in params.mode.
                    // The same value is stored in inputContent.
                    if (inputItemBean.params?.auto == 0) {
                        // Date() is formatted with params.mode. A null mode makes SimpleDateFormat
                        // throw here, since there is no try.
                        tvSelect.text = SimpleDateFormat(inputItemBean.params?.mode).format(Date())
                        inputItemBean.inputContent = tvSelect.text.toString()
                    }
                    // Tapping the field opens showDatePicker through onDatePickClick.
                    llSelect.setOnClickListener {
                        onDatePickClick(this, mContext, tvSelect, inputItemBean, ivClear, data, it)
                    }
                    if (!TextUtils.isEmpty(inputItemBean.suffix_icon)) {
                        // A suffix icon that contains "http" is loaded as an image with Glide.
                        // Anything else is shown as icon text, with the image view hidden.
                        if (inputItemBean.suffix_icon?.contains("http") == true) {
                            Glide.with(mContext)
                                .load(inputItemBean.suffix_icon)
                                .into(ivRightHint)
                        } else {
                            tvRightHint.visibility = View.VISIBLE
                            ivRightHint.visibility = View.GONE
                            tvRightHint.text = inputItemBean.suffix_icon
                        }
                    }
                    // Unlike the other row types, an empty prefix icon is hidden explicitly here.
                    if (!TextUtils.isEmpty(inputItemBean.prefix_icon)) {
                        tvPrefixIcon.visibility = View.VISIBLE
                        tvPrefixIcon.text = inputItemBean.prefix_icon
                    } else {
                        tvPrefixIcon.visibility = View.GONE
                    }
                    // Clearing empties the value, and relations are then re-applied so the rows it
                    // controlled are hidden again.
                    ivClear.setOnClickListener {
                        onClearPickerClick(tvSelect, inputItemBean, ivClear, it)
                        refreshRelations(this, inputItemBean, data.content)
                    }
                    // The saved value is loaded after the auto-fill above, so a saved date
                    // replaces the current time in both the text and inputContent.
                    val content = readSavedValue(data.limit_edit, data1?.inputContent, inputItemBean)
                    if (!TextUtils.isEmpty(content)) {
                        tvSelect.text = content
                        showClearIfClearable(inputItemBean, ivClear)
                    }
                    layoutById[inputItemBean.id!!] = root
                    if (relatedIds.contains(inputItemBean.id)) {
                        root.visibility = View.GONE
                    }
                    llItem.addView(root)
                }

                "addr" -> {
                    val root: LinearLayout
                    val tvSelect: TextView
                    val llSelect: View
                    val ivClear: ImageView
                    val tvTitle: RequiredTextView
                    val requiredText: TextView
                    val tvPrefixIcon: IconTextView
                    val tvRemarks: TextView
                    // Address rows use their own pair of bindings, with the same view names in
                    // both.
                    if (layoutStyleOverride == "0") {
                        val b = TableCollectionAddrItemBinding.inflate(
                            LayoutInflater.from(mContext),
                            llItem,
                            false,
                        )
                        tvTitle = b.nameHint
                        tvSelect = b.select
                        llSelect = b.selectLayout
                        requiredText = b.required
                        ivClear = b.clearIcon
                        root = b.root
                        tvPrefixIcon = b.prefixIcon
                        tvRemarks = b.remarks
                    } else {
                        val b = TableCollectionAddrVerticalItemBinding.inflate(
                            LayoutInflater.from(mContext),
                            llItem,
                            false,
                        )
                        tvTitle = b.nameHint
                        tvSelect = b.select
                        llSelect = b.selectLayout
                        requiredText = b.required
                        ivClear = b.clearIcon
                        root = b.root
                        tvPrefixIcon = b.prefixIcon
                        tvRemarks = b.remarks
                    }
                    // Uses onClearPickerAltClick, which clears the same way the date row does,
                    // then re-applies relations.
                    ivClear.setOnClickListener {
                        onClearPickerAltClick(tvSelect, inputItemBean, ivClear, it)
                        refreshRelations(this, inputItemBean, data.content)
                    }
                    // With auto == 0, the row asks for the location permission group and passes
                    // the text view to LocationCallback.
                    if (inputItemBean.params?.auto == 0) {
                        LocationPermissionHelper.requestPermissionGroup(
                            mContext,
                            "LOCATION",
                            LocationCallback(mContext, tvSelect),
                        )
                    }
                    requiredText.text = data.tips?.required ?: "该项为必填"
                    requiredViews[inputItemBean.id!!] = requiredText
                    tvTitle.bindSubjectLabel(inputItemBean, index, data.page, tvRemarks)
                    // The area picker writes the chosen text into both the view and the bean, then
                    // re-applies relations.
                    llSelect.setOnClickListener {
                        openAreaPicker(tvSelect, inputItemBean, mContext, this, data, it)
                    }
                    if (!TextUtils.isEmpty(inputItemBean.prefix_icon)) {
                        tvPrefixIcon.visibility = View.VISIBLE
                        tvPrefixIcon.text = inputItemBean.prefix_icon
                    }
                    // A saved address string is shown as it is, with no matching step.
                    val content = readSavedValue(data.limit_edit, data1?.inputContent, inputItemBean)
                    if (!TextUtils.isEmpty(content)) {
                        tvSelect.text = content
                        showClearIfClearable(inputItemBean, ivClear)
                    }
                    layoutById[inputItemBean.id!!] = root
                    if (relatedIds.contains(inputItemBean.id)) {
                        root.visibility = View.GONE
                    }
                    llItem.addView(root)
                }

                "dropdown" -> {
                    val root: LinearLayout
                    val tvSelect: TextView
                    val llDropdownItem: View
                    val ivClear: ImageView
                    val tvTitle: RequiredTextView
                    val requiredText: TextView
                    val tvRightHint: IconTextView
                    val ivRightHint: ImageView
                    val tvRemarks: TextView
                    // Dropdown rows use separate horizontal and vertical bindings; both expose a
                    // right hint as text and as an image.
                    if (layoutStyleOverride == "0") {
                        val b = TableCollectionDropdownItemBinding.inflate(
                            LayoutInflater.from(mContext),
                            llItem,
                            false,
                        )
                        tvTitle = b.tvNameHint
                        tvSelect = b.tvSelect
                        requiredText = b.tvRequired
                        ivClear = b.ivClear
                        llDropdownItem = b.llDropdownItem
                        root = b.root
                        tvRemarks = b.tvRemarks
                        tvRightHint = b.tvRightHint
                        ivRightHint = b.ivRightHint
                    } else {
                        val b = TableCollectionDropdownVerticalItemBinding.inflate(
                            LayoutInflater.from(mContext),
                            llItem,
                            false,
                        )
                        tvTitle = b.tvNameHint
                        tvSelect = b.tvSelect
                        ivClear = b.ivClear
                        requiredText = b.tvRequired
                        llDropdownItem = b.llDropdownItem
                        root = b.root
                        tvRightHint = b.tvRightHint
                        tvRemarks = b.tvRemarks
                        ivRightHint = b.ivRightHint
                    }
                    requiredText.text = data.tips?.required ?: "该项为必填"
                    requiredViews[inputItemBean.id!!] = requiredText
                    // The suffix icon is handled as in the date row: text containing "http" is
                    // loaded as an image, anything else is shown as text.
                    if (!TextUtils.isEmpty(inputItemBean.suffix_icon)) {
                        if (inputItemBean.suffix_icon?.contains("http") == true) {
                            Glide.with(mContext)
                                .load(inputItemBean.suffix_icon)
                                .into(ivRightHint)
                        } else {
                            tvRightHint.visibility = View.VISIBLE
                            ivRightHint.visibility = View.GONE
                            tvRightHint.text = inputItemBean.suffix_icon
                        }
                    }
                    tvTitle.bindSubjectLabel(inputItemBean, index, data.page, tvRemarks)
                    // Clearing the selection also re-applies relations, so rows tied to the old
                    // choice are hidden.
                    ivClear.setOnClickListener {
                        onClearSelectClick(tvSelect, inputItemBean, ivClear, it)
                        refreshRelations(this, inputItemBean, data.content)
                    }
                    // The popup is anchored to the tapped view and lists the item's options.
                    llDropdownItem.setOnClickListener {
                        openDropdown(mContext, llItem, inputItemBean, tvSelect, this, ivClear, data, it)
                    }
                    // The saved value is the stored key, which is the option value or its name,
                    // not necessarily the text shown.
                    val content = readSavedValue(data.limit_edit, data1?.inputContent, inputItemBean)
                    if (!TextUtils.isEmpty(content)) {
                        // A match displays the option's name. With no match, the text is blank
                        // while inputContent keeps the saved key.
                        inputItemBean.options?.find { inputOption ->
                            content == (inputOption.value ?: inputOption.name)
                        }.let { inputOption ->
                            tvSelect.text = inputOption?.name ?: ""
                            // This runs for matched and unmatched saved values alike.
                            showClearIfClearable(inputItemBean, ivClear)
                        }
                    }
                    layoutById[inputItemBean.id!!] = root
                    if (relatedIds.contains(inputItemBean.id)) {
                        root.visibility = View.GONE
                    }
                    llItem.addView(root)
                }

                else -> {
                    val root: LinearLayout
                    val etInput: EditText
                    val ivClear: ImageView
                    val tvTitle: RequiredTextView
                    val requiredText: TextView
                    val tvPrefixIcon: IconTextView
                    val tvSuffixIcon: IconTextView
                    val tvRemarks: TextView
                    // Any type not handled above becomes a text input row.
                    if (layoutStyleOverride == "0") {
                        val b = TableCollectionItemBinding.inflate(
                            LayoutInflater.from(mContext),
                            llItem,
                            false,
                        )
                        etInput = b.etInput
                        tvTitle = b.tvNameHint
                        requiredText = b.tvRequired
                        tvPrefixIcon = b.tvPrefixIcon
                        tvSuffixIcon = b.tvSuffixIcon
                        ivClear = b.ivClear
                        tvRemarks = b.tvRemarks
                        root = b.root
                    } else {
                        val b = TableCollectionVerticalItemBinding.inflate(
                            LayoutInflater.from(mContext),
                            llItem,
                            false,
                        )
                        etInput = b.etInput
                        tvTitle = b.tvNameHint
                        requiredText = b.tvRequired
                        tvPrefixIcon = b.tvPrefixIcon
                        tvSuffixIcon = b.tvSuffixIcon
                        tvRemarks = b.tvRemarks
                        ivClear = b.ivClear
                        root = b.root
                    }
                    requiredText.text = data.tips?.required ?: "该项为必填"
                    requiredViews[inputItemBean.id!!] = requiredText
                    tvTitle.bindSubjectLabel(inputItemBean, index, data.page, tvRemarks)
                    etInput.hint = inputItemBean.placeholder
                    // "number" gets numeric input, "digit" and "money" keep whatever the layout
                    // set, and any other type becomes plain text.
                    when (inputItemBean.type) {
                        "number" -> etInput.inputType = InputType.TYPE_CLASS_NUMBER
                        "digit", "money" -> {
                            // keeps the input type set in the layout
                        }
                        else -> etInput.inputType = InputType.TYPE_CLASS_TEXT
                    }
                    if (!TextUtils.isEmpty(inputItemBean.prefix_icon)) {
                        tvPrefixIcon.visibility = View.VISIBLE
                        tvPrefixIcon.text = inputItemBean.prefix_icon
                    }
                    if (!TextUtils.isEmpty(inputItemBean.suffix_icon)) {
                        tvSuffixIcon.visibility = View.VISIBLE
                        tvSuffixIcon.text = inputItemBean.suffix_icon
                    }
                    // The saved text is set before the TextWatcher is attached, so loading it does
                    // not pass through InputTextWatcher. readSavedValue has already written it to
                    // the bean.
                    val content = readSavedValue(data.limit_edit, data1?.inputContent, inputItemBean)
                    if (!TextUtils.isEmpty(content)) {
                        etInput.setText(content)
                        showClearIfClearable(inputItemBean, ivClear)
                    }
                    ivClear.setOnClickListener { onClearEditTextClick(etInput, inputItemBean, ivClear, it) }
                    // From here on every edit goes through InputTextWatcher, which gets the bean,
                    // this builder, the clear icon and the form data.
                    etInput.addTextChangedListener(InputTextWatcher(inputItemBean, this, ivClear, data))
                    // Text rows register their root before the related check, like every other
                    // branch.
                    layoutById[inputItemBean.id!!] = root
                    if (relatedIds.contains(inputItemBean.id)) {
                        root.visibility = View.GONE
                    }
                    llItem.addView(root)
                }
            }
        }
        // Second pass over all items, run only after every row is in layoutById, so targets later
        // in the list can be toggled and saved values reveal their dependents.
        data.content?.forEach { inputItemBean ->
            applyRelations(inputItemBean, data.content)
        }
    }

    /**
     * The click and select handlers live here and take the builder as this0, reaching its private
     * members through that reference.
     */
    companion object {
        /**
         * Opens the picker for the start end; the true flag and the start clear icon tie the
         * result to index 0.
         */
        private fun onRangeStartClick(
            this0: TableFormBuilder,
            mContext: Context,
            itemBinding: TableCollectionDateRangeItemBinding,
            inputBean: InputBean,
            data: TableCollectionData,
            view: View,
        ) {
            this0.showDateRangePicker(
                mContext, itemBinding.startHint, inputBean.params?.mode,
                inputBean, itemBinding.clearIcon, data.content, true,
            )
        }

        /**
         * Opens the picker for the end; the false flag and endClear tie the result to index 1.
         */
        private fun onRangeEndClick(
            this0: TableFormBuilder,
            mContext: Context,
            itemBinding: TableCollectionDateRangeItemBinding,
            inputBean: InputBean,
            data: TableCollectionData,
            view: View,
        ) {
            this0.showDateRangePicker(
                mContext, itemBinding.endHint, inputBean.params?.mode,
                inputBean, itemBinding.endClear, data.content, false,
            )
        }

        /**
         * Blanks the start, keeps the end, and stores the array back as JSON text. Example:
         * ["09:00","10:00"] becomes ["","10:00"]. The bean's inputContent must already hold a JSON
         * array here.
         */
        private fun clearRangeStart(
            itemBinding: TableCollectionDateRangeItemBinding,
            inputBean: InputBean,
            view: View,
        ) {
            itemBinding.startHint.text = ""
            // JSONArray.put at an existing index replaces that entry, so the array keeps its
            // length of two.
            val content = JSONArray(inputBean.inputContent)
            content.put(0, "")
            inputBean.inputContent = content.toString()
            itemBinding.clearIcon.visibility = View.GONE
        }

        /**
         * Mirror of clearRangeStart for index 1. Example: ["09:00","10:00"] becomes ["09:00",""].
         */
        private fun clearRangeEnd(
            itemBinding: TableCollectionDateRangeItemBinding,
            inputBean: InputBean,
            view: View,
        ) {
            itemBinding.endHint.text = ""
            val content = JSONArray(inputBean.inputContent)
            content.put(1, "")
            inputBean.inputContent = content.toString()
            itemBinding.endClear.visibility = View.GONE
        }

        /**
         * Hides the soft keyboard before attaching the popup, so an open text field does not stay
         * in focus over the options.
         */
        private fun openDropdown(
            mContext: Context,
            llItem: ViewGroup,
            inputItemBean: InputBean,
            tvSelect: TextView,
            this0: TableFormBuilder,
            ivClear: ImageView,
            data: TableCollectionData,
            view: View,
        ) {
            // The whole form container is passed as the view, so the keyboard is hidden whichever
            // field had focus.
            KeyboardUtils.hideKeyboard(mContext, llItem)
            val dropdownPopupView =
                PopupDefaults.Builder(mContext)
                    .withAnchorView(view)
                    .asAttachPopup(
                        TablePartShadowPopupView(mContext, inputItemBean.options)
                    ) as TablePartShadowPopupView
            // Each option tap is handled by onDropdownSelect with the tapped DictItemData.
            dropdownPopupView.setOnclickListener { data1 ->
                onDropdownSelect(
                    dropdownPopupView, tvSelect, inputItemBean,
                    this0, ivClear, data, data1,
                )
            }
            dropdownPopupView.show()
        }

        /**
         * Closes the popup, shows the chosen name, stores its key, then updates the clear icon and
         * relations, in that order.
         */
        private fun onDropdownSelect(
            tablePartShadowPopupView: TablePartShadowPopupView,
            tvSelect: TextView,
            inputBean: InputBean,
            this0: TableFormBuilder,
            ivClear: ImageView,
            data: TableCollectionData,
            data1: DictItemData,
        ) {
            tablePartShadowPopupView.dismiss()
            tvSelect.text = data1.name
            // The stored key is the value when present and the name otherwise, matching how
            // renderForm looks saved dropdown values up. Example: an option named "Large" with
            // value "L" shows "Large" and stores "L".
            inputBean.inputContent = data1.value ?: data1.name
            refreshClearIcon(this0, inputBean, ivClear)
            refreshRelations(this0, inputBean, data.content)
        }

        /**
         * Empties the dropdown's text and stored value and hides its clear icon.
         */
        private fun onClearSelectClick(
            tvSelect: TextView,
            inputBean: InputBean,
            ivClear: ImageView,
            view: View,
        ) {
            // The click handler re-applies relations after clearing, so items shown by the
            // previous selection are hidden again.
            tvSelect.text = ""
            inputBean.inputContent = ""
            ivClear.visibility = View.GONE
        }

        /**
         * Public bridge to the private applyRelations, so listener objects and these handlers can
         * re-apply an item's relations with the full content list.
         */
        fun refreshRelations(this0: TableFormBuilder, inputItemBean: InputBean, list: List<InputBean>?) {
            this0.applyRelations(inputItemBean, list)
        }

        /**
         * Public bridge to the private showClearIfClearable, so listeners can show the clear icon
         * after a value is chosen.
         */
        fun refreshClearIcon(this0: TableFormBuilder, inputItemBean: InputBean, ivClear: ImageView) {
            this0.showClearIfClearable(inputItemBean, ivClear)
        }

        /**
         * Opens the single-date picker using the item's params.mode as both the picker type and
         * the text format.
         */
        private fun onDatePickClick(
            this0: TableFormBuilder,
            mContext: Context,
            tvSelect: TextView,
            inputBean: InputBean,
            ivClear: ImageView,
            data: TableCollectionData,
            view: View,
        ) {
            this0.showDatePicker(mContext, tvSelect, inputBean.params?.mode, inputBean, ivClear, data.content)
        }

        /**
         * Empties a date row's text and stored value and hides its clear icon; the row's click
         * handler then re-applies relations.
         */
        private fun onClearPickerClick(
            tvSelect: TextView,
            inputBean: InputBean,
            ivClear: ImageView,
            view: View,
        ) {
            tvSelect.text = ""
            inputBean.inputContent = ""
            ivClear.visibility = View.GONE
        }

        /**
         * Does the same for address rows as onClearPickerClick does for date rows.
         */
        private fun onClearPickerAltClick(
            tvSelect: TextView,
            inputBean: InputBean,
            ivClear: ImageView,
            view: View,
        ) {
            tvSelect.text = ""
            inputBean.inputContent = ""
            ivClear.visibility = View.GONE
        }

        /**
         * Empties the text field and the bean and hides the icon. Relations are not re-applied
         * here directly.
         */
        private fun onClearEditTextClick(
            etInput: EditText,
            inputBean: InputBean,
            ivClear: ImageView,
            view: View,
        ) {
            etInput.setText("")
            inputBean.inputContent = ""
            ivClear.visibility = View.GONE
        }

        /**
         * Shows the area picker seeded with the row's current text. The chosen full area string
         * becomes both the displayed text and the stored value.
         */
        private fun openAreaPicker(
            tvSelect: TextView,
            inputBean: InputBean,
            mContext: Context,
            this0: TableFormBuilder,
            data: TableCollectionData,
            view: View,
        ) {
            // Read before the picker opens, so the picker starts from the area already shown.
            val content = tvSelect.text.toString()
            val aP = AreaPicker()
            aP.setListener(object : AreaPicker.AreaSelectListener {
                override fun onAreaSelected(
                    splicingCityAll: String,
                    searchCityByMap: String,
                    lastCity: String,
                    s: String?,
                ) {
                    // Only splicingCityAll is kept; the other callback values are ignored. The
                    // clear icon is not refreshed here.
                    tvSelect.text = splicingCityAll
                    inputBean.inputContent = splicingCityAll
                    refreshRelations(this0, inputBean, data.content)
                }
            })
            // A mode of "area" selects AREA_SSQ; any other mode, including null, selects AREA_SS.
            aP.show(
                mContext,
                content,
                false,
                if (inputBean.params?.mode == "area") AreaType.AREA_SSQ else AreaType.AREA_SS,
            )
        }
    }
}
