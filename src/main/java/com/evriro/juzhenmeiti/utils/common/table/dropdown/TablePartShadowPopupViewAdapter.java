/*
 * Adapter for the dropdown popup list, in which each row shows one DictItemData name and acts as a
 * single-choice option. A row click clears the select flag on every item, sets it on the clicked
 * position, and then hands the item to the SelectionListener if one is set. The field holds the
 * list reference passed in, so flag changes are visible through the caller's own list.
 */
package com.evriro.juzhenmeiti.utils.common.table.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.databinding.AdapterTablePartShadowPopupViewBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;

import java.util.Iterator;
import java.util.List;

public final class TablePartShadowPopupViewAdapter extends RecyclerView.Adapter<TablePartShadowPopupViewAdapter.TablePartShadowPopupViewViewHolder> {

    private final Context context;
    private final List<DictItemData> dictItems;
    /**
     * Null until setOnItemClickListener is called; clicks still update the select flags without
     * it.
     */
    private SelectionListener selectionListener;

    public TablePartShadowPopupViewAdapter(Context mContext, List<DictItemData> dictItemDatas) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(dictItemDatas, "dictItemDatas");
        this.context = mContext;
        this.dictItems = dictItemDatas;
    }

    /**
     * position and dictItemData are the position and item captured when the row was last bound.
     */
    private static final void onItemClicked(TablePartShadowPopupViewAdapter adapter, int position, DictItemData dictItemData, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(dictItemData, "$dictItemData");
        // Clears every flag before setting one, so at most one item ends up selected. With three
        // items and row 1 clicked, the flags end as false, true, false. Only the data changes; no
        // rows are rebound here.
        Iterator<DictItemData> it = adapter.dictItems.iterator();
        while (it.hasNext()) {
            it.next().setSelect(false);
        }
        adapter.dictItems.get(position).setSelect(true);
        SelectionListener selectionListener = adapter.selectionListener;
        if (selectionListener != null) {
            selectionListener.onItemSelected(dictItemData);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TablePartShadowPopupViewViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final DictItemData dictItemData = this.dictItems.get(position);
        holder.getBinding().tvMode.setText(dictItemData.getName());
        // A fresh listener on each bind captures that bind's position and item, so a recycled
        // holder reports the row it currently shows.
        holder.getBinding().layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TablePartShadowPopupViewAdapter.onItemClicked(TablePartShadowPopupViewAdapter.this, position, dictItemData, view);
            }
        });
    }

    @NonNull
    @Override
    public TablePartShadowPopupViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the row's layout params are built against it.
        AdapterTablePartShadowPopupViewBinding binding = AdapterTablePartShadowPopupViewBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…          false\n        )");
        return new TablePartShadowPopupViewViewHolder(binding);
    }

    public final void setOnItemClickListener(SelectionListener onItemClickListener) {
        this.selectionListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.dictItems.size();
    }

    public interface SelectionListener {
        void onItemSelected(DictItemData dictItemData);
    }

    /**
     * Holds the row's generated binding, so onBindViewHolder reaches the row's views without
     * looking them up.
     */
    public final class TablePartShadowPopupViewViewHolder extends RecyclerView.ViewHolder {
        private final AdapterTablePartShadowPopupViewBinding binding;

        public TablePartShadowPopupViewViewHolder(@NonNull AdapterTablePartShadowPopupViewBinding adapterTablePartShadowPopupViewBinding) {
            super(adapterTablePartShadowPopupViewBinding.getRoot());
            Intrinsics.checkNotNullParameter(adapterTablePartShadowPopupViewBinding, "binding");
            this.binding = adapterTablePartShadowPopupViewBinding;
        }

        @NonNull
        public final AdapterTablePartShadowPopupViewBinding getBinding() {
            return this.binding;
        }
    }
}
