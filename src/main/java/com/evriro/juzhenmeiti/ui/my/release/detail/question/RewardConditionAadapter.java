/*
 * Shows reward-condition DictItemData entries as single-choice rows with a name, a description, a
 * check box and a divider, and reports each choice to an optional listener. As in the other
 * selection lists, the entry whose defaultX is 0 is the chosen one. selectItem resets every entry
 * in the caller's list, marks the tapped one and redraws. Here the listener receives the item
 * object captured when the row was bound, passed along through both click handlers.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.question;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.databinding.AdapterRewardConditionItemBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;

import java.util.List;

import kotlin.Unit;

public final class RewardConditionAadapter extends RecyclerView.Adapter<RewardConditionAadapter.RewardStyleViewHolder> {

    private final Context context;

    /**
     * The caller's list, held by reference, so the defaultX marks written here show up for the
     * caller too.
     */
    private final List<DictItemData> items;

    /**
     * Optional; while it is null, selections only change defaultX and redraw.
     */
    private Function1<? super DictItemData, Unit> selectListener;

    public RewardConditionAadapter(Context mContext, List<DictItemData> dictItemDatas) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(dictItemDatas, "dictItemDatas");
        this.context = mContext;
        this.items = dictItemDatas;
    }

    // defaultX == 0 marks the selected entry, 1 all others
    private final void selectItem(int position, DictItemData dictItemData) {
        // Resetting every entry before marking one keeps exactly one entry at 0 after each
        // selection.
        for (DictItemData item : this.items) {
            item.setDefaultX(1);
        }
        this.items.get(position).setDefaultX(0);
        // A full redraw is needed because the old checked row must be cleared as well as the new
        // one set.
        notifyDataSetChanged();
        Function1<? super DictItemData, Unit> listener = this.selectListener;
        if (listener != null) {
            // Passes the item captured when the row was bound, not a fresh read of items at
            // position.
            listener.invoke(dictItemData);
        }
    }

    /**
     * Both handlers behave the same: a tap on the box or on the row selects that row's captured
     * item.
     */
    private static final void onRewardCheckClick(RewardConditionAadapter adapter, int position, DictItemData dictItemData, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(dictItemData, "$dictItemData");
        adapter.selectItem(position, dictItemData);
    }

    private static final void onRewardItemClick(RewardConditionAadapter adapter, int position, DictItemData dictItemData, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(dictItemData, "$dictItemData");
        adapter.selectItem(position, dictItemData);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RewardStyleViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final DictItemData dictItemData = this.items.get(position);
        holder.getBinding().tvRewardHint.setText(dictItemData.getName());
        holder.getBinding().tvRewardDesc.setText(dictItemData.getRemarks());
        // areEqual compares the boxed defaultX with 0, so a null defaultX gives false and an
        // Integer equal to 0 gives true.
        holder.getBinding().cbReward.setChecked(Intrinsics.areEqual(dictItemData.getDefaultX(), 0));
        // The divider is hidden only above the first row.
        holder.getBinding().viewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.getBinding().cbReward.setOnClickListener(view -> onRewardCheckClick(this, position, dictItemData, view));
        // clRewardItem makes the whole row tappable, not only the check box.
        holder.getBinding().clRewardItem.setOnClickListener(view -> onRewardItemClick(this, position, dictItemData, view));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RewardStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterRewardConditionItemBinding binding = AdapterRewardConditionItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026mContext), parent, false)");
        return new RewardStyleViewHolder(binding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    public final void setOnSelectListener(Function1<? super DictItemData, Unit> listener) {
        this.selectListener = listener;
    }

    public final class RewardStyleViewHolder extends RecyclerView.ViewHolder {
        private final AdapterRewardConditionItemBinding binding;

        public RewardStyleViewHolder(AdapterRewardConditionItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterRewardConditionItemBinding getBinding() {
            return this.binding;
        }
    }
}
