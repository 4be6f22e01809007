/*
 * Shows a list of background entries, each row with a selection mark, a collect-or-delete icon and
 * label, and a cover image loaded through Glide. A tap on the icon goes to the listener set by
 * setOnItemActionListener: entries whose flag is 1 raise onDeleteClick with their id, and all
 * others raise onCollectClick. A tap on the image passes the entry to the onItemClick function.
 * The adapter keeps the caller's list by reference, so getData and selectAll work on the same
 * objects the caller holds, and the caller must notify the adapter for changes to show.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterPreviewBackgroundChangeBinding;
import com.evriro.juzhenmeiti.network.bean.PreviewBackgroundContentData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.api.ApiClient;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class PreviewBackgroundChangeAdapter extends RecyclerView.Adapter<PreviewBackgroundChangeAdapter.PreviewBackgroundChangeViewHolder> {
    /**
     * Stays null until setOnItemActionListener is called, and icon taps are ignored while it is
     * null.
     */
    private OnItemActionListener listener;
    private final Context context;
    /**
     * The caller's list itself, not a copy, so outside edits change what is bound and counted.
     */
    private final ArrayList<PreviewBackgroundContentData> dataList;
    private boolean selectable;
    /**
     * May be null, so it is checked before each invoke in the image click handler.
     */
    private final Function1<PreviewBackgroundContentData, Unit> onItemClick;

    public PreviewBackgroundChangeAdapter(Context mContext, ArrayList<PreviewBackgroundContentData> data, boolean selectable, Function1<? super PreviewBackgroundContentData, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(data, "data");
        context = mContext;
        dataList = data;
        this.selectable = selectable;
        this.onItemClick = (Function1<PreviewBackgroundContentData, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(PreviewBackgroundChangeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PreviewBackgroundContentData data = dataList.get(position);
        Intrinsics.checkNotNullExpressionValue(data, "data[position]");

        // Visibility is set in both branches because a recycled row still carries the previous
        // entry's state.
        if (data.isSelect()) {
            holder.getBinding().ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().ivSelect.setVisibility(View.GONE);
        }

        // A null flag counts as not 1. Flag 1 switches the row to delete mode: delete icon, delete
        // label and visible hint. Any other value hides the hint and shows the collect label.
        if (data.getFlag() != null && data.getFlag() == 1) {
            holder.getBinding().ivFavs.setImageResource(R.mipmap.delete_theme);
            ((TextView) holder.itemView.findViewById(R.id.iv_favs_word)).setText(R.string.icon_word_delete);
            holder.getBinding().tvMyThemeHint.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().tvMyThemeHint.setVisibility(View.GONE);
            ((TextView) holder.itemView.findViewById(R.id.iv_favs_word)).setText(R.string.icon_word_collect);
            // A favs value of exactly 0 shows the not-collected icon, while null or any other
            // value shows the collected icon.
            if (data.getFavs() != null && data.getFavs() == 0){
                holder.getBinding().ivFavs.setImageResource(R.mipmap.preview_bg_no_collection);
            } else {
                holder.getBinding().ivFavs.setImageResource(R.mipmap.preview_bg_collection);
            }
        }
        // The flag is read again at tap time, but position is the index captured when this row was
        // bound.
        holder.getBinding().ivFavs.setOnClickListener(view -> {
            if (data.getFlag() != null && data.getFlag() == 1) {
                if (listener != null) {
                    listener.onDeleteClick(position, data.get_id());
                }
            } else {
                if (listener != null) {
                    listener.onCollectClick(position);
                }
            }
        });
        // 背景图片
        holder.getBinding().ivBg.setOnClickListener(view -> {
            if (onItemClick != null) onItemClick.invoke(data);
        });
        String coverUrl;
        if (data.getCover() != null && StringsKt.startsWith(data.getCover(), "http", false)) {
            coverUrl = data.getCover();
        } else {
            coverUrl = ApiClient.getInstance().getResUrl() + data.getCover();
        }
        Glide.with(context).load(coverUrl).into(holder.getBinding().ivBg);
    }

    @Override
    public PreviewBackgroundChangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterPreviewBackgroundChangeBinding binding = AdapterPreviewBackgroundChangeBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…          false\n        )");
        return new PreviewBackgroundChangeViewHolder(binding);
    }

    public final void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public final ArrayList<PreviewBackgroundContentData> getData() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Only changes each entry's select flag. It does not notify the adapter, so rows redraw only
     * after the caller triggers a rebind.
     */
    public final void selectAll(boolean select) {
        for (PreviewBackgroundContentData data : dataList) {
            data.setSelect(select);
        }
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Holds the row's view binding so onBindViewHolder can reach child views without lookups.
     */
    public final class PreviewBackgroundChangeViewHolder extends RecyclerView.ViewHolder {
        private final AdapterPreviewBackgroundChangeBinding binding;

        public PreviewBackgroundChangeViewHolder(AdapterPreviewBackgroundChangeBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterPreviewBackgroundChangeBinding getBinding() {
            return binding;
        }
    }

    public interface OnItemActionListener {
        void onDeleteClick(int position, String _id);
        void onCollectClick(int position);
    }
}
