/*
 * RecyclerView adapter that lists Baidu place suggestions, showing each suggestion's key as the
 * title and its city, district and key joined as the detail line. A row click hands the bound
 * SuggestionInfo back through OnSuggestionClickListener. The caller keeps the list and must notify
 * the adapter after changing it.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.evriro.juzhenmeiti.R;

import java.util.List;

public class MapSearchAdapter extends RecyclerView.Adapter<MapSearchAdapter.MapViewHolder> {

    /**
     * Kept as the reference passed to the constructor, so getItemCount and binding read the
     * caller's current contents.
     */
    private List<SuggestionResult.SuggestionInfo> suggestions;

    private Context context;
    private OnSuggestionClickListener listener;

    public MapSearchAdapter(Context context, List<SuggestionResult.SuggestionInfo> suggestions,
                            OnSuggestionClickListener listener) {
        this.context = context;
        this.suggestions = suggestions;
        this.listener = listener;
    }

    @Override
    public MapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_map_area_item, parent, false);
        return new MapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MapViewHolder holder, int position) {
        SuggestionResult.SuggestionInfo suggestionInfo = suggestions.get(position);
        //设置数据
        holder.addressText.setText(suggestionInfo.key);
        // The parts are joined without separators, so city A, district B and key C show as ABC.
        holder.detailText.setText(suggestionInfo.city + suggestionInfo.district + suggestionInfo.key);
        // A new click listener is set on every bind, so a recycled row reports the suggestion for
        // its current position.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSuggestionClick(suggestionInfo);
            }
        });
    }

    /**
     * Implemented by the screen that owns the list. It is called from a view click, so it runs on
     * the UI thread.
     */
    public interface OnSuggestionClickListener {
        void onSuggestionClick(SuggestionResult.SuggestionInfo suggestion);
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    public class MapViewHolder extends RecyclerView.ViewHolder {

        private TextView addressText;
        private TextView detailText;
        private RelativeLayout itemLayout;

        /**
         * Looks up the three row views once per holder, so binding does no view searches.
         */
        public MapViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.rl_map_area_item);
            addressText = view.findViewById(R.id.tv_address);
            detailText = view.findViewById(R.id.tv_detail_address);
        }
    }
}
