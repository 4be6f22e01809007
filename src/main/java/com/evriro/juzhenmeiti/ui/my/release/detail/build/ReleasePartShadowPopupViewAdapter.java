/*
 * Binds a list of dictionary items to rows showing each name. A selected item gets a blue name and
 * a visible check icon; an unselected one gets a dark name with the icon hidden. A tap on a row
 * only reports that row's item to the listener and changes no select flag, so the caller decides
 * what follows. Views are looked up once per holder and reused across binds.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.DictItemData;

import java.util.List;

public class ReleasePartShadowPopupViewAdapter extends RecyclerView.Adapter<ReleasePartShadowPopupViewAdapter.ReleasePartShadowPopupViewViewHolder> {

    private Context context;
    private List<DictItemData> dataList;
    private OnItemSelectListener listener;

    public ReleasePartShadowPopupViewAdapter(Context context, List<DictItemData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull ReleasePartShadowPopupViewAdapter.ReleasePartShadowPopupViewViewHolder holder, int position) {
        DictItemData item = dataList.get(position);
        holder.nameView.setText(item.getName());
        // Both branches set colour and visibility because holders are recycled; setting only the
        // selected look would leave it on rows later bound to unselected items.
        if (item.isSelect()) {
            holder.nameView.setTextColor(Color.parseColor("#4694FF"));
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(Color.parseColor("#151518"));
            holder.selectView.setVisibility(View.GONE);
        }
        // Each bind replaces the click listener left from the holder's previous item. The item
        // captured is the one at bind time, and the listener field is read only when the tap
        // happens, so while it is null a tap does nothing.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemSelected(item);
            }
        });
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        if (dataList == null) return 0;
        else return dataList.size();
    }

    @NonNull
    @Override
    public ReleasePartShadowPopupViewAdapter.ReleasePartShadowPopupViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_release_part_shadow_popup_view, parent, false);
        return new ReleasePartShadowPopupViewViewHolder(view);
    }

    public interface OnItemSelectListener {
        void onItemSelected(DictItemData item);
    }

    public class ReleasePartShadowPopupViewViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView selectView;
        private LinearLayout itemLayout;

        public ReleasePartShadowPopupViewViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_mode);
            selectView = itemView.findViewById(R.id.iv_select);
            itemLayout = itemView.findViewById(R.id.ll_mode_item);
        }
    }
}
