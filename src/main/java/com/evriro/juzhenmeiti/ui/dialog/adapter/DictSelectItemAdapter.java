/*
 * Shows dictionary entries as a single-choice list. A row is highlighted when its position equals
 * selectedPosition. A tap moves the selection, redraws every row and then passes the tapped entry
 * to the onSelected callback. The constructor keeps the caller's list by reference, and the first
 * entry starts out highlighted because selectedPosition begins at 0.
 */
package com.evriro.juzhenmeiti.ui.dialog.adapter;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterReleaseClsBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;

import java.util.List;

import kotlin.Unit;

public final class DictSelectItemAdapter extends RecyclerView.Adapter<DictSelectItemAdapter.BillFilterViewHolder> {

    private final List<DictItemData> items;
    private final Context context;
    private Function1<? super DictItemData, Unit> onSelected;
    /**
     * Starts at 0, so position 0 is drawn as selected before any tap; with an empty list no row
     * matches.
     */
    private int selectedPosition = 0;

    public DictSelectItemAdapter(Context context, List<DictItemData> items) {
        super();
        // These Kotlin-style checks throw at once if either argument is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.items = items;
    }

    @Override
    public BillFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterReleaseClsBinding binding =
                AdapterReleaseClsBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
        return new BillFilterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BillFilterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DictItemData item = items.get(position);
        AdapterReleaseClsBinding binding = holder.getBinding();
        binding.tvCls.setText(item.getName());
        // Every bind sets both the background and the text colour, so a recycled view never keeps
        // the highlighted look of an earlier position.
        if (selectedPosition == position) {
            binding.tvCls.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_5);
            binding.tvCls.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            binding.tvCls.setBackgroundResource(R.drawable.shape_solid_f5_corner_5);
            binding.tvCls.setTextColor(Color.parseColor("#151518"));
        }
        // The lambda captures the position as bound. notifyDataSetChanged after a tap rebinds
        // every row, which refreshes the captured values.
        binding.tvCls.setOnClickListener(v -> handleItemClick(DictSelectItemAdapter.this,position,item,v));
    }

    private static void handleItemClick(DictSelectItemAdapter dictSelectItemAdapter, int position, DictItemData item, View v) {
        Intrinsics.checkNotNullParameter(dictSelectItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$itemsBean");
        // The selection is stored and a full redraw requested before the callback runs, so the
        // callback can read the new selection state.
        dictSelectItemAdapter.selectedPosition = position;
        dictSelectItemAdapter.notifyDataSetChanged();
        Function1<? super DictItemData, Unit> onSelected = dictSelectItemAdapter.onSelected;
        if (onSelected != null) {
            onSelected.invoke(item);
        }
    }

    /**
     * Optional: while it is null, a tap still moves the highlight but reports nothing.
     */
    public final void setOnSelected(
            Function1<? super DictItemData, Unit> onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class BillFilterViewHolder extends RecyclerView.ViewHolder {
        private final AdapterReleaseClsBinding binding;

        public BillFilterViewHolder(AdapterReleaseClsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterReleaseClsBinding getBinding() {
            return this.binding;
        }
    }
}
