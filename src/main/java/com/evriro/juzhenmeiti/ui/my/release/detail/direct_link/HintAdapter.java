/*
 * Shows a list of hint strings, one text view per row, and hands the tapped hint's text to a
 * HintClickListener. The listener is set through setClickListener and is called without a null
 * check, so it must be set before the user can tap a row.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.direct_link;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.databinding.AdapterLinkHintBinding;

import java.util.List;

public class HintAdapter extends RecyclerView.Adapter<HintAdapter.HintViewHolder> {
    private List<String> hints ;
    private Context context;

    private HintClickListener clickListener ;


    public HintAdapter(Context context, List<String> hints) {
        this.context = context;
        this.hints = hints;
    }

    /**
     * Looks up the text by the position captured when the row was bound and passes it to the
     * listener.
     */
    private void onItemClick(int position, View view) {
        clickListener.onHintClick(hints.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull HintViewHolder holder, int position) {
        holder.binding.tvHint.setText(hints.get(position));
        holder.binding.tvHint.setOnClickListener((v) -> onItemClick(position, v));
    }

    @NonNull
    @Override
    public HintViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        AdapterLinkHintBinding binding = AdapterLinkHintBinding.inflate(LayoutInflater.from(context), viewGroup, false);

        return new HintViewHolder(binding);
    }

    public void setClickListener(HintClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return hints.size();
    }

    public class HintViewHolder extends RecyclerView.ViewHolder{

        AdapterLinkHintBinding binding;
        public HintViewHolder(@NonNull AdapterLinkHintBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the full hint string of the row that was tapped.
     */
    public interface HintClickListener {
        void onHintClick(String hint);
    }
}
