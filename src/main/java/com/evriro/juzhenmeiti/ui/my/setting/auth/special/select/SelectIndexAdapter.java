/*
 * Backs a list of index strings in which the selected row is drawn in blue and the others in grey.
 * getIndexForOffset turns an offset divided by a height into a row index. Selection changes
 * through setSelectedIndex or selectByName, and each change redraws every row.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.special.select;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.databinding.AdapterSelectIndexItemBinding;

import java.util.List;

public final class SelectIndexAdapter extends RecyclerView.Adapter<SelectIndexAdapter.SelectIndexViewHolder> {
    private final Context mContext;
    private final List<String> indexes;
    /**
     * Starts at 0, so the first entry is highlighted until another is chosen. selectByName can set
     * it to -1.
     */
    private int selectedIndex;

    /**
     * Truncates offset/measuredHeight and clamps the result to 0..size-1. With height 40: offset
     * 130 gives 3, -10 gives 0, and 900 with five entries gives 4. With an empty list the upper
     * clamp yields -1.
     */
    public final int getIndexForOffset(float offset, int measuredHeight) {
        // 1. 计算偏移量对应的索引
        int index = (int) (offset / measuredHeight);

        // 2. 确保索引在有效范围内
        if (index < 0) {
            return 0;
        } else if (index > this.indexes.size() - 1) {
            return this.indexes.size() - 1;
        } else {
            return index;
        }
    }

    /**
     * Reads the entry at selectedIndex, so it needs a selection within range. A null entry comes
     * back as an empty string.
     */
    public final String getSelectedItem() {
        String item = this.indexes.get(this.selectedIndex);
        if (item == null) {
            item = "";
        }

        return item;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
        this.notifyDataSetChanged();
    }

    public final int getCount() {
        return this.indexes.size();
    }

    public SelectIndexAdapter(Context mContext, List<String> indexs) {
        super();
        this.mContext = mContext;
        this.indexes = indexs;
    }

    @Override
    public int getItemCount() {
        return this.indexes.size();
    }

    @NonNull
    @Override
    public SelectIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterSelectIndexItemBinding binding = AdapterSelectIndexItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new SelectIndexViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectIndexViewHolder holder, int position) {
        // Both colours are set on every bind because recycled holders keep the colour of their
        // previous row.
        if (selectedIndex == position) {
            holder.getBinding().indexText.setTextColor(Color.parseColor("#4694FF"));
        } else {
            holder.getBinding().indexText.setTextColor(Color.parseColor("#A4A4A4"));
        }
        holder.getBinding().indexText.setText(indexes.get(position));
    }

    public final void selectByName(String name) {
        // indexOf gives -1 for a name not in the list, which clears the highlight. An unchanged
        // index skips the refresh.
        int newIndex = this.indexes.indexOf(name);
        if (newIndex != this.selectedIndex) {
            this.setSelectedIndex(newIndex);
            this.notifyDataSetChanged();
        }
    }

    public final class SelectIndexViewHolder extends RecyclerView.ViewHolder {
        private AdapterSelectIndexItemBinding binding;

        public SelectIndexViewHolder(AdapterSelectIndexItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AdapterSelectIndexItemBinding getBinding() {
            return binding;
        }
    }
}
