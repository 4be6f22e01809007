/*
 * Provides find-in-page for a given WebView as a bar at the bottom of the screen. Typing runs
 * findAllAsync on the text, and the WebView's find listener reports the match count and active
 * ordinal, which enables the arrows and fills the "current/total" counter. The arrows step through
 * matches with findNext and update the counter locally, wrapping at either end. show() and the
 * dismiss listener work as a pair: one adds 50px of bottom padding to the page body so the bar
 * does not cover content, the other clears highlights and sets the padding back to 0px.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogWebviewSearchBinding
import com.evriro.juzhenmeiti.widget.NoScrollWebView
import com.evriro.juzhenmeiti.utils.KeyboardUtils

class FindInPageDialog(
    private val context: Context,
    private val webView: NoScrollWebView,
) : Dialog(context, R.style.Edit_Dialog) {

    private val binding by lazy { DialogWebviewSearchBinding.inflate(layoutInflater) }
    /**
     * The number of matches and the 1-based active match, both overwritten by every find listener
     * report.
     */
    private var matchCount = 0
    private var currentMatch = 1

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.etSearchContent.requestFocus()
        // The arrows stay disabled until the listener reports at least one match.
        binding.ivUp.isEnabled = false
        binding.ivDown.isEnabled = false
        binding.ivDown.setOnClickListener {
            webView.findNext(true)
            // Wraps forward: with 3 matches, 3/3 becomes 1/3.
            currentMatch = if (currentMatch == matchCount) 1 else currentMatch + 1
            binding.tvCount.text = "${currentMatch}/${matchCount}"
        }
        binding.ivUp.setOnClickListener {
            webView.findNext(false)
            // Wraps backward: with 3 matches, 1/3 becomes 3/3.
            currentMatch = if (currentMatch == 1) matchCount else currentMatch - 1
            binding.tvCount.text = "${currentMatch}/${matchCount}"
        }
        binding.tvClose.setOnClickListener {
            dismiss()
        }
        binding.ivClear.setOnClickListener {
            binding.etSearchContent.setText("")
            // Searching for the empty string clears the current highlights.
            webView.findAllAsync("")
            binding.ivClear.visibility = View.GONE
        }
        binding.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                webView.findAllAsync(s.toString())
                val length = s.toString().length
                binding.ivClear.visibility = if (length == 0) View.GONE else View.VISIBLE
            }
        })

        // Dragging the page hides the keyboard, and returning false leaves the touch for the
        // WebView to scroll.
        webView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                KeyboardUtils.hideKeyboard(context, binding.etSearchContent)
            }
            false
        }

        webView.setFindListener { activeMatchOrdinal, numberOfMatches, isDoneCounting ->
            matchCount = numberOfMatches
            // The listener gives a 0-based ordinal, so ordinal 0 is shown as 1.
            currentMatch = activeMatchOrdinal + 1
            if (numberOfMatches != 0) {
                binding.ivUp.isEnabled = true
                binding.ivDown.isEnabled = true
                binding.tvCount.visibility = View.VISIBLE
                binding.tvCount.text = "${currentMatch}/${matchCount}"
            } else {
                binding.tvCount.visibility = View.GONE
                binding.ivUp.isEnabled = false
                binding.ivDown.isEnabled = false
            }
        }

        setOnDismissListener {
            webView.findAllAsync("")
            webView.loadUrl("javascript:document.body.style.paddingBottom=\"0px\"; void 0")
        }
    }

    override fun show() {
        super.show()
        val attributes: WindowManager.LayoutParams = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM
        // Touches outside the bar reach the page behind it. This assignment replaces any flags the
        // window already had.
        attributes.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setDimAmount(0f)
        window!!.attributes = attributes
        // The trailing void 0 makes the javascript: URL yield no value, so the loaded page is not
        // replaced.
        webView.loadUrl("javascript:document.body.style.paddingBottom=\"50px\"; void 0")
    }

}
