/*
 * Lists template choices from a shared DictItemData list as check boxes, with only one checked at
 * a time; the item whose defaultX is 0 is shown checked. A tap on a check box goes to onItemClick.
 * It sets defaultX to 1 on every item and to 0 on the tapped one, redraws the list and hands the
 * tapped item to the listener. The selection lives in the data objects, so the caller's list
 * carries the choice once the tap is handled.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.databinding.AdapterNewReleaseTempleteItemBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;

import java.util.Iterator;
import java.util.List;

public final class NewReleaseTempleteAdapter extends RecyclerView.Adapter<NewReleaseTempleteAdapter.NewReleaseTempleteViewHolder> {
    private final Context context;
    /**
     * Shared with the caller by reference; the adapter changes defaultX on these items in place.
     */
    private final List<DictItemData> dictItems;
    private NewReleaseTempleteAdapter.ItemSelectListener listener;

    public NewReleaseTempleteAdapter(Context mContext, List<DictItemData> dictItems) {
        super();
        this.context = mContext;
        this.dictItems = dictItems;
    }

    public final void setItemSelectListener(NewReleaseTempleteAdapter.ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.dictItems.size();
    }

    @Override
    public NewReleaseTempleteAdapter.NewReleaseTempleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterNewReleaseTempleteItemBinding binding = AdapterNewReleaseTempleteItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new NewReleaseTempleteAdapter.NewReleaseTempleteViewHolder(binding);
    }

    /**
     * Resetting all items before marking one keeps a single checked template; e.g. items at
     * defaultX 0,1,1 with a tap on position 2 become 1,1,0. The listener gets the item captured at
     * bind time, which is the object at items.get(position) as long as the list has not changed
     * since that bind.
     */
    private static final void onItemClick(NewReleaseTempleteAdapter adapter, int position, DictItemData dictItemData, View view) {
        Iterator<DictItemData> iterator = adapter.dictItems.iterator();

        while(iterator.hasNext()) {
            DictItemData item = iterator.next();
            item.setDefaultX(1);
        }

        // defaultX == 0 marks the chosen template
        List<DictItemData> items = adapter.dictItems;
        DictItemData selected = items.get(position);
        selected.setDefaultX(0);
        adapter.notifyDataSetChanged();
        ItemSelectListener currentListener = adapter.listener;
        if (currentListener != null) {
            currentListener.onItemSelected(dictItemData);
        }
    }

    @Override
    public void onBindViewHolder(NewReleaseTempleteAdapter.NewReleaseTempleteViewHolder holder, final int position) {
        final DictItemData dictItemData = this.dictItems.get(position);
        CompoundButton checkBox = holder.getBinding().cbTempleteType;
        Integer defaultX = dictItemData.getDefaultX();
        // defaultX is a boxed Integer, so a null value counts as not chosen instead of failing on
        // unboxing.
        boolean isDefault = defaultX != null && defaultX == 0;
        checkBox.setChecked(isDefault);
        holder.getBinding().cbTempleteType.setText(dictItemData.getName());
        // A check box toggles its own state when clicked; the notifyDataSetChanged that follows
        // rebinds it from defaultX, so what is drawn matches the data.
        holder.getBinding().cbTempleteType.setOnClickListener((view) -> {
            onItemClick(NewReleaseTempleteAdapter.this, position, dictItemData, view);
        });
    }

    /**
     * Called after every template tap, including a tap on the template already chosen.
     */
    public interface ItemSelectListener {
        void onItemSelected(DictItemData dictItemData);
    }

    public final class NewReleaseTempleteViewHolder extends RecyclerView.ViewHolder {
        private final AdapterNewReleaseTempleteItemBinding binding;

        public NewReleaseTempleteViewHolder(AdapterNewReleaseTempleteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AdapterNewReleaseTempleteItemBinding getBinding() {
            return this.binding;
        }
    }
}
