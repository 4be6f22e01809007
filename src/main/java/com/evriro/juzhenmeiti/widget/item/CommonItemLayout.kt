/*
 * A configurable single-row settings item that shows a title, an optional hint beneath it, and one
 * of several right-hand widgets chosen by showType: an editable field, plain text, text with an
 * arrow, a switch, or an empty spacer. Property setters restyle whichever child views already
 * exist. rebuildViews tears down and re-adds every child from the stored fields, so it runs
 * whenever showType or showHint changes and once more at the end of construction. XML attributes
 * are read in init and fed through the same setters before that final rebuild.
 */
package com.evriro.juzhenmeiti.widget.item

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.widget.SwitchView
import com.evriro.juzhenmeiti.utils.DensityUtils

/**
 * Child views are created once and reused across rebuilds, so their state outlives removeAllViews;
 * the caller supplies mContext, which the lazy children use.
 */
class CommonItemLayout(private val mContext: Context, attributeSet: AttributeSet? = null) : LinearLayout(mContext, attributeSet) {

    private val leftTitleTextView by lazy { TextView(mContext) }
    private val leftHintTextView by lazy { TextView(mContext) }
    /**
     * Vertical column holding the title and, when showHint is on, the hint; it is re-added as the
     * first child on every rebuild.
     */
    private val container = LinearLayout(mContext)
    private val rightContentTextView by lazy { TextView(mContext) }
    val rightContentEditText by lazy { EditText(mContext) }
    private val rightImageView by lazy { ImageView(mContext) }
    val rightContentSwitchView by lazy { SwitchView(mContext) }

    /**
     * The setter rebuilds the whole layout, so setters that branch on showType (rightContent,
     * colors, sizes) only reach the widget active at the time they run; rebuildViews later copies
     * the stored values onto the new widget.
     */
    var showType = SHOW_TYPE_INPUT
        set(value) {
            field = value
            rebuildViews()
        }

    var leftTitle: String? = ""
        set(value) {
            field = value
            leftTitleTextView.text = value
        }

    var leftTitleColor = Color.parseColor("#151518")
        set(value) {
            field = value
            leftTitleTextView.setTextColor(value)
        }

    var leftTitleSize = 16f
        set(value) {
            field = value
            leftTitleTextView.textSize = value
        }

