/*
 * Shows dictionary items as tappable tags in a single-selection list and reports the tapped item
 * to a listener. Binding styles each tag from the item's select flag. A click clears the flag on
 * every item, sets it on the tapped one, then calls the listener. The adapter keeps the caller's
 * list by reference, so these flag changes are made in that same list.
 */
package com.evriro.juzhenmeiti.ui.my.client.contribution;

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

public class ContributionTypeAdapter extends RecyclerView.Adapter<ContributionTypeAdapter.BillFilterViewHolder> {

    /**
     * Held by reference, so select flags set here are visible to whoever supplied the list.
     */
    private List<DictItemData> dictItems;
    private Context context;
    private OnTypeSelectedListener selectListener;

    public ContributionTypeAdapter(Context context, List<DictItemData> dictItems) {
        this.context = context;
        this.dictItems = dictItems;
    }

    @Override
    public void onBindViewHolder(BillFilterViewHolder holder, final int position) {
        final DictItemData item = dictItems.get(position);
        holder.clsText.setText(item.getName());
        // Both branches set background and text colour, because a recycled view may still carry
        // the other style.
        if (item.isSelect()) {
            holder.clsText.setBackgroundResource(R.drawable.select_cls);
            holder.clsText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.clsText.setBackgroundResource(R.drawable.unselect_cls);
            holder.clsText.setTextColor(Color.parseColor("#99000000"));
        }
        holder.clsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first means exactly one item is flagged after any click,
                // even if several were flagged on arrival.
                for (int i = 0; i < dictItems.size(); i++) {
                    dictItems.get(i).setSelect(false);
                }
                // Uses the position captured when this row was bound.
                dictItems.get(position).setSelect(true);
                // Called without a null check, so setOnTypeSelectedListener must run before the
                // first tap.
                selectListener.onTypeSelected(item);
            }
        });
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.selectListener = listener;
    }

    @Override
    public int getItemCount() {
        return dictItems.size();
    }

    @Override
    public BillFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_release_cls, parent, false);
        return new BillFilterViewHolder (view);
    }

    public class BillFilterViewHolder extends RecyclerView.ViewHolder{
        private TextView clsText;
        public BillFilterViewHolder(View itemView) {
            super(itemView);
            clsText = itemView.findViewById(R.id.tv_cls);
        }
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(DictItemData item);
    }
}
