/*
 * Shows a list of DictItemData entries as single-choice rows, each with a label, a remark and a
 * check box, and lets the caller read back the chosen entry. The selection lives in the items
 * themselves, as their def value, inside the list the caller passed in. onBindViewHolder only
 * reflects that value, and selectItem is the one place that changes it. A tap on either the check
 * box or the whole row goes through selectItem, which rewrites every def and redraws the list, and
 * getDefaultItem later scans for the marked entry.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.databinding.AdapterReleaseMediaTypeItemBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;

import java.util.Iterator;
import java.util.List;

public final class ReleaseMediaTypeAdapter extends RecyclerView.Adapter<ReleaseMediaTypeAdapter.ReleaseMediaTypeViewHolder> {

    private final Context context;

    /**
     * The caller's list, kept by reference, so def changes made here are visible to whoever holds
     * the same list.
     */
    private final List<DictItemData> dataList;

    public ReleaseMediaTypeAdapter(Context mContext, List<DictItemData> datas) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(datas, "datas");
        this.context = mContext;
        this.dataList = datas;
    }

    // def == 0 marks the selected entry, 1 all others
    private final void selectItem(int position) {
        // Every entry is reset first, so exactly one ends up marked even if the list arrived with
        // several zeros.
        for (DictItemData dictItemData : this.dataList) {
            dictItemData.setDef(1);
        }
        this.dataList.get(position).setDef(0);
        // The whole list is redrawn because the previously checked row must be unchecked as well
        // as the new one checked.
        notifyDataSetChanged();
    }

    private static final void onCheckItemClick(ReleaseMediaTypeAdapter adapter, int position, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.selectItem(position);
    }

    private static final void onItemLayoutClick(ReleaseMediaTypeAdapter adapter, int position, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.selectItem(position);
    }

    /**
     * Returns the first entry whose def is 0, or null when none is; an empty list or entries whose
     * def is null also give null. Example: defs [1, 0, 0] return the second entry.
     */
    public final DictItemData getDefaultItem() {
        DictItemData next;
        Iterator<DictItemData> it = this.dataList.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            Integer def = next.getDef();
            if (def != null && def.intValue() == 0) {
                break;
            }
        }
        return next;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ReleaseMediaTypeViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DictItemData dictItemData = this.dataList.get(position);
        holder.getBinding().tvMediaTypeName.setText(dictItemData.getLabel());
        holder.getBinding().tvMediaTypeHint.setText(dictItemData.getRemarks());
        CompoundButton checkBox = holder.getBinding().cbCheckItem;
        Integer def = dictItemData.getDef();
        // A null def shows as unchecked. Because every rebind sets the box from def, tapping the
        // box that is already chosen leaves it checked, so the rows act like a radio group.
        checkBox.setChecked(def != null && def.intValue() == 0);
        // Both listeners capture the position given to this bind and lead to the same selectItem
        // call.
        holder.getBinding().cbCheckItem.setOnClickListener(view -> onCheckItemClick(this, position, view));
        holder.getBinding().itemLayout.setOnClickListener(view -> onItemLayoutClick(this, position, view));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ReleaseMediaTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        AdapterReleaseMediaTypeItemBinding binding = AdapterReleaseMediaTypeItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026mContext), parent, false)");
        return new ReleaseMediaTypeViewHolder(binding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.dataList.size();
    }

    public static final class ReleaseMediaTypeViewHolder extends RecyclerView.ViewHolder {
        private final AdapterReleaseMediaTypeItemBinding binding;

        public ReleaseMediaTypeViewHolder(AdapterReleaseMediaTypeItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterReleaseMediaTypeItemBinding getBinding() {
            return this.binding;
        }
    }
}
