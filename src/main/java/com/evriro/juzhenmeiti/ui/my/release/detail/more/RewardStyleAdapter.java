/*
 * Shows DictItemData entries as single-choice rows with a name, a remark and a check box, and
 * reports each new choice to an optional listener. The chosen entry is the one whose defaultX is
 * 0. selectItem is reached from a tap on the box or on the row. It rewrites defaultX on every
 * entry in the caller's list, redraws all rows and then calls the listener with the chosen item.
 * onBindViewHolder only reads defaultX, so after the redraw the rows show the marks set by
 * selectItem.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.more;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.databinding.AdapterRewardStyleItemBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;

import java.util.List;

import kotlin.Unit;

public final class RewardStyleAdapter extends RecyclerView.Adapter<RewardStyleAdapter.RewardStyleViewHolder> {

    private final Context context;

    /**
     * The caller's list, kept by reference, so defaultX changes made here are seen by the caller
     * as well.
     */
    private final List<DictItemData> items;

    /**
     * Optional callback for a new choice; while it is null, taps still update defaultX and redraw,
     * but nobody is told.
     */
    private Function1<? super DictItemData, Unit> selectListener;

    public RewardStyleAdapter(Context mContext, List<DictItemData> datas) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(datas, "datas");
        this.context = mContext;
        this.items = datas;
    }

    // defaultX == 0 marks the selected entry, 1 all others
    private final void selectItem(int position) {
        for (DictItemData dictItemData : this.items) {
            dictItemData.setDefaultX(1);
        }
        // Marking after the reset leaves exactly one entry at 0.
        this.items.get(position).setDefaultX(0);
        notifyDataSetChanged();
        // The listener runs after notifyDataSetChanged and receives the item read back from the
        // list at position, which is the entry just marked.
        Function1<? super DictItemData, Unit> listener = this.selectListener;
        if (listener != null) {
            listener.invoke(this.items.get(position));
        }
    }

    private static final void onStyleCheckClick(RewardStyleAdapter adapter, int position, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.selectItem(position);
    }

    private static final void onItemLayoutClick(RewardStyleAdapter adapter, int position, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.selectItem(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RewardStyleViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DictItemData data = this.items.get(position);
        CompoundButton checkBox = holder.getBinding().cbStyle;
        Integer defaultX = data.getDefaultX();
        // A null defaultX shows as unchecked. Tapping a box that is already checked keeps it
        // checked, because the redraw sets it from defaultX again.
        checkBox.setChecked(defaultX != null && defaultX.intValue() == 0);
        holder.getBinding().tvStyle.setText(data.getName());
        holder.getBinding().tvStyleHint.setText(data.getRemarks());
        // Both the box and the whole row select the entry at the position captured by this bind.
        holder.getBinding().cbStyle.setOnClickListener(view -> onStyleCheckClick(this, position, view));
        holder.getBinding().itemLayout.setOnClickListener(view -> onItemLayoutClick(this, position, view));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RewardStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterRewardStyleItemBinding binding = AdapterRewardStyleItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026mContext), parent, false)");
        return new RewardStyleViewHolder(binding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public final void setOnSelectListener(Function1<? super DictItemData, Unit> listener) {
        this.selectListener = listener;
    }

    public final class RewardStyleViewHolder extends RecyclerView.ViewHolder {
        private final AdapterRewardStyleItemBinding binding;

        public RewardStyleViewHolder(AdapterRewardStyleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterRewardStyleItemBinding getBinding() {
            return this.binding;
        }
    }
}
