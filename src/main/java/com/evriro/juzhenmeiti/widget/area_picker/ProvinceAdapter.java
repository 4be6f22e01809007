/*
 * Shows the province level of the area picker using view binding on the item_address layout, with
 * the name in tvSelect. It highlights the row at selectedIndex and forwards taps by position. It
 * holds the list passed in, which is the dialog's full province list, including any "全部" entries
 * the dialog inserted into each province's cities.
 */
package com.evriro.juzhenmeiti.widget.area_picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.databinding.ItemAddressBinding;
import com.evriro.juzhenmeiti.network.bean.ProvinceBean;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceHolder> {
    private List<ProvinceBean.ProvinceData> provinces;
    private Context context;
    /**
     * Index of the highlighted province. The dialog passes -1 at creation when nothing is preset,
     * and changing it has no visible effect until notifyDataSetChanged rebinds the rows.
     */
    private int selectedIndex;
    private OnProvinceClickListener listener;

    public class ProvinceHolder extends RecyclerView.ViewHolder {
        ItemAddressBinding binding ;

        public ProvinceHolder(@NonNull ItemAddressBinding binding) {
            super(binding.getRoot());
            this.binding= binding ;
        }
    }

    public ProvinceAdapter(Context context, List<ProvinceBean.ProvinceData> provinces, int selectedIndex) {
        this.context = context;
        this.provinces = provinces;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull ProvinceHolder holder, final int position) {
        ProvinceBean.ProvinceData data = provinces.get(position);
        holder.binding.tvSelect.setText(data.getN());
        if (selectedIndex == position) {
            holder.binding.tvSelect.setTextColor(Color.parseColor("#4694FF"));
        } else {
            holder.binding.tvSelect.setTextColor(Color.parseColor("#151518"));
        }
        // The tap passes the bind-time position to the dialog, which then clears the cities and
        // districts and opens the city page. A listener must be set before the first tap, because
        // onProvinceItemClick calls it without a check.
        holder.binding.tvSelect.setOnClickListener(view -> onProvinceItemClick(position, view));
    }

    private void onProvinceItemClick(int position, View view) {
        listener.onSelect(position);
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    @NonNull
    @Override
    public ProvinceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAddressBinding binding = ItemAddressBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ProvinceHolder(binding);
    }

    public void setOnProvinceClickListener(OnProvinceClickListener listener) {
        this.listener = listener;
    }

    public interface OnProvinceClickListener {
        void onSelect(int position);

    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
