/*
 * Shows dictionary items as tag-like labels. A selected item is drawn with the select_cls
 * background and white text; an unselected one uses unselect_cls with translucent black text.
 * Tapping a label clears the select flag of every item, sets it on the tapped one, then tells the
 * listener, so afterwards exactly one item in the shared list is marked.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.DictItemData;

import java.util.List;

public class ReleaseTypeAdapter extends RecyclerView.Adapter< ReleaseTypeAdapter.ReleaseTypeViewHolder> {

    private Context context;
    private List<DictItemData> dataList;
    private OnTypeSelectListener listener;

    public ReleaseTypeAdapter(Context context, List<DictItemData> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(ReleaseTypeViewHolder holder, int position) {
        DictItemData item = dataList.get(position);
        holder.nameView.setText(item.getName());
        if (item.isSelect()){
            holder.nameView.setBackgroundResource(R.drawable.select_cls);
            holder.nameView.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.nameView.setBackgroundResource(R.drawable.unselect_cls);
            // The colour is ARGB, so 0x99 alpha draws black at roughly 60 percent opacity.
            holder.nameView.setTextColor(Color.parseColor("#99000000"));

        }
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are cleared first and then set at the bind-time position, so a tap on an
                // already selected label keeps it selected. This handler only changes the flags
                // and does not redraw the labels itself.
                for (int i = 0; i < dataList.size(); i++){
                    dataList.get(i).setSelect(false);
                }
                dataList.get(position).setSelect(true);
                listener.onItemSelected(item);
            }
        });
    }

    /**
     * The click handler calls this listener without a null check, so it must be set before any
     * label can be tapped.
     */
    public void setListener(OnTypeSelectListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Unlike the popup adapter, this count does not handle a null list, so the list passed in
        // must be non-null.
        return dataList.size();
    }

    @Override
    public ReleaseTypeAdapter.ReleaseTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(this.context).inflate(R.layout.adapter_release_cls, parent, false);
        return new ReleaseTypeViewHolder(view);
    }

    public interface OnTypeSelectListener {
        void onItemSelected(DictItemData item);
    }

    public class ReleaseTypeViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        public ReleaseTypeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_cls);
        }
    }

}
