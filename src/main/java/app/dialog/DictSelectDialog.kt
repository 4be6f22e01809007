/*
 * Shows a bottom-anchored, full-width sheet listing the given DictItemData in a four-column grid.
 * Tapping an item dismisses the sheet and then hands that item to the listener set with
 * setOnItemSelectedListener. The listener is read at tap time, so it may be set before or after
 * show().
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogSelectClsBinding
import com.evriro.juzhenmeiti.network.bean.DictItemData
import com.evriro.juzhenmeiti.ui.dialog.adapter.DictSelectItemAdapter

/**
 * 分类选择dialog
 */
class DictSelectDialog(private val context: Context,
                       private val items:List<DictItemData>,
                       private val title :String?  ="") : Dialog(context, R.style.dialog_style) {
    /**
     * Inflated on first access, which happens in onCreate through setContentView, so all view work
     * comes after that.
     */
    private val binding: DialogSelectClsBinding by lazy {
        DialogSelectClsBinding.inflate( layoutInflater)
    }

    private var itemListener:((item:DictItemData)->Unit)? = null

    fun setOnItemSelectedListener(listener: ((item: DictItemData) -> Unit)?) {
        itemListener = listener
    }

    private fun initViews() {
        binding.clsTypeList.layoutManager = GridLayoutManager(context,4)
        val mAdapter = DictSelectItemAdapter(context,items)
        binding.clsTypeList.adapter = mAdapter
        // dismiss() runs before the callback, so the listener sees the sheet already closing.
        mAdapter.setOnSelected {
            dismiss()
            itemListener?.invoke(it)
        }
        binding.dismissIcon.setOnClickListener(this::dismissOnClick)
    }

    private fun dismissOnClick(v: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.text = title
        }
        initViews()
    }

    override fun show() {
        super.show()
        // The attributes are changed after super.show() and then assigned back to the window so
        // the new gravity and size take effect.
        window?.attributes?.run {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = this
        }
    }

}
