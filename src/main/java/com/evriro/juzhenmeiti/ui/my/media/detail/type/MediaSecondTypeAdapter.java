/*
 * Shows a list of second-level media type entries in a RecyclerView, each with a logo, name,
 * remarks text and a checkbox. Only entries with flag 0 get content and click handlers; for any
 * other flag, binding hides the logo, texts and checkbox. Selection is not changed here. A tap on
 * the row or on the checkbox only reports the position and the entry's auth value to the listener
 * set through setOnAuthSelectListener. The checkbox shows whatever isSelect returns at the next
 * bind.
 */
package com.evriro.juzhenmeiti.ui.my.media.detail.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.MediasTypeBean;
import com.evriro.juzhenmeiti.utils.LogoIndexUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class MediaSecondTypeAdapter extends RecyclerView.Adapter<MediaSecondTypeAdapter.MediaSecondTypeViewHolder> {

    private Context context;
    /**
     * Backing entries. When null, getItemCount reports zero, so onBindViewHolder never reads from
     * it.
     */
    private List<MediasTypeBean.MediasTypeData.SubBean> beans;
    /**
     * Optional; taps are ignored until one is set.
     */
    private OnAuthSelectListener listener;

    public MediaSecondTypeAdapter(Context context, List<MediasTypeBean.MediasTypeData.SubBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @NonNull
    @Override
    public MediaSecondTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_media_second_type_item, parent, false);
        return new MediaSecondTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaSecondTypeViewHolder holder, int position) {
        MediasTypeBean.MediasTypeData.SubBean bean = beans.get(position);
        if (bean.getFlag() == 0) {
            // The logo is loaded from whatever LogoIndexUtils returns for the entry id, showing
            // the default company image until it arrives.
            Glide.with(context)
                    .load(LogoIndexUtils.getIndex(bean.getId()))
                    .placeholder(R.mipmap.default_company_img)
                    .into(holder.logoView);
            holder.nameView.setText(bean.getName());
            holder.explainView.setText(bean.getRemarks());
            if (bean.isSelect()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.itemLayout.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onSelected(position, bean.getAuth());
                }
            });
            // Clicking a checkbox toggles it on its own, so it is unchecked straight away; its
            // checked state changes only through isSelect on a later bind.
            holder.checkBox.setOnClickListener(view -> {
                holder.checkBox.setChecked(false);
                if (listener != null) {
                    listener.onSelected(position, bean.getAuth());
                }
            });
            setViewsVisibility(holder, View.VISIBLE);
        } else {
            setViewsVisibility(holder, View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (beans == null) {
            return 0;
        }
        return beans.size();
    }

    /**
     * Shows or hides the four content views together; the row layout keeps its own visibility.
     */
    private void setViewsVisibility(MediaSecondTypeViewHolder holder, int visibility) {
        holder.logoView.setVisibility(visibility);
        holder.nameView.setVisibility(visibility);
        holder.explainView.setVisibility(visibility);
        holder.checkBox.setVisibility(visibility);
    }

    public class MediaSecondTypeViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout itemLayout;
        private ImageView logoView;
        private TextView nameView;
        private TextView explainView;
        private CheckBox checkBox;

        public MediaSecondTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cl_media_second_type_item);
            logoView = itemView.findViewById(R.id.iv_media_logo);
            nameView = itemView.findViewById(R.id.tv_media_second_type_name);
            explainView = itemView.findViewById(R.id.tv_media_second_explain);
            checkBox = itemView.findViewById(R.id.cb_select_media);
        }
    }

    /**
     * Receives the adapter position and the auth value of the tapped entry.
     */
    public interface OnAuthSelectListener{
        void onSelected(int position, int auth);
    }

    public void setOnAuthSelectListener(OnAuthSelectListener listener) {
        this.listener = listener;
    }
}
