/*
 * Adapts a list of search results into rows. Each row shows an icon chosen by place type, the
 * place name, and either its latest notification title and time or a placeholder message with the
 * item's creation time. A row tap is handed to the registered listener along with the place, the
 * bound position and the item's extra status. The list is held by reference, so appending also
 * grows the list that was passed to setItems.
 */
package com.evriro.juzhenmeiti.ui.media.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterHomeMediaItemBinding;
import com.evriro.juzhenmeiti.network.bean.ExtraMediaStatusBean;
import com.evriro.juzhenmeiti.network.bean.HomeMediaData;
import com.evriro.juzhenmeiti.network.bean.NotifyBean;
import com.evriro.juzhenmeiti.network.bean.PlaceBean;
import com.bumptech.glide.Glide;

import app.util2.CommonUtils;
import app.util2.FieldIconMapper;
import app.util2.MediaIconMapper;

import java.util.Date;
import java.util.List;

public class HomeMediaSearchAdapter extends RecyclerView.Adapter<HomeMediaSearchAdapter.PailideViewHolder> {
    /**
     * Null until setItems is called, and getItemCount reports zero in that state.
     */
    private List<HomeMediaData> items;
    private Context context;

    private OnMediaClickListener clickListener;

    //构造器
    public HomeMediaSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Requires an earlier setItems call, since this adds into the stored list. Callers must call
     * notifyDataSetChanged afterwards.
     */
    public void appendItems(List<HomeMediaData> items) {
        this.items.addAll(items);
    }

    /**
     * Keeps the caller's list itself rather than a copy. Any later change to that list, including
     * appendItems, is visible to the adapter.
     */
    public void setItems(List<HomeMediaData> items) {
        this.items = items;
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @NonNull
    @Override
    public PailideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHomeMediaItemBinding itemBinding = AdapterHomeMediaItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new PailideViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PailideViewHolder holder, int position) {
        try {
            HomeMediaData mediaData = items.get(position);
            PlaceBean place = mediaData.getPlace();
            // Type "1" takes its icon from the place's field, and every other type, including
            // null, looks it up by gid. Both cases show the default company image while loading.
            if ("1".equals(place.getType())) {
                Glide.with(context).load(FieldIconMapper.getFieldIcon(place.getField()))
                        .placeholder(R.mipmap.default_company_img).into(holder.binding.ivCompanyImg);
            } else {
                Glide.with(context).load(MediaIconMapper.getMediaIcon(place.getGid()))
                        .placeholder(R.mipmap.default_company_img).into(holder.binding.ivCompanyImg);
            }
            holder.binding.tvCompanyName.setText(place.getName());
            NotifyBean notify = place.getNotify();
            if (notify != null) {
                holder.binding.tvMediaMessage.setVisibility(View.VISIBLE);
                holder.binding.tvMediaMessage.setText(notify.getTitle());
                holder.binding.tvMessageTime.setVisibility(View.VISIBLE);
                // A timestamp that cannot be normalized or formatted hides the time view but keeps
                // its space in the layout. The title stays visible.
                try {
                    Date date = CommonUtils.normalizeDate(notify.getTimestamp());
                    holder.binding.tvMessageTime.setText(CommonUtils.formatSmartDate(date));
                } catch (Exception e) {
                    holder.binding.tvMessageTime.setVisibility(View.INVISIBLE);
                }
            } else {
                // With no notification, the time shown falls back to the item's own creation time,
                // under the fixed "no message yet" text.
                try {
                    Date date = CommonUtils.normalizeDate(mediaData.getCreated());
                    holder.binding.tvMessageTime.setText(CommonUtils.formatSmartDate(date));
                } catch (Exception e) {
                    holder.binding.tvMessageTime.setVisibility(View.INVISIBLE);
                }
                holder.binding.tvMediaMessage.setText("暂无消息");
            }
            // The position is captured at bind time, so the listener receives the index the row
            // had when it was last bound.
            holder.binding.itemLayout.setOnClickListener(v -> onItemClicked(place, position, mediaData, v));
        } catch (Exception e) {
        }
    }

    public class PailideViewHolder extends RecyclerView.ViewHolder {
        AdapterHomeMediaItemBinding binding;

        public PailideViewHolder(AdapterHomeMediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The view argument is accepted but not used. Clicks are ignored until a listener is set.
     */
    private void onItemClicked(PlaceBean place, int position, HomeMediaData mediaData, View view) {
        if (clickListener != null) {
            clickListener.onMediaClick(place, position, mediaData.getExtra());
        }
    }

    public interface OnMediaClickListener {
        void onMediaClick(PlaceBean placeBean, int position, ExtraMediaStatusBean extraStatusBean);
    }
}
