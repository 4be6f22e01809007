/*
 * Presents a bottom sheet of grouped question types and reports the picked item through listener.
 * init sets the title and builds an adapter whose click callback dismisses the dialog, then
 * invokes listener. When a list of type ids is supplied, the groups are narrowed to the sub items
 * with those ids. Without that list, tableTypes is shown unchanged.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogTableItemTypeBinding
import com.evriro.juzhenmeiti.network.bean.InputBean
import com.evriro.juzhenmeiti.network.bean.TableTypeData
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.type.TableTypeTitleAdapter

class TableTypeDialog(
    private val mContext: Context,
    private val tableTypes: List<TableTypeData>?,
    private val type: List<String>? = null,
    private var title: String? = "添加问题",
    private val listener: ((type: InputBean) -> Unit)? = null
) : Dialog(mContext, R.style.dialog_style), View.OnClickListener {

    private val binding by lazy { DialogTableItemTypeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        init()

        bindListener()
    }

    private fun init() {
        binding.tvTitle.text = title
        binding.rvClsType.layoutManager = LinearLayoutManager(mContext)
        // dismiss() runs before listener, so the callback fires while the dialog is already
        // closing.
        val adapter = TableTypeTitleAdapter { type ->
            dismiss()
            listener?.invoke(type)
        }
        binding.rvClsType.adapter = adapter

        // Only keep the sub items whose id is in the given type list
        val resultTypes = if (!type.isNullOrEmpty()) {
            // New TableTypeData objects carry only name and the filtered sub. The caller's
            // tableTypes objects are not modified, though the sub items themselves are shared.
            val list = ArrayList<TableTypeData>()
            tableTypes?.forEach {
                val result = TableTypeData()
                result.name = it.name

                val sub = ArrayList<InputBean>()
                // Result order follows the type list, not the group's sub list. For example, type
                // ["b","a"] against sub [a,b,c] yields [b,a]. Ids that are not found are skipped,
                // and a duplicate id adds the same item twice.
                type.forEach { typeId ->
                    val item = it.sub?.firstOrNull { candidate -> candidate.id == typeId }
                    if (item != null) {
                        sub.add(item)
                    }
                }
                // A group with no matching item is dropped entirely, so filtering can leave an
                // empty list.
                if (sub.isNotEmpty()) {
                    result.sub = sub
                    list.add(result)
                }
            }
            list
        } else {
            // tableTypes may be null here and is handed to setNewData as is.
            tableTypes
        }
        adapter.setNewData(resultTypes)


    }

    private fun bindListener() {
        binding.ivDismiss.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> {
                dismiss()
            }
        }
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

}