    /**
     * A null or empty hint hides the view with GONE, but the view is only attached at all when
     * showHint is true.
     */
    var leftHint: String? = ""
        set(value) {
            field = value
            leftHintTextView.visibility = if (TextUtils.isEmpty(value)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            leftHintTextView.text = value
        }

    var leftHintColor = Color.parseColor("#A4A4A4")
        set(value) {
            field = value
            leftHintTextView.setTextColor(value)
        }

    var leftHintSize = 12f
        set(value) {
            field = value
            leftHintTextView.textSize = value
        }

    /**
     * Nothing is written for SHOW_TYPE_SWITCH or SHOW_TYPE_TEXTEMPTY; the value stays in the field
     * and is applied if showType later becomes an input or text type.
     */
    var rightContent: String? = ""
        set(value) {
            field = value
            when (showType) {
                SHOW_TYPE_INPUT -> rightContentEditText.setText(value)
                SHOW_TYPE_ARROW, SHOW_TYPE_TEXT -> rightContentTextView.text = value
            }
        }

    var rightContentColor = Color.parseColor("#151518")
        set(value) {
            field = value
            when (showType) {
                SHOW_TYPE_INPUT -> rightContentEditText.setTextColor(value)
                SHOW_TYPE_ARROW, SHOW_TYPE_TEXT -> rightContentTextView.setTextColor(value)
            }
        }

    var rightContentHint: String? = ""
        set(value) {
            field = value
            when (showType) {
                SHOW_TYPE_INPUT -> rightContentEditText.hint = value
                SHOW_TYPE_ARROW, SHOW_TYPE_TEXT -> rightContentTextView.hint = value
            }
        }

    var rightContentHintColor = Color.parseColor("#A4A4A4")
        set(value) {
            field = value
            when (showType) {
                SHOW_TYPE_INPUT -> rightContentEditText.setHintTextColor(value)
                SHOW_TYPE_ARROW, SHOW_TYPE_TEXT -> rightContentTextView.setHintTextColor(value)
            }
        }

    /**
     * Raw code matched by applyInputType; for example, 2 becomes a number keyboard with the
     * decimal flag, and unknown values fall back to plain text.
     */
    var rightContentInputType = 0
        set(value) {
            field = value
            applyInputType(value)
        }

    /**
     * With 99, LengthFilter(99) stops the EditText from accepting a 100th character; assigning
     * replaces any other filters on the field.
     */
    var rightContentMaxLength = 99
        set(value) {
            field = value
            rightContentEditText.filters = arrayOf(InputFilter.LengthFilter(value))
        }

    var rightContentSize = 16f
        set(value) {
            field = value
            when (showType) {
                SHOW_TYPE_INPUT -> rightContentEditText.textSize = value
                SHOW_TYPE_ARROW, SHOW_TYPE_TEXT -> rightContentTextView.textSize = value
            }
        }

    /**
     * Reads the live EditText, so it reflects user typing, which is never copied back into
     * rightContent.
     */
    val rightEditTextContent: String
        get() = rightContentEditText.text.toString()

    private var showHint = false

    /**
     * Rebuilds because the hint is only added to the container inside rebuildViews.
     */
    fun setShowHint(showHint: Boolean) {
        this.showHint = showHint
        rebuildViews()
    }

    private var on = false

    /**
     * The field is stored, but isOn reads the switch itself rather than this value.
     */
    fun setOn(on: Boolean) {
        this.on = on
        rightContentSwitchView.setOn(on)
    }

    /**
     * Each dimension setter passes the other current dimension so both stay applied to the switch
     * together.
     */
    var switchViewHeight = DensityUtils.dpToPx(context, 35)
        set(value) {
            field = value
            applySwitchLayout(switchViewWidth, value)
        }

    var switchViewWidth = DensityUtils.dpToPx(context, 50)
        set(value) {
            field = value
            applySwitchLayout(value, switchViewHeight)
        }

    var switchViewTintColor = Color.parseColor("#4694FF")
        set(value) {
            field = value
            rightContentSwitchView.setTintColor(value)
        }

    /**
     * Only the arrow image is shown or hidden; it is attached only for SHOW_TYPE_ARROW, so other
     * types see just the isEnabled change.
     */
    fun enable() {
        isEnabled = true
        rightImageView.visibility = View.VISIBLE
    }

    fun disable() {
        isEnabled = false
        rightImageView.visibility = View.GONE
    }

    fun isOn(): Boolean {
        return rightContentSwitchView.isOn()
    }

    /**
     * Children are removed from both the container and this row before anything is re-added,
     * because a view that still has a parent cannot be added again. Running this also overwrites
     * the EditText's current text with rightContent.
     */
    private fun rebuildViews() {
        container.removeAllViews()
        removeAllViews()
        container.orientation = LinearLayout.VERTICAL
        leftTitleTextView.text = leftTitle
        leftTitleTextView.textSize = leftTitleSize
        leftTitleTextView.setTextColor(leftTitleColor)
        container.addView(leftTitleTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        if (showHint) {
            leftHintTextView.text = leftHint
            leftHintTextView.textSize = leftHintSize
            leftHintTextView.setTextColor(leftHintColor)
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).let {
                it.topMargin = DensityUtils.dpToPx(context, 6)
                container.addView(leftHintTextView, it)
            }
        }
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        when (showType) {
            SHOW_TYPE_INPUT -> {
                // A negative length clears all filters instead of building a LengthFilter.
                if (rightContentMaxLength >= 0) {
                    rightContentEditText.filters = arrayOf(InputFilter.LengthFilter(rightContentMaxLength))
                } else {
                    rightContentEditText.filters = arrayOf()
                }
                applyInputType(rightContentInputType)
                rightContentEditText.setText(rightContent)
                rightContentEditText.setBackgroundColor(Color.TRANSPARENT)
                rightContentEditText.hint = rightContentHint
                rightContentEditText.textSize = rightContentSize
                rightContentEditText.setTextColor(rightContentColor)
                rightContentEditText.setHintTextColor(rightContentHintColor)
                rightContentEditText.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                rightContentEditText.setSingleLine()
                // Weight 1 lets the field take all width left after the title column, and END
                // gravity pushes its text against the right edge.
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f)
                    .apply {
                        marginStart = DensityUtils.dpToPx(context, 10)
                        gravity = Gravity.CENTER
                    }.let {
                        addView(rightContentEditText, it)
                    }
            }
            SHOW_TYPE_ARROW, SHOW_TYPE_TEXT -> {
                rightContentTextView.text =rightContent
                rightContentTextView.hint = rightContentHint
                rightContentTextView.textSize = rightContentSize
                rightContentTextView.setTextColor(rightContentColor)
                rightContentTextView.setHintTextColor(rightContentHintColor)
                rightContentTextView.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                rightContentTextView.setSingleLine()
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f)
                    .apply {
                        marginStart = DensityUtils.dpToPx(context, 10)
                    }.let {
                        addView(rightContentTextView, it)
                    }
            }
            SHOW_TYPE_SWITCH -> {
                // An empty weighted spacer takes the free width so the switch sits at the right
                // end.
                addView(View(context).apply {
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f)
                })
                rightContentSwitchView.setTintColor(switchViewTintColor)
                applySwitchLayout(switchViewWidth, switchViewHeight)
                addView(rightContentSwitchView)
            }
            SHOW_TYPE_TEXTEMPTY -> {
                addView(View(context).apply {
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f)
                })
            }
        }
        // Handled after the when so the arrow is added after the text view and sits to its right.
        if (showType == SHOW_TYPE_ARROW) {
            rightImageView.setImageResource(R.mipmap.black_arrow)
            rightImageView.setPadding(DensityUtils.dpToPx(context, 10), 0, 0, 0)
            addView(rightImageView)
        }
        // A 16dp horizontal padding on both sides; the switch's negative end margin reaches 5dp
        // into the right padding.
        setPadding(DensityUtils.dpToPx(context, 16), 0, DensityUtils.dpToPx(context, 16), 0)
        setBackgroundColor(Color.WHITE)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Only this mapping decides the keyboard: 0 and any unlisted code give TYPE_CLASS_TEXT, 1
     * gives digits, and 3 gives a phone pad.
     */
    private fun applyInputType(type: Int) {
        rightContentEditText.inputType = when (type) {
            TYPE_NUMBER -> InputType.TYPE_CLASS_NUMBER
            TYPE_DECIMAL -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            TYPE_PHONE -> InputType.TYPE_CLASS_PHONE
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    /**
     * Builds fresh LayoutParams each call, replacing any earlier size and margin on the switch.
     */
    private fun applySwitchLayout(width: Int, height: Int) {
        val layoutParams = LayoutParams(width, height)
        layoutParams.marginEnd = -DensityUtils.dpToPx(context, 5)
        rightContentSwitchView.layoutParams = layoutParams
    }

    /**
     * The parent measure runs first so the children get measured, then only the row height is
     * replaced.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.EXACTLY -> {
                // keep the given height
            }
            // For AT_MOST or UNSPECIFIED, a shown, non-empty hint makes the row 56+16 = 72dp tall,
            // and otherwise 56dp, each converted with DensityUtils.dpToPx.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                height = if (showHint && !TextUtils.isEmpty(leftHint)) {
                    DensityUtils.dpToPx(context, 56 + 16)
                } else {
                    DensityUtils.dpToPx(context, 56)
                }
            }
            else -> {
                height = DensityUtils.dpToPx(context, 56)
            }
        }
        setMeasuredDimension(widthMeasureSpec, height)
    }

    /**
     * Declared after every property so their initializers have already run. Setters such as
     * showType call rebuildViews, which reads the switch sizes and colors, so moving this block up
     * would leave those fields uninitialized.
     */
    init {
        if (attributeSet != null) {
            context.obtainStyledAttributes(attributeSet, R.styleable.CommonItemLayout).apply {
                // Each assignment goes through its setter, so while showType is still its default
                // SHOW_TYPE_INPUT, the right-content values land on the EditText. The later
                // rebuild reapplies them to whichever widget showType selects.
                leftTitle = getString(R.styleable.CommonItemLayout_leftTitle)
                leftTitleColor = this.getColor(R.styleable.CommonItemLayout_leftTitleColor, Color.parseColor("#151518"))
                leftTitleSize = this.getDimension(R.styleable.CommonItemLayout_leftTitleSize, 16f)
                leftHint = this.getString(R.styleable.CommonItemLayout_leftHint) ?: ""
                leftHintColor = this.getColor(R.styleable.CommonItemLayout_leftHintColor, Color.parseColor("#A4A4A4"))
                leftHintSize = this.getDimension(R.styleable.CommonItemLayout_leftHintSize, 12f)
                rightContent = this.getString(R.styleable.CommonItemLayout_rightContent) ?: ""
                rightContentHint = this.getString(R.styleable.CommonItemLayout_rightContentHint) ?: ""
                rightContentColor = this.getColor(R.styleable.CommonItemLayout_rightContentColor, Color.parseColor("#151518"))
                rightContentHintColor = this.getColor(R.styleable.CommonItemLayout_rightContentHintColor, Color.parseColor("#A4A4A4"))
                rightContentSize = this.getDimension(R.styleable.CommonItemLayout_rightContentSize, 16f)
                rightContentMaxLength = this.getInt(R.styleable.CommonItemLayout_rightContentMaxLength, 99)
                rightContentInputType = this.getInt(R.styleable.CommonItemLayout_rightContentInputType, TYPE_TEXT)
                switchViewTintColor = this.getColor(R.styleable.CommonItemLayout_switchViewTintColor, Color.parseColor("#4694FF"))
                switchViewHeight = this.getInt(R.styleable.CommonItemLayout_switchViewHeight, DensityUtils.dpToPx(getContext(), 35))
                switchViewWidth = this.getColor(R.styleable.CommonItemLayout_switchViewWidth, DensityUtils.dpToPx(getContext(), 50))
                setOn(this.getBoolean(R.styleable.CommonItemLayout_isOn, false))
                // Set near the end so this rebuild already sees the title, content and switch
                // values read above; setShowHint then rebuilds again with the hint flag.
                showType = this.getInt(R.styleable.CommonItemLayout_showType, SHOW_TYPE_INPUT)
                setShowHint(this.getBoolean(R.styleable.CommonItemLayout_isShowHint, false))
                // The TypedArray is recycled only after every value has been read from it.
                recycle()
            }
        }
        // Runs whether or not attributes were given, so a view built in code still gets its
        // default layout: SHOW_TYPE_INPUT with no hint.
        rebuildViews()
    }

    /**
     * showType values from 1 to 5 pick the right-hand widget, and rightContentInputType values
     * from 0 to 3 pick the keyboard. A value outside these ranges adds no right widget or falls
     * back to text.
     */
    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_NUMBER = 1
        private const val TYPE_DECIMAL = 2
        private const val TYPE_PHONE = 3
        private const val SHOW_TYPE_TEXT = 1
        private const val SHOW_TYPE_ARROW = 2
        private const val SHOW_TYPE_INPUT = 3
        private const val SHOW_TYPE_SWITCH = 4
        private const val SHOW_TYPE_TEXTEMPTY = 5
    }
}
