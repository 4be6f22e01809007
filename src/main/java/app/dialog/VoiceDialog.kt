/*
 * Shows two seek bars and forwards their progress to an OnSeekChangeListener. The original-sound
 * bar goes to onPrimaryProgress and the dubbing bar to onSecondaryProgress. setData decides
 * whether the dubbing bar is usable. With an empty value it is disabled, set to zero and given the
 * unpressed drawables. Otherwise it is enabled with a progress derived from ratio. The window is
 * placed at the bottom at full width when shown.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.SeekBar
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogVoiceBinding

class VoiceDialog(private val mContext: Context) : Dialog(mContext, R.style.MiddleDialog) {

    private val binding by lazy { DialogVoiceBinding.inflate(layoutInflater) }
    /**
     * Set through setListener and may stay null, in which case progress changes are simply not
     * forwarded.
     */
    private var listener: OnSeekChangeListener? = null

    private var value: String? = null
    private var ratio = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initSeekBar()
    }

    private fun initSeekBar() {
        binding.sbOriginalSound.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Called for programmatic changes as well as user drags, since fromUser is not
            // checked.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener?.onPrimaryProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        binding.sbDubbing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener?.onSecondaryProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setSeekBarStatus() {
        if (TextUtils.isEmpty(value)) {
            // Once initSeekBar has attached its listeners, this reset to 0 is also reported
            // through onSecondaryProgress.
            binding.sbDubbing.isEnabled = false
            binding.sbDubbing.progress = 0
            binding.sbDubbing.progressDrawable = mContext.getDrawable(R.drawable.seek_bar_unpress_bg)
            binding.sbDubbing.thumb = mContext.getDrawable(R.drawable.seek_bar_unpress_thumb)
        } else {
            binding.sbDubbing.isEnabled = true
            // ratio is scaled by 100, so 0.35 becomes 35. A ratio of exactly 0 falls back to 50.
            binding.sbDubbing.progress = if (ratio == 0f) 50 else (ratio * 100).toInt()
            binding.sbDubbing.progressDrawable = mContext.getDrawable(R.drawable.seek_bar_bg)
            binding.sbDubbing.thumb = mContext.getDrawable(R.drawable.seek_bar_thumb)
        }
    }

    fun setListener(listener: OnSeekChangeListener?) {
        this.listener = listener
    }

    /**
     * Stores the dubbing value and ratio, then immediately refreshes the dubbing bar. If this is
     * called after onCreate, the resulting progress change reaches the listener.
     */
    fun setData(value: String?, ratio: Float) {
        this.value = value
        this.ratio = ratio
        setSeekBarStatus()
    }

    override fun show() {
        super.show()
        val param = window?.attributes
        param?.gravity = Gravity.BOTTOM
        //使用ViewGroup.LayoutParams中的常量值
        param?.width = ViewGroup.LayoutParams.MATCH_PARENT
        param?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = param
    }

    /**
     * Receives the raw progress of each bar: the original-sound bar in onPrimaryProgress and the
     * dubbing bar in onSecondaryProgress.
     */
    interface OnSeekChangeListener {
        fun onPrimaryProgress(progress: Int)
        fun onSecondaryProgress(progress: Int)
    }

}
