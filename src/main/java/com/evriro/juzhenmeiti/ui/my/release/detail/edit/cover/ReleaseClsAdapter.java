/*
 * Shows release categories as text labels and reports which one the user taps. Each ReleaseClsData
 * carries an isSelect flag that onBindViewHolder turns into a filled or plain background with a
 * matching text color. A tap clears every flag, sets the tapped item's flag, and passes the item
 * to the ReleaseClsSelectListener. setData swaps in a new list and rebinds all rows.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterReleaseClsBinding;
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean;

import java.util.List;

public class ReleaseClsAdapter extends RecyclerView.Adapter<ReleaseClsAdapter.ReleaseClsViewHolder> {
    private Context context;
    private List<ReleaseClsBean.ReleaseClsData> releaseClsDatas;

    /**
     * Called on every tap without a null check, so setClickListener must run before any row can be
     * tapped.
     */
    private ReleaseClsSelectListener clickListener;
    public ReleaseClsAdapter(Context context, List<ReleaseClsBean.ReleaseClsData> releaseClsDatas) {
        this.context = context;
        this.releaseClsDatas = releaseClsDatas;
    }

    /**
     * Flags are cleared on all items before the tapped one is set, so at most one item is flagged.
     * For example, tapping position 3 after position 1 leaves only position 3 flagged.
     */
    private void onItemClick(int position, ReleaseClsBean.ReleaseClsData releaseClsData, View view) {
        for (int i = 0; i < releaseClsDatas.size(); i++) {
            releaseClsDatas.get(i).setSelect(false);
        }

        releaseClsDatas.get(position).setSelect(true);
        clickListener.onSelected(releaseClsData);
    }

    @Override
    public void onBindViewHolder(ReleaseClsViewHolder holder, int position) {
        ReleaseClsBean.ReleaseClsData releaseClsData = releaseClsDatas.get(position);
        holder.binding.tvCls.setText(releaseClsData.getName());
        if (releaseClsData.isSelect()) {
            holder.binding.tvCls.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_5);
            holder.binding.tvCls.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.binding.tvCls.setBackgroundResource(R.drawable.shape_solid_f5_corner_5);
            holder.binding.tvCls.setTextColor(Color.parseColor("#151518"));
        }

        holder.binding.tvCls.setOnClickListener(v -> onItemClick(position, releaseClsData, v));
    }

    @Override
    public ReleaseClsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AdapterReleaseClsBinding binding = AdapterReleaseClsBinding.inflate(LayoutInflater.from(context), viewGroup, false);

        return new ReleaseClsViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return releaseClsDatas.size();
    }

    public void setClickListener(ReleaseClsSelectListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes the caller
     * makes to that list show up on the next rebind; notifyDataSetChanged redraws every row at
     * once.
     */
    public void setData(List<ReleaseClsBean.ReleaseClsData> releaseClsDatas) {
        this.releaseClsDatas = releaseClsDatas;
        notifyDataSetChanged();
    }

    public interface ReleaseClsSelectListener {
        void onSelected(ReleaseClsBean.ReleaseClsData data);
    }
    public class ReleaseClsViewHolder extends RecyclerView.ViewHolder{
        AdapterReleaseClsBinding binding ;
        public ReleaseClsViewHolder(AdapterReleaseClsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
