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

/**
 * Shows the city level of the area picker: it binds each city name into the shared item layout,
 * colours the selected row and forwards taps by position. It holds the dialog's own list object,
 * so changes become visible only after the dialog calls notifyDataSetChanged.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityHolder> {

    private List<ProvinceBean.ProvinceData.CityData> cities;
    private Context context;
    /**
     * Compared with each bound position. The dialog sets -1 after a new province is picked, so no
     * city row is highlighted until a city is tapped.
     */
    private int selectedIndex;
    private OnCityClickListener listener;

    public interface OnCityClickListener {
        void onSelect(int position);

    }

    public class CityHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public CityHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_select);
        }
    }

    public CityAdapter(Context context, List<ProvinceBean.ProvinceData.CityData> cities, int selectedIndex) {
        this.context = context;
        this.cities = cities;
        this.selectedIndex = selectedIndex;
    }


    @Override
    public void onBindViewHolder(@NonNull final CityHolder holder, final int position) {
        ProvinceBean.ProvinceData.CityData data = cities.get(position);
        holder.textView.setText(data.getN());
        if (selectedIndex == position) {
            holder.textView.setTextColor(Color.parseColor("#4694FF"));
        } else {
            holder.textView.setTextColor(Color.parseColor("#151518"));
        }
        // The lambda captures the position at bind time. The dialog calls notifyDataSetChanged
        // after every list change, so captured positions match the current list. The click is
        // routed through onCityItemClick, which needs a listener set beforehand.
        holder.textView.setOnClickListener( view -> onCityItemClick(position, view));
    }

    private void onCityItemClick(int position, View view) {
        listener.onSelect(position);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new CityHolder(itemView);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }
}
