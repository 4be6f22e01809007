/*
 * Binds each InputBean to one text view showing the bean's icon, two spaces and its item name. A
 * null bean, a null set, a missing icon or a missing name each becomes an empty string, so for
 * example a null icon with item "Phone" shows "  Phone". Tapping the text passes the bean,
 * possibly null, to the listener.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.type;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterTableTypeItemBinding;
import com.evriro.juzhenmeiti.network.bean.InputBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.Unit;

public final class TableTypeItemAdapter extends BaseQuickAdapter<InputBean, BaseViewHolder> {
    private final Function1<InputBean, Unit> typeSelectListener;

    public TableTypeItemAdapter(Function1<? super InputBean, Unit> typeSelectListener) {
        super(R.layout.adapter_table_type_item);
        this.typeSelectListener = (Function1<InputBean, Unit>) typeSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InputBean inputBean) {
        AdapterTableTypeItemBinding binding = AdapterTableTypeItemBinding.bind(helper.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(helper!!.itemView)");
        TextView textView = binding.item;
        StringBuilder builder = new StringBuilder();
        InputBean.InputBeanSet set = inputBean == null ? null : inputBean.getSet();
        String icon = set == null ? null : set.getIcon();
        if (icon == null) {
            icon = "";
        }
        builder.append(icon);
        builder.append("  ");
        String itemName = inputBean == null ? null : inputBean.getItem();
        builder.append(itemName == null ? "" : itemName);
        textView.setText(builder.toString());
        binding.item.setOnClickListener(view -> onItemClick(this, inputBean, view));
    }

    private static final void onItemClick(TableTypeItemAdapter adapter, InputBean inputBean, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The listener is only invoked when it is non-null.
        Function1<InputBean, Unit> listener = adapter.typeSelectListener;
        if (listener != null) {
            listener.invoke(inputBean);
        }
    }
}
