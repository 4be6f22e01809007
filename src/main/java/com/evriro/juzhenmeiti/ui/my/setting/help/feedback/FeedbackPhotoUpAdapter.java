/*
 * Displays the chosen feedback photos as thumbnails, plus a trailing add tile while fewer than
 * maxCount are present. updateData copies the list and decides on the placeholder, and
 * getItemCount and onBindViewHolder read that result. The host receives delete taps with a row
 * position, and tile taps with the view plus either the row position or -1 for the add tile.
 */
package com.evriro.juzhenmeiti.ui.my.setting.help.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.FeedbackPhotoUpItemBinding;

import java.util.ArrayList;
import java.util.List;

import com.evriro.juzhenmeiti.utils.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedbackPhotoUpAdapter extends RecyclerView.Adapter<FeedbackPhotoUpAdapter.ProductPhotoUpViewHolder> {
    private final Context mContext;
    private final List<String> data;
    private final int maxCount;
    /**
     * Set by updateData. True means the last item is the empty placeholder standing for the add
     * tile.
     */
    private boolean showAddButton;
    private ArrayList<String> items;
    private Function1<? super Integer, Unit> onDeleteListener;

    private Function2<? super View, ? super Integer, Unit> onImageClickListener;

    public FeedbackPhotoUpAdapter(Context mContext, List<String> data, int maxCount) {
        this.mContext = mContext;
        this.data = data;
        this.maxCount = maxCount;
        // Building items here means binding and counting can start straight after construction.
        updateData(data);
    }

    @NonNull
    @Override
    public ProductPhotoUpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FeedbackPhotoUpItemBinding binding = FeedbackPhotoUpItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ProductPhotoUpViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductPhotoUpViewHolder holder, int position) {
        String imageUrl = items != null ? items.get(position) : null;
        // Holds the value a tile tap reports. It is -1 for the add tile, which can only be the
        // last position while showAddButton is set; otherwise it is the row position.
        int clickPosition;

        // 判断是否是添加按钮的位置
        if (showAddButton && position == getItemCount() - 1) {
            // 这里设置添加按钮的图片
            holder.getBinding().ivPhotoUp.setImageResource(R.mipmap.upload_img);
            holder.getBinding().ivDelete.setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.iv_delete_word).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.iv_photo_up_word).setVisibility(View.VISIBLE);
            // 添加按钮的点击位置记为 -1
            clickPosition = -1;
        } else {
            ImageLoader.loadImage(mContext, imageUrl, "", 0, holder.getBinding().ivPhotoUp);
            holder.getBinding().ivDelete.setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.iv_delete_word).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.iv_photo_up_word).setVisibility(View.GONE);
            // Reports the position the row was bound at. On the add tile this button is hidden
            // rather than detached.
            holder.getBinding().ivDelete.setOnClickListener(view -> {
                if (onDeleteListener != null) {
                    onDeleteListener.invoke(position);
                }
            });
            clickPosition = position;
        }
        // Rebound on each call, so a recycled holder reports its current row or -1, never a stale
        // value.
        holder.getBinding().ivPhotoUp.setOnClickListener(view -> {
            if (onImageClickListener != null) {
                onImageClickListener.invoke(view, clickPosition);
            }
        });
    }

    public final void setOnDeleteListener(Function1<? super Integer, Unit> onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Throws NullPointerException for a null list. The limit check counts real photos only: with
     * maxCount 9, eight photos become nine items with the tile at position 8, while nine photos
     * stay at nine with no tile.
     */
    public final void updateData(List<String> newData) {
        // 创建新的 ArrayList 以确保不会影响原始 data
        items = new ArrayList<>(newData);

        // 添加一个新按钮（占位）
        if (getItemCount() < maxCount) { // 设定最大图片数量限制
            items.add(""); // 可以用一个空字符串或某个特定值代表添加按钮
            showAddButton = true;
        } else {
            showAddButton = false;
        }
        // Redraws every row, since the placeholder can appear or vanish at the end.
        notifyDataSetChanged();
    }

    public final void setOnImageClickListener(Function2<? super View, ? super Integer, Unit> listener) {
        this.onImageClickListener = listener;
    }

    public final class ProductPhotoUpViewHolder extends RecyclerView.ViewHolder {
        private FeedbackPhotoUpItemBinding binding;

        public ProductPhotoUpViewHolder(FeedbackPhotoUpItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final FeedbackPhotoUpItemBinding getBinding() {
            return binding;
        }
    }
}
