/*
 * Shows the district level of the area picker as a list of names, drawing one row in a highlight
 * colour and passing each tap's position to a listener. The adapter keeps the list it was given
 * rather than a copy. Its owner clears or refills that same list and then calls
 * notifyDataSetChanged. setSelectedIndex likewise only stores the index, and rows repaint on the
 * next bind.
 */
package com.evriro.juzhenmeiti.widget.area_picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.ProvinceBean;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaHolder> {

    private List<ProvinceBean.ProvinceData.CityData.AreaData> areas;
    private Context context;
    /**
     * The row whose position equals this value gets the highlight colour. -1, which the dialog
     * passes while nothing is picked, matches no row, so every row gets the normal colour.
     */
    private int selectedIndex;
    private OnAreaClickListener listener;

    public interface OnAreaClickListener {
        void onSelect(int position);
    }

    public class AreaHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public AreaHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_select);
        }
    }

    public AreaAdapter(Context context, List<ProvinceBean.ProvinceData.CityData.AreaData> areas, int selectedIndex) {
        this.context = context;
        this.areas = areas;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull AreaHolder holder, int position) {
        ProvinceBean.ProvinceData.CityData.AreaData data = areas.get(position);
        holder.textView.setText(data.getN());
        if (selectedIndex == position) {
            holder.textView.setTextColor(Color.parseColor("#4694FF"));
        } else {
            holder.textView.setTextColor(Color.parseColor("#151518"));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound. It stays correct because the
                // owner rebinds with notifyDataSetChanged after every list change. A listener must
                // be set before the first tap, since it is called without a check.
                listener.onSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @NonNull
    @Override
    public AreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new AreaHolder(itemView);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setOnAreaClickListener(OnAreaClickListener listener) {
        this.listener = listener;

    }
}
