/*
 * Shows release categories as tappable labels in a RecyclerView and keeps a single selection
 * through the entries' own select flags. Binding styles each row from its flag. A tap clears every
 * flag, sets the tapped one, rebinds all rows and reports the entry to the listener. The list is
 * kept by reference, so flag changes also show in the caller's list.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.content_design;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean.ReleaseClsData;

import java.util.List;

public class ReleaseClsAdapter extends RecyclerView.Adapter<ReleaseClsAdapter.ReleaseClsViewHolder> {

    /**
     * Shared with the caller; the select flags on its entries are the only selection state.
     */
    private List<ReleaseClsData> clsList;
    private Context context;
    private OnClassSelectedListener selectedListener;

    public ReleaseClsAdapter(Context context, List<ReleaseClsData> clsList){
        this.context = context;
        this.clsList = clsList;
    }

    @Override
    public void onBindViewHolder(ReleaseClsViewHolder viewHolder, int position) {

        ReleaseClsData cls = clsList.get(position);
        viewHolder.nameView.setText(cls.getName());

        // Selected rows get the filled background and white text, others the plain background and
        // translucent black text.
        if (cls.isSelect()) {
            viewHolder.nameView.setBackgroundResource(R.drawable.select_cls);
            viewHolder.nameView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.nameView.setBackgroundResource(R.drawable.unselect_cls);
            viewHolder.nameView.setTextColor(Color.parseColor("#99000000"));
        }

        viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing every flag before setting one leaves at most one selected.
                // notifyDataSetChanged rebinds every row, so the old highlight goes away.
                for (int i = 0; i < clsList.size(); i++) {

                    clsList.get(i).setSelect(false);
                }

                clsList.get(position).setSelect(true);
                notifyDataSetChanged();
                // A listener must be set before any tap, because it is called without a null
                // check.
                selectedListener.onClassSelected(cls);
            }
        });
    }

    public void setOnClassSelectedListener(OnClassSelectedListener listener) {
        selectedListener = listener;
    }

    public interface OnClassSelectedListener {
        void onClassSelected(ReleaseClsData cls);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so the list must not be null.
        return clsList.size();
    }

    @Override
    public ReleaseClsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).
                inflate(R.layout.adapter_release_cls, viewGroup, false);
        return new ReleaseClsViewHolder(view);
    }


    public class ReleaseClsViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        public ReleaseClsViewHolder(View itemView) {

            super(itemView);
            nameView = itemView.findViewById(R.id.tv_cls);
        }
    }
}
