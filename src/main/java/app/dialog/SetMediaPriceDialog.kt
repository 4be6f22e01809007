/*
 * Asks for a price, checks it against a range taken from attr, and passes an accepted value to the
 * PriceListener after dismissing. initPriceRange runs from onCreate and turns attr's min and max
 * into minPrice and maxPrice by dividing by 1000; a max of -1 means there is no upper bound.
 * onClick then checks the typed text against that range, clearing the input and showing a toast
 * when it fails.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.util.DisplayMetrics
import android.view.View
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.base.BaseCommonActivity
import com.evriro.juzhenmeiti.databinding.DialogSetMediaPriceBinding
import com.evriro.juzhenmeiti.network.bean.AttrBean
import app.util2.DecimalInputFilter
import java.text.DecimalFormat
import java.text.NumberFormat

class SetMediaPriceDialog( private val activity: BaseCommonActivity, private val attr: AttrBean?) :
    Dialog(activity, R.style.Edit_Dialog), View.OnClickListener {

    private val binding: DialogSetMediaPriceBinding by lazy {
        DialogSetMediaPriceBinding.inflate(layoutInflater)
    }


    private var priceListener: PriceListener? = null
    /**
     * Drops trailing zeros and keeps at most two decimals: 200.0 formats as "200" and 12.5 as
     * "12.5".
     */
    private val priceFormat: NumberFormat = DecimalFormat("#####.##")

    // 允许的价格范围，maxPrice 为 -1 时不限上限
    private var minPrice = 0.2
    private var maxPrice = 200.0

    fun setOnPriceSetListener(listener: PriceListener?) {
        priceListener = listener
    }

    @SuppressLint("SetTextI18n")
    private fun initPriceRange() {
        binding.mediaPriceInput.filters = arrayOf<InputFilter>(DecimalInputFilter(5, 2, binding.mediaPriceInput, 0.0))
        binding.mediaPriceInput.requestFocus()
        // attr's min is divided by 1000, so 200 becomes 0.2. A null attr or null min keeps 0.2.
        minPrice = attr?.min?.let { it.toInt() / 1000.0 } ?: 0.2
        // A max of -1 stays -1.0 (no upper bound), 50000 becomes 50.0, and a null attr or null max
        // gives 200.0.
        maxPrice = attr?.max?.let { it.toInt().takeIf { value -> value != -1 }?.div(1000.0) ?: -1.0 } ?: 200.0
        binding.hintText.text = "设置不低于" + priceFormat.format(minPrice)
    }

    private fun bindClicks() {
        binding.cancelText.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_confirm -> {
                val priceText = binding.mediaPriceInput.text.toString()
                when {
                    priceText.isEmpty() -> activity.showToast("请输入投放价格")
                    // Checks run in order: empty, below minPrice, then above maxPrice, which is
                    // skipped when maxPrice is -1.0. With a range of 0.2 to 200, 0.1 and 250 are
                    // each cleared with a toast, while 12.5 is accepted.
                    priceText.toDouble() < minPrice -> {
                        binding.mediaPriceInput.setText("")
                        activity.showToast("投放价格不低于" + minPrice + "元")
                    }
                    maxPrice != -1.0 && priceText.toDouble() > maxPrice -> {
                        binding.mediaPriceInput.setText("")
                        activity.showToast("投放价格不大于" + priceFormat.format(maxPrice) + "元")
                    }
                    else -> {
                        // The dialog is dismissed before the listener receives the parsed price.
                        dismiss()
                        priceListener?.onPriceSet(priceText.toDouble())
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initPriceRange()
        bindClicks()
    }

    override fun show() {
        super.show()
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        // The width is 78% of the display width read through the activity's window manager.
        window?.attributes?.width = (dm.widthPixels * 0.78).toInt()
        window?.attributes = window?.attributes
    }

    interface PriceListener {
        fun onPriceSet(price: Double)
    }
}
