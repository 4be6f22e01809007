/*
 * Binds a list of HomeMediaData rows into RecyclerView items, each showing an icon, a name, the
 * latest notification or the creation time, a red dot and a pinned background. The list comes from
 * outside through setMediaList and is held by reference, so the owning screen can change it
 * directly and then notify. A tapped item goes to onItemClick. That method reports to the
 * OnItemActionListener first and then, if the row had a dot, clears the dot on the data and
 * reports the cleared id. The owner uses hasVisibleDot to decide whether any dot is still shown.
 */
package com.evriro.juzhenmeiti.ui.media.follow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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

public class FollowMediaAdapter extends RecyclerView.Adapter<FollowMediaAdapter.PailideViewHolder> {

    private List<HomeMediaData> mediaList;
    private OnItemActionListener listener;
    private Context context;
    public FollowMediaAdapter(Context context) {

        this.context = context;
    }

    /**
     * The listener gets the dot state as it was before clearing, so it sees true for an unread
     * row. The flag is then cleared on the shared data object, and onVisibleDotCleared fires only
     * if it had been set. Nothing is rebound here, so the listener has to notify the adapter to
     * redraw.
     */
    private void onItemClick(final PlaceBean bean, final HomeMediaData data, final int position, View v) {
        if (listener != null) {
            listener.onItemClick(bean, data.getIsVisibleDot(), position, data.getExtra());
        }
        if (data.getIsVisibleDot()) {

            data.setIsVisibleDot(false);

            if (listener != null) {
                listener.onVisibleDotCleared(position, data.get_id());
            }
        }
    }

    /**
     * Stops at the first row with the dot set. This throws if mediaList is null, so call it only
     * after a non-null list has been set.
     */
    public boolean hasVisibleDot() {
        boolean hasDot = false;
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).getIsVisibleDot()) {
                hasDot = true;
                break;
            }
        }

        return hasDot;
    }

    public List<HomeMediaData> getMediaList() {
        return mediaList;
    }

    @Override
    public void onBindViewHolder(@NonNull PailideViewHolder holder, int position) {
        //init list item with a pailide
        try {
            // The whole bind sits in a try with an empty catch. A missing place or any other
            // failure leaves the recycled holder showing its previous row.
            final HomeMediaData data = mediaList.get(position);
            final PlaceBean place = data.getPlace();

            // Type "1" chooses the icon by field; every other type chooses it by gid. Both use the
            // same placeholder while loading.
            if ("1".equals(place.getType())) {
                Glide.with(context)
                        .load(FieldIconMapper.getFieldIcon(place.getField()))
                        .placeholder(R.mipmap.sousuoliebiao_qita)
                        .into(holder.binding.ivCompanyImg);
            } else {
                Glide.with(context)
                        .load(MediaIconMapper.getMediaIcon(place.getGid()))
                        .placeholder(R.mipmap.sousuoliebiao_qita)
                        .into(holder.binding.ivCompanyImg);
            }

            holder.binding.tvCompanyName.setText(place.getName());
            final NotifyBean notify = place.getNotify();
            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift.
            if (data.getIsVisibleDot()) {
                holder.binding.redDot.setVisibility(View.VISIBLE);
            } else {
                holder.binding.redDot.setVisibility(View.INVISIBLE);
            }

            // A positive top value marks a pinned row, which is drawn light grey. Both branches
            // set a colour so a recycled view never keeps the last row's background.
            if (data.getTop() > 0) {
                holder.binding.itemLayout.setBackgroundColor(Color.parseColor("#F9F9F9"));
            } else {
                holder.binding.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            // With no notification, or one with an empty id, the time comes from the row's
            // creation time and the message is fixed placeholder text. If the date cannot be
            // normalized or formatted, the time view is hidden.
            if (null == notify || TextUtils.isEmpty(notify.getId())) {
                try {
                    Date d = CommonUtils.normalizeDate(data.getCreated());
                    holder.binding.tvMessageTime.setText(CommonUtils.formatSmartDate(d));
                } catch (Exception e) {
                    holder.binding.tvMessageTime.setVisibility(View.INVISIBLE);
                }
                holder.binding.tvMediaMessage.setText("暂无消息");
            } else {
                // Both views are made visible again before they are filled, because a recycled
                // holder may have hidden them.
                holder.binding.tvMediaMessage.setVisibility(View.VISIBLE);
                //消息
                holder.binding.tvMediaMessage.setText(notify.getTitle());
                //时间
                holder.binding.tvMessageTime.setVisibility(View.VISIBLE);
                try {
                    Date d = CommonUtils.normalizeDate(notify.getTimestamp());
                    holder.binding.tvMessageTime.setText(CommonUtils.formatSmartDate(d));
                } catch (Exception e) {
                    holder.binding.tvMessageTime.setVisibility(View.INVISIBLE);
                }
            }
            // The lambda captures the place, data and position from this bind.
            holder.binding.itemLayout.setOnClickListener(v -> onItemClick(place, data, position, v));
        } catch (Exception e) {
        }

    }

    @NonNull
    @Override
    public PailideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHomeMediaItemBinding binding = AdapterHomeMediaItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new PailideViewHolder(binding);
    }

    /**
     * Stores the reference without copying it, so the caller must notify afterwards. Null is
     * accepted, and getItemCount then reports zero.
     */
    public void setMediaList(List<HomeMediaData> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public int getItemCount() {
        if(mediaList==null) return 0;
        return mediaList.size();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Click callbacks go to onItemClick. onVisibleDotCleared follows only when a dot was actually
     * cleared, and by then the in-memory flag is already false.
     */
    public interface OnItemActionListener {
        void onItemClick(PlaceBean bean, boolean isVisibleDot, int position, ExtraMediaStatusBean status);
        void onVisibleDotCleared(int position, String mediaId);
    }

    public class PailideViewHolder extends RecyclerView.ViewHolder {
        AdapterHomeMediaItemBinding binding;

        public PailideViewHolder(AdapterHomeMediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
