/*
 * Shows cover types as rounded text labels and keeps one of them chosen through each
 * CoverTitleBean's isSelect flag. onBindViewHolder draws a highlighted background and text color
 * for the flagged item and a neutral pair for the rest. It then attaches a click handler that
 * carries the item and its position. A tap clears every flag, sets the tapped one, rebinds all
 * rows, and reports the item through the optional CoverTypeSelectListener.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterCoverTypeSelectItemBinding;
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoverTypeSelectAdapter extends RecyclerView.Adapter<CoverTypeSelectAdapter.CoverTypeSelectViewHolder> {

    private final Context context;
    private final List<CoverTitleBean> coverDatas;

    /**
     * Set through setClickListener and may stay null; in that case taps still change the
     * selection, but nobody is notified.
     */
    private CoverTypeSelectListener clickListener;

    public CoverTypeSelectAdapter(Context mContext, List<CoverTitleBean> coverDatas) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(coverDatas, "coverDatas");
        this.context = mContext;
        this.coverDatas = coverDatas;
    }

    /**
     * Static helper that takes the adapter as a parameter. For example, with three types and type
     * 0 flagged, tapping position 1 leaves only position 1 flagged and redraws all three labels.
     */
    private static final void onItemClick(CoverTypeSelectAdapter adapter, int position, CoverTitleBean coverData, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(coverData, "$coverData");

        for (CoverTitleBean coverTitleItem : adapter.coverDatas) {
            coverTitleItem.setSelect(false);
        }

        adapter.coverDatas.get(position).setSelect(true);
        adapter.notifyDataSetChanged();

        // The listener is read only after the list has been updated and redrawn, so it sees
        // coverData as the selected item.
        CoverTypeSelectListener clickListener = adapter.clickListener;
        if (clickListener != null) {
            clickListener.onSelected(coverData);
        }
    }

    @Override
    public void onBindViewHolder(CoverTypeSelectViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CoverTitleBean coverTitleBean = this.coverDatas.get(position);
        holder.getBinding().typeName.setText(coverTitleBean.getName());
        // Each branch sets both the background and the text color, because a recycled view keeps
        // whatever the previous binding left on it.
        if (coverTitleBean.isSelect()) {
            holder.getBinding().typeName.setBackgroundResource(R.drawable.shape_solid_ebf3ff_corner_30);
            holder.getBinding().typeName.setTextColor(Color.parseColor("#4694FF"));
        } else {
            holder.getBinding().typeName.setBackgroundResource(R.drawable.shape_solid_f6_corner_30);
            holder.getBinding().typeName.setTextColor(Color.parseColor("#151518"));
        }

        holder.getBinding().typeName.setOnClickListener(view -> onItemClick(CoverTypeSelectAdapter.this, position, coverTitleBean, view));
    }

    @Override
    public CoverTypeSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterCoverTypeSelectItemBinding binding = AdapterCoverTypeSelectItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…mContext), parent, false)");
        return new CoverTypeSelectViewHolder(binding);
    }

    public final void setClickListener(CoverTypeSelectListener coverTypeSelectListener) {
        this.clickListener = coverTypeSelectListener;
    }

    @Override
    public int getItemCount() {
        return this.coverDatas.size();
    }

    public final class CoverTypeSelectViewHolder extends RecyclerView.ViewHolder {
        private final AdapterCoverTypeSelectItemBinding binding;

        public CoverTypeSelectViewHolder(AdapterCoverTypeSelectItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterCoverTypeSelectItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Called with the tapped item once it is the only flagged one.
     */
    public interface CoverTypeSelectListener {
        void onSelected(CoverTitleBean coverData);
    }
}
