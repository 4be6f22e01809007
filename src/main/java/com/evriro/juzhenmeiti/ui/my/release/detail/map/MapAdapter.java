/*
 * Shows POIs from a Baidu search as rows of name and detailed address, and passes the tapped POI
 * to a listener. It keeps its own copy of the list, so its owner refreshes the rows through
 * replaceItems rather than by changing the list it passed in.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.evriro.juzhenmeiti.databinding.AdapterMapAreaItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MapAdapter extends RecyclerView.Adapter<MapAdapter.MapViewHolder> {

    private Context context;
    /**
     * Own copy of the rows, filled from the caller's list by the constructor and by replaceItems.
     */
    private List<PoiInfo> items = new ArrayList<>();
    private MapAdapterItemListener itemClickListener;

    public MapAdapter(Context mContext, List<PoiInfo> data) {
        this.context = mContext;
        items.addAll(data);
    }

    private void onItemClicked(PoiInfo data, View view) {
        // The listener is called directly, so it must be set before any row can be clicked.
        itemClickListener.onItemClick(data);
    }

    @Override
    public void onBindViewHolder(MapViewHolder holder, int position) {
        PoiInfo data = items.get(position);


        holder.binding.tvAddress.setText(data.name);
        holder.binding.tvDetailAddress.setText(data.address);
        // A fresh click listener is set on each bind, so a recycled row reports the POI it now
        // shows.
        holder.binding.itemLayout.setOnClickListener(v -> onItemClicked(data, v));
    }

    @Override
    public MapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        AdapterMapAreaItemBinding binding = AdapterMapAreaItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MapViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * 替换数据
     *
     * @param data 数据列表
     */
    public void replaceItems(List<PoiInfo> data) {
        // Clears the old rows, copies in the new ones and redraws the whole list; an empty data
        // list leaves the adapter empty.
        if (items != null && items.size() > 0) {
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setItemClickListener(MapAdapterItemListener mapAdapterItemListener) {
        this.itemClickListener = mapAdapterItemListener;
    }

    public class MapViewHolder extends RecyclerView.ViewHolder {
        AdapterMapAreaItemBinding binding;
        public MapViewHolder(AdapterMapAreaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface MapAdapterItemListener {
        /**
         * 兴趣点被点击时触发
         *
         * @param poiInfo 兴趣点
         */
        void onItemClick(PoiInfo poiInfo);
    }
}
