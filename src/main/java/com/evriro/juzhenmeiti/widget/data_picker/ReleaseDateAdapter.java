/*
 * RecyclerView adapter for a fixed list of six release-period options, where at most one can be
 * selected. Tapping a row records its position, rebinds every row so only the selected row gets
 * the outlined background, and reports the option text and position to the listener. Selection can
 * also be set from outside without notifying the listener.
 */
package com.evriro.juzhenmeiti.widget.data_picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;

import java.util.ArrayList;
import java.util.List;

public class ReleaseDateAdapter extends RecyclerView.Adapter<ReleaseDateAdapter.ReleaseDateViewHolder> {
    private Context context;
    private List<String> items;
    /**
     * -1 means no row is selected, so every row binds with the plain background.
     */
    private int selectedPosition = -1;
    private ReleaseDateAdapter.OnDateSelectedListener listener;

    public void setOnDateSelectedListener(ReleaseDateAdapter.OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds all rows so that the previous highlight is cleared as well.
        notifyDataSetChanged();
    }

    // 接口回调通知选中项
    public interface OnDateSelectedListener {
        void onDateSelected(String text, int position);
    }

    public ReleaseDateAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        // Positions reported to the listener follow this order, from 0 for the first option to 5
        // for the last, custom option.
        items.add("一周");
        items.add("半个月");
        items.add("一个月");
        items.add("三个月");
        items.add("六个月");
        items.add("自定义");
    }

    private void selectItem(int position, View v) {
        selectedPosition = position;
        // Full refresh here also rebinds the click handlers, so each one captures its row's
        // current position.
        notifyDataSetChanged();
        if (listener != null) {
            // Fires after the selection and redraw, so the listener sees the list already updated.
            listener.onDateSelected(items.get(position), position); // 通知选中项
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReleaseDateViewHolder holder, final int position) {
        if (selectedPosition == position) {
            holder.textView.setBackgroundResource(R.drawable.shape_solid_f5_stroke_1_4694ff_corner_6);
        } else {
            holder.textView.setBackgroundResource(R.drawable.shape_solid_f5_corner_6);
        }

        holder.textView.setText(items.get(position));

        holder.textView.setOnClickListener(v -> {
            selectItem(position, v);
        });
    }

    @NonNull
    @Override
    public ReleaseDateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_release_date, parent, false);
        return new ReleaseDateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ReleaseDateViewHolder extends RecyclerView.ViewHolder{

        private TextView textView;

        public ReleaseDateViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_release_date_item);
        }
    }
}
