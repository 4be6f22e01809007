/*
 * Shows a single-choice list of bill filter chips backed by DictItemData items. The selection
 * lives on the items themselves, through their select flag. Binding draws each chip as selected or
 * unselected from that flag. A tap clears the flag on every item, sets it on the tapped one and
 * reports that item to the registered OnFilterSelectListener.
 */
package com.evriro.juzhenmeiti.ui.wallet.bill;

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

public class BillFilterAdapter extends RecyclerView.Adapter<BillFilterAdapter.BillFilterViewHolder> {

    private Context context;
    /**
     * The caller's list is kept as given, so the select flags changed here are visible to the
     * caller too.
     */
    private List<DictItemData> items;
    private OnFilterSelectListener listener;

    public BillFilterAdapter(Context context, List<DictItemData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BillFilterViewHolder holder, final int position) {
        final DictItemData item = items.get(position);
        holder.nameText.setText(item.getName());
        // Style depends only on the item's flag: selected chips get white text, and unselected
        // chips get black text with 0x99 alpha, about 60% opacity.
        if (item.isSelect()) {
            holder.nameText.setBackgroundResource(R.drawable.select_cls);
            holder.nameText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.nameText.setBackgroundResource(R.drawable.unselect_cls);
            holder.nameText.setTextColor(Color.parseColor("#99000000"));
        }
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first keeps at most one item selected.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(false);
                }
                // Uses the position captured at bind time, which selects the same item as item.
                items.get(position).setSelect(true);
                // Called without a null check, so setOnFilterSelectListener has to be called
                // before the first tap.
                listener.onSelect(item);
            }
        });
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    public interface OnFilterSelectListener {
        void onSelect(DictItemData item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BillFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the adapter_release_cls layout. Passing false lets RecyclerView attach the view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_release_cls, parent, false);
        return new BillFilterAdapter.BillFilterViewHolder(view);
    }

    public class BillFilterViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        public BillFilterViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_cls);
        }
    }
}
