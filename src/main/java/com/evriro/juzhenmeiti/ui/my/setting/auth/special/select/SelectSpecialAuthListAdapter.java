/*
 * Lists SpecialListData entries as either index header rows or clickable name rows. Each entry
 * whose type equals headerViewType (1) becomes a header showing its index text, and every other
 * entry becomes a name row. The same list drives item count, view type, pinning and binding, so
 * all of them agree by position. A tap on a name hands that entry to the listener set through
 * setOnItemClickListener.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.special.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.databinding.AdapterInitialIndexItemBinding;
import com.evriro.juzhenmeiti.databinding.AdapterSpecialAuthItemBinding;
import com.evriro.juzhenmeiti.network.bean.SpecialListData;
import com.evriro.juzhenmeiti.widget.pinned.PinnedHeaderAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectSpecialAuthListAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at 1. A row is a header exactly when its entry's getType() returns this value.
     */
    private final int headerViewType;
    private Context mContext;
    /**
     * Never assigned, so it keeps Java's default of 0 and every non-header row reports view type
     * 0.
     */
    private int itemViewType;
    private List<SpecialListData> specialDatas;
    private Function1<? super SpecialListData, Unit> onItemClickListener;

    public SelectSpecialAuthListAdapter(Context mContext, List<SpecialListData> specialDatas) {
        super();
        this.mContext = mContext;
        this.specialDatas = specialDatas;
        this.headerViewType = 1;
    }

    @Override
    public int getItemCount() {
        return specialDatas.size();
    }

    /**
     * Marks header rows, found by view type, as the pinned positions.
     */
    @Override
    public boolean isPinnedPosition(int position) {
        return getItemViewType(position) == headerViewType;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is treated as an ordinary item row rather than a header.
        SpecialListData specialListData = specialDatas.get(position);
        if (specialListData != null && specialListData.getType() == headerViewType) {
            return headerViewType;
        } else {
            return itemViewType;
        }
    }

    /**
     * Gives the entry's index text for a position, or an empty string when the entry or its index
     * is null.
     */
    public final String getSectionIndex(int position) {
        SpecialListData specialListData = specialDatas.get(position);
        if (specialListData != null) {
            String letter = specialListData.getIndex();
            if (letter != null) {
                return letter;
            }
        }
        return "";
    }

    public final void setOnItemClickListener(Function1<? super SpecialListData, Unit> listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Chooses the layout from the view type computed in getItemViewType, so headers and name
        // rows never share a holder.
        if (viewType == headerViewType) {
            AdapterInitialIndexItemBinding binding = AdapterInitialIndexItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            viewHolder = new InitialIndexViewHolder(binding);
        } else {
            AdapterSpecialAuthItemBinding binding = AdapterSpecialAuthItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            viewHolder = new SpecialAuthViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpecialListData specialListData = specialDatas.get(position);
        // A null entry binds nothing, so the recycled holder keeps whatever text and listener it
        // showed before.
        if (specialListData != null) {
            if (holder instanceof InitialIndexViewHolder) {
                InitialIndexViewHolder initialIndexViewHolder = (InitialIndexViewHolder) holder;
                initialIndexViewHolder.getBinding().tvIndex.setText(specialListData.getIndex());
            } else if (holder instanceof SpecialAuthViewHolder) {
                SpecialAuthViewHolder specialAuthViewHolder = (SpecialAuthViewHolder) holder;
                specialAuthViewHolder.getBinding().specialAuthName.setText(specialListData.getName());
                // The listener captures this row's entry object, so the callback receives the data
                // itself rather than a position.
                specialAuthViewHolder.getBinding().specialAuthName.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.invoke(specialListData);
                    }
                });

            }
        }

    }

    public final class SpecialAuthViewHolder extends RecyclerView.ViewHolder {
        private final AdapterSpecialAuthItemBinding binding;

        public SpecialAuthViewHolder(AdapterSpecialAuthItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AdapterSpecialAuthItemBinding getBinding() {
            return binding;
        }
    }

    public final class InitialIndexViewHolder extends RecyclerView.ViewHolder {
        private final AdapterInitialIndexItemBinding binding;

        public InitialIndexViewHolder(AdapterInitialIndexItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AdapterInitialIndexItemBinding getBinding() {
            return binding;
        }
    }
}
