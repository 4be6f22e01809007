/*
 * Renders complaint categories as rows with a name and a checkbox, and keeps a single selection by
 * writing the select flag on the items of the list it was given. A tap on either the row or the
 * checkbox clears every flag, sets the tapped item's flag, redraws all rows, then reports the item
 * to the registered listener. setOnItemSelectListener must be called before the first tap, because
 * both click paths call the listener directly.
 */
package com.evriro.juzhenmeiti.ui.detail.tip_off;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.databinding.AdapterTipOffItemBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;

import java.util.List;

public class TipOffAdapter extends RecyclerView.Adapter<TipOffAdapter.TipOffViewHolder> {

    private Context context;
    /**
     * Held by reference, so the select flags written here are seen by whoever built the list.
     */
    private List<DictItemData> tipOffList;
    private OnTipOffItemSelectListener onTipOffItemSelectListener;

    public TipOffAdapter(Context context, List<DictItemData> tipOffList) {
        this.context = context;
        this.tipOffList = tipOffList;
    }

    @Override
    public void onBindViewHolder(@NonNull TipOffViewHolder holder, int position) {
        DictItemData tipData = tipOffList.get(position);
        holder.binding.tvTipOffType.setText(tipData.getName());
        // The checkbox is drawn from the item's flag, which makes the list the only record of the
        // selection.
        holder.binding.cbCheckItem.setChecked(tipData.isSelect());
        holder.binding.layout.setOnClickListener(view -> selectItem(position, tipData, view));
        holder.binding.cbCheckItem.setOnClickListener(view -> selectItemFromCheck(position, tipData, view));
    }

    /**
     * Example: with 8 items and index 2 tapped, only item 2 ends up true; notifyDataSetChanged
     * rebinds every row, which unchecks the previously checked one.
     */
    private void selectItem(int position, DictItemData tipData, View view) {
        for (int i = 0; i < tipOffList.size(); i++) {
            tipOffList.get(i).setSelect(false);
        }
        tipOffList.get(position).setSelect(true);
        notifyDataSetChanged();
        onTipOffItemSelectListener.onItemSelected(tipData);
    }

    /**
     * Applies the same steps as selectItem, so a tap on the checkbox and a tap on the row leave
     * the same state.
     */
    private void selectItemFromCheck(int position, DictItemData tipData, View view) {
        for (int i = 0; i < tipOffList.size(); i++) {
            tipOffList.get(i).setSelect(false);
        }
        tipOffList.get(position).setSelect(true);
        notifyDataSetChanged();
        onTipOffItemSelectListener.onItemSelected(tipData);
    }

    @NonNull
    @Override
    public TipOffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterTipOffItemBinding binding = AdapterTipOffItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new TipOffViewHolder(binding);
    }

    public void setOnItemSelectListener(OnTipOffItemSelectListener onItemSelectListener) {
        this.onTipOffItemSelectListener = onItemSelectListener;
    }

    /**
     * Implemented by the activity; it receives the tapped item after the flags are already
     * updated.
     */
    public interface OnTipOffItemSelectListener {
        void onItemSelected(DictItemData tipOffData);
    }

    @Override
    public int getItemCount() {
        return tipOffList.size();
    }

    public class TipOffViewHolder extends RecyclerView.ViewHolder {
        AdapterTipOffItemBinding binding;

        public TipOffViewHolder(@NonNull AdapterTipOffItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
