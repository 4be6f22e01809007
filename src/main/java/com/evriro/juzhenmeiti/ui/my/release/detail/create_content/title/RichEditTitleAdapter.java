/*
 * Shows a list of subtitle options as images and keeps a single option marked through each item's
 * isSelect flag. onCreateViewHolder inflates a row binding that RichEditTitleViewHolder holds.
 * onBindViewHolder loads the item's image with Glide, picks an outlined or plain background from
 * the flag, and wires the image's click to onItemClick. A tap moves the flag to the tapped item in
 * the shared list, rebinds every row, and then passes the item to the optional callback.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.title;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterRichEditTitleBinding;
import com.evriro.juzhenmeiti.network.bean.SubTitleBean;
import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RichEditTitleAdapter extends RecyclerView.Adapter<RichEditTitleAdapter.RichEditTitleViewHolder> {

    private final Context context;
    private final List<SubTitleBean> subTitles;

    /**
     * Optional callback told which item was tapped; the constructor accepts null here, so it is
     * checked before each call.
     */
    private final Function1<SubTitleBean, Unit> itemClickListener;

    public RichEditTitleAdapter(Context mContext, List<SubTitleBean> subList, Function1<? super SubTitleBean, Unit> itemClickListener) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(subList, "subList");
        this.context = mContext;
        this.subTitles = subList;
        this.itemClickListener = (Function1<SubTitleBean, Unit>) itemClickListener;
    }

    /**
     * Clears isSelect on every item, sets it on the item at position, and calls
     * notifyDataSetChanged so all rows rebind their backgrounds. For example, tapping row 2 while
     * row 0 was selected leaves only row 2 flagged. The listener runs after the list is updated,
     * so it sees the new selection.
     */
    private static final void onItemClick(RichEditTitleAdapter adapter, int position, SubTitleBean subTitleBean, View view) {

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(subTitleBean, "$subTitleBean");
        for (SubTitleBean item : adapter.subTitles) {
            item.setSelect(false);
        }
        adapter.subTitles.get(position).setSelect(true);
        adapter.notifyDataSetChanged();

        Function1<SubTitleBean, Unit> listener = adapter.itemClickListener;
        if (listener != null) {
            listener.invoke(subTitleBean);
        }

    }

    @Override
    public void onBindViewHolder(RichEditTitleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SubTitleBean subTitleBean = this.subTitles.get(position);

        Glide.with(this.context).load(subTitleBean.getImg()).into(holder.getBinding().subtitleImage);
        // Selected items get the outlined background and the others the plain one; the image is
        // loaded the same way in both cases.
        int res;
        if (subTitleBean.isSelect()) {
            res = R.drawable.shape_solid_f5_stroke_1_4694ff_corner_4;
        } else {
            res = R.drawable.shape_solid_f5_corner_4;
        }
        holder.getBinding().subtitleImage.setBackgroundResource(res);
        holder.getBinding().subtitleImage.setOnClickListener(view -> onItemClick(RichEditTitleAdapter.this, position, subTitleBean, view));

    }

    @Override
    public RichEditTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterRichEditTitleBinding binding = AdapterRichEditTitleBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…mContext), parent, false)");
        return new RichEditTitleViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.subTitles.size();
    }

    public final class RichEditTitleViewHolder extends RecyclerView.ViewHolder {
        private final AdapterRichEditTitleBinding binding;

        public RichEditTitleViewHolder(AdapterRichEditTitleBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterRichEditTitleBinding getBinding() {
            return this.binding;
        }
    }
}
