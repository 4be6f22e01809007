package com.evriro.juzhenmeiti.ui.media;

import app.util2.CommonUtils;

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
import com.evriro.juzhenmeiti.utils.GidUrlUtils;
import com.evriro.juzhenmeiti.utils.MediaUrlUtils;
import com.bumptech.glide.Glide;

import java.util.Date;
import java.util.List;

/**
 * Lists media places; the list is shared with the caller, and items are changed in place when a
 * dot is cleared.
 */
public class HomeMediaAdapter extends RecyclerView.Adapter<HomeMediaAdapter.PailideViewHolder> {

    private Context context;
    private List<HomeMediaData> mediaList;


    @NonNull
    @Override
    public PailideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHomeMediaItemBinding binding = AdapterHomeMediaItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new PailideViewHolder(binding);
    }

    public HomeMediaAdapter(Context context) {
        this.context = context;
    }

    public class PailideViewHolder extends RecyclerView.ViewHolder {
        AdapterHomeMediaItemBinding binding;
        public PailideViewHolder(AdapterHomeMediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PailideViewHolder holder, int position) {
        try {
            // Any exception in binding, such as a null list or place, is swallowed and leaves the
            // holder showing its previous contents.
            HomeMediaData mediaData = mediaList.get(position);
            PlaceBean place = mediaData.getPlace();
            // Type "1" loads the icon from the place field; every other type, including null,
            // loads by gid.
            if("1".equals(place.getType())){
                Glide.with(context).load(MediaUrlUtils.getUrl(place.getField()))
                        .placeholder(R.mipmap.sousuoliebiao_qita)
                        .into(holder.binding.ivMediaIcon);
            }else {
                Glide.with(context).load(GidUrlUtils.getUrl(place.getGid()))
                        .placeholder(R.mipmap.sousuoliebiao_qita)
                        .into(holder.binding.ivMediaIcon);
            }
            holder.binding.tvMediaName.setText(place.getName());

            NotifyBean notify = place.getNotify();

            // INVISIBLE keeps the dot's space so the row layout does not shift.
            if(mediaData.getIsVisibleDot()){
                holder.binding.viewDot.setVisibility(View.VISIBLE);
            }else {
                holder.binding.viewDot.setVisibility(View.INVISIBLE);
            }

            //置顶背景色设置
            if(mediaData.getTop() > 0 ){
                holder.binding.layoutItem.setBackgroundColor(Color.parseColor("#F9F9F9"));
            }else {
                holder.binding.layoutItem.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }


            // With no notification id, the row shows the creation time and a placeholder title
            // instead.
            if (notify == null || TextUtils.isEmpty(notify.getId())){
                try {
                    Date date = CommonUtils.normalizeDate(mediaData.getCreated());
                    holder.binding.tvNotifyTime.setText(CommonUtils.formatSmartDate(date));
                }catch (Exception e){
                    // Visibility is not reset before parsing here, so a recycled row hidden once
                    // stays hidden in this branch.
                    holder.binding.tvNotifyTime.setVisibility(View.INVISIBLE);
                }
                holder.binding.tvNotifyTitle.setText("暂无消息");
            }else {
                holder.binding.tvNotifyTitle.setVisibility(View.VISIBLE);
                holder.binding.tvNotifyTitle.setText(notify.getTitle());
                holder.binding.tvNotifyTime.setVisibility(View.VISIBLE);
                try {
                    Date date = CommonUtils.normalizeDate(notify.getTimestamp());
                    holder.binding.tvNotifyTime.setText(CommonUtils.formatSmartDate(date));
                }catch (Exception e){
                    holder.binding.tvNotifyTime.setVisibility(View.INVISIBLE);
                }
            }

            // The listener captures the bind-time position and item; if the list changes without a
            // rebind, position can be stale.
            holder.binding.layoutItem.setOnClickListener(view->{
                onMediaClicked(place,mediaData,position,view);
            });

        }catch (Exception e){
        }
    }

    @Override
    public int getItemCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    /**
     * Stores the list itself, not a copy, and does not notify the adapter; callers must refresh.
     */
    public void setMediaList(List<HomeMediaData> mediaList) {
        this.mediaList = mediaList;
    }

    private void onMediaClicked(PlaceBean place, HomeMediaData mediaData, int position, View view) {
        if(listener != null){
            // Called before the dot is cleared, so isShowDot reports whether the dot was visible
            // at click time.
            listener.onMediaClick(place,mediaData.getIsVisibleDot(),position,mediaData.getExtra());
        }

        if(mediaData.getIsVisibleDot()){
            // Clears the flag on the item itself but does not notify the adapter; the dot stays
            // visible until the row is rebound.
            mediaData.setIsVisibleDot(false);
            if(listener != null){
                listener.onDotDismissed(position,mediaData.get_id());
            }
        }
    }

    private OnMediaActionListener listener;

    /**
     * Throws NullPointerException if called before setMediaList; stops at the first visible dot.
     */
    public boolean hasVisibleDot(){
        boolean hasDot = false;
        for (int i = 0; i < mediaList.size(); i++) {
            if(mediaList.get(i).getIsVisibleDot()){
                hasDot = true;
                break;
            }
        }

        return hasDot;
    }

    public List<HomeMediaData> getMediaList(){
        return mediaList;
    }

    public void setListener(OnMediaActionListener listener) {
        this.listener = listener;
    }

    public interface OnMediaActionListener{
        void onMediaClick(PlaceBean place, boolean isShowDot, int position, ExtraMediaStatusBean statusBean);
        void onDotDismissed(int position, String id);
    }
}
