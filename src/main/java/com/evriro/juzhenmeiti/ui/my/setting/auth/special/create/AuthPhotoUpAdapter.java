/*
 * Shows photo thumbnails in a RecyclerView, with a trailing add tile while fewer than maxCount
 * photos are present. updateData rebuilds the internal list and the add-tile flag, and
 * onBindViewHolder and getItemCount read both. The host sets two listeners: one receives delete
 * taps, and the other receives tile taps with the tapped view and the row position, or -1 for the
 * add tile.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.special.create;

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

public final class AuthPhotoUpAdapter extends RecyclerView.Adapter<AuthPhotoUpAdapter.AuthPhotoUpViewHolder> {
    private final Context mContext;
    private final List<String> data;
    private final int maxCount;
    /**
     * True when the last entry of items is the empty-string placeholder for the add tile rather
     * than a photo.
     */
    private boolean showAddButton;
    private ArrayList<String> items;
    private Function1<? super Integer, Unit> onDeleteListener;

    private Function2<? super View, ? super Integer, Unit> onImageClickListener;

    /**
     * Calls updateData at once, so items is built before the first layout and getItemCount never
     * sees null afterwards.
     */
    public AuthPhotoUpAdapter(Context mContext, List<String> data, int maxCount) {
        this.mContext = mContext;
        this.data = data;
        this.maxCount = maxCount;
        updateData(data);
    }

    @NonNull
    @Override
    public AuthPhotoUpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FeedbackPhotoUpItemBinding binding = FeedbackPhotoUpItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new AuthPhotoUpViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthPhotoUpViewHolder holder, int position) {
        String imageUrl = items != null ? items.get(position) : null;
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
            // The delete tap passes the position this row was bound at. The add tile hides this
            // button instead of clearing its listener.
            holder.getBinding().ivDelete.setOnClickListener(view -> {
                if (onDeleteListener != null) {
                    onDeleteListener.invoke(position);
                }
            });
            clickPosition = position;
        }
        // Set in both branches on every bind, so a recycled holder never keeps the click target of
        // its previous row.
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
     * new ArrayList throws NullPointerException on a null list. The limit check then counts only
     * the copied photos: with maxCount 3, two photos give [a, b, ""] with the add tile at position
     * 2, while three photos stay at three items with no tile.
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
        // Refreshes every row, because the placeholder may have been added or dropped at the end.
        notifyDataSetChanged();
    }

    public final void setOnImageClickListener(Function2<? super View, ? super Integer, Unit> listener) {
        this.onImageClickListener = listener;
    }

    public final class AuthPhotoUpViewHolder extends RecyclerView.ViewHolder {
        private FeedbackPhotoUpItemBinding binding;

        public AuthPhotoUpViewHolder(FeedbackPhotoUpItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final FeedbackPhotoUpItemBinding getBinding() {
            return binding;
        }
    }
}
