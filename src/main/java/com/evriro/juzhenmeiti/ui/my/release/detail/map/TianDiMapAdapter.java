/*
 * Lists MapSearchAddressData entries as rows of name and address and reports the tapped entry to
 * an optional listener. It copies the list it is given at construction, and replaceItems adds
 * further entries to that copy.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.databinding.AdapterMapAreaItemBinding;
import com.evriro.juzhenmeiti.network.bean.MapSearchAddressData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class TianDiMapAdapter extends RecyclerView.Adapter<TianDiMapAdapter.MapViewHolder> {
    /**
     * Rows shown; copied in by the constructor and grown by replaceItems, and nothing in this
     * class removes entries.
     */
    private final List<MapSearchAddressData> addresses;
    private final Context context;
    private TianDiMapAdapter.TianDiItemListener itemClickListener;

    public TianDiMapAdapter(@NotNull Context context, @NotNull List<MapSearchAddressData> data) {
        super();
        this.context = context;
        this.addresses = new ArrayList<>();
        this.addresses.addAll(data);
    }

    private static final void onAddressClicked(TianDiMapAdapter adapter, MapSearchAddressData mapSearchAddressBean, View it) {
        // The listener is read at click time, so one set after binding still receives the click;
        // with no listener the click is ignored.
        TianDiItemListener listener = adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(mapSearchAddressBean);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull TianDiMapAdapter.MapViewHolder holder, int position) {
        MapSearchAddressData mapSearchAddressBean = this.addresses.get(position);
        holder.getBinding().tvAddress.setText(mapSearchAddressBean.getName());
        holder.getBinding().tvDetailAddress.setText(mapSearchAddressBean.getAddress());
        // Rebound on each bind, so a recycled row reports the entry it now shows.
        holder.getBinding().itemLayout.setOnClickListener(view -> onAddressClicked(this, mapSearchAddressBean, view));
    }

    @NotNull
    @Override
    public TianDiMapAdapter.MapViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        AdapterMapAreaItemBinding binding = AdapterMapAreaItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new TianDiMapAdapter.MapViewHolder(binding);
    }

    public final void setItemClickListener(@NotNull TianDiMapAdapter.TianDiItemListener tianDiMapAdapterItemListener) {
        this.itemClickListener = tianDiMapAdapterItemListener;
    }

    public final void replaceItems(@NotNull List<MapSearchAddressData> data) {
        // Adds the data after the current rows without clearing them first, so 10 rows plus 10 new
        // gives 20; the whole list is then redrawn.
        this.addresses.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    public final class MapViewHolder extends RecyclerView.ViewHolder {
        private AdapterMapAreaItemBinding binding;

        public MapViewHolder(@NotNull AdapterMapAreaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final AdapterMapAreaItemBinding getBinding() {
            return this.binding;
        }
    }

    public interface TianDiItemListener {
        /**
         * Called with the entry bound to the tapped row.
         */
        void onItemClick(@NotNull MapSearchAddressData data);
    }
}
