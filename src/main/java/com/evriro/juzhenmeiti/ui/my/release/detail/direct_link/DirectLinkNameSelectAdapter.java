/*
 * Lists named options, each with a description and a check box, and lets one option be chosen at a
 * time. The choice lives in each item's defaultX field: 0 means chosen and shows as a checked box,
 * while 1 (written by resetDefaults) or null means not chosen. A tap on either the row layout or
 * the check box goes through selectItem. That method moves the 0 to the tapped item, rebinds every
 * row, and passes the item to the listener set through setItemSelectListener.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.direct_link;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.databinding.AdapterDirectLinkNameSelectItemBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DirectLinkNameSelectAdapter extends RecyclerView.Adapter<DirectLinkNameSelectAdapter.DirectLinkNameSelectViewHolder> {

    private final Context context;

    private final List<DictItemData> dictItems;

    /**
     * Set after construction through setItemSelectListener; it stays null until then, and
     * selectItem skips the call while it is null.
     */
    private Function1<? super DictItemData, Unit> itemSelectListener;

    public DirectLinkNameSelectAdapter(Context mContext, List<DictItemData> dictItemDatas) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(dictItemDatas, "dictItemDatas");
        this.context = mContext;
        this.dictItems = dictItemDatas;
    }

    /**
     * @param position:   位置
     * @param dictItemData: 词条名选项
     */
    private final void selectItem(int position, DictItemData dictItemData) {
        // Every item is set to 1 first and then the tapped one to 0, so exactly one item is
        // checked afterwards. For example, defaultX values [0,1,1] become [1,1,0] when position 2
        // is tapped.
        resetDefaults();
        dictItems.get(position).setDefaultX(0);
        // Rebinding sets each check box from the model, overriding the toggle the click itself
        // made, so tapping an already checked box leaves it checked.
        notifyDataSetChanged();

        Function1<? super DictItemData, Unit> listener = this.itemSelectListener;
        if (listener != null) {
            listener.invoke(dictItemData);
        }
    }

    private static final void onNameClick(DirectLinkNameSelectAdapter adapter, int position, DictItemData dictItemData, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(dictItemData, "$dictItemData");

        adapter.selectItem(position, dictItemData);
    }

    private static final void onCheckClick(DirectLinkNameSelectAdapter adapter, int position, DictItemData dictItemData, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(dictItemData, "$dictItemData");

        adapter.selectItem(position, dictItemData);
    }

    @Override
    public void onBindViewHolder(DirectLinkNameSelectViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DictItemData dictItemData = this.dictItems.get(position);
        holder.getBinding().nameText.setText(dictItemData.getName());
        holder.getBinding().descText.setText(dictItemData.getRemarks());
        CompoundButton checkBox = holder.getBinding().selectCheckBox;
        Integer defaultX = dictItemData.getDefaultX();
        // Only a non-null 0 counts as chosen; a null value is shown unchecked instead of failing
        // on unboxing.
        checkBox.setChecked(defaultX != null && defaultX.intValue() == 0);

        // Both the row and the check box route to selectItem, so either tap selects the item in
        // the same way.
        holder.getBinding().layout.setOnClickListener(view -> onNameClick(DirectLinkNameSelectAdapter.this, position, dictItemData, view));
        holder.getBinding().selectCheckBox.setOnClickListener(view -> onCheckClick(DirectLinkNameSelectAdapter.this, position, dictItemData, view));
    }

    @Override
    public DirectLinkNameSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterDirectLinkNameSelectItemBinding binding = AdapterDirectLinkNameSelectItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…mContext), parent, false)");
        return new DirectLinkNameSelectViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.dictItems.size();
    }

    /**
     * Marks every item as not chosen without notifying the adapter; a caller outside selectItem
     * has to refresh the list itself to see the change.
     */
    public final void resetDefaults() {
        for (DictItemData item : this.dictItems) {
            item.setDefaultX(1);
        }
    }

    public final void setItemSelectListener(Function1<? super DictItemData, Unit> listener) {
        this.itemSelectListener = listener;
    }

    public final class DirectLinkNameSelectViewHolder extends RecyclerView.ViewHolder {
        private final AdapterDirectLinkNameSelectItemBinding binding;

        public DirectLinkNameSelectViewHolder(AdapterDirectLinkNameSelectItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterDirectLinkNameSelectItemBinding getBinding() {
            return this.binding;
        }
    }
}
