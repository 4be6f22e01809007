/*
 * Displays cover styles as cards, each with a name and a preview image loaded by Glide, and tracks
 * a single chosen cover through each item's isSelect flag. A tap on a card clears the flag on all
 * items, sets it on the tapped one and rebinds the list. No callback is fired, so callers read the
 * choice through getSelectedCover or hasSelected.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterCoverItemBinding;
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class CoverAdapter extends RecyclerView.Adapter<CoverAdapter.CoverViewHolder> {
    private Context context;
    private List<CoverTitleBean> coverTitles ;

    public CoverAdapter(Context context, List<CoverTitleBean> coverTitles) {
        this.context = context;
        this.coverTitles = coverTitles;
    }

    /**
     * True when some item carries isSelect; false for an empty list, or before any tap unless the
     * data arrived already flagged.
     */
    public boolean hasSelected() {
        return getSelectedCover() != null;
    }

    /**
     * The cover whose isSelect flag is set, or null.
     */
    public CoverTitleBean getSelectedCover() {
        // Returns the first flagged item in list order; after a tap, only one item is flagged.
        for (CoverTitleBean coverTitle : coverTitles) {
            if (coverTitle.isSelect()) {
                return coverTitle;
            }
        }
        return null;
    }

    /**
     * Rebinding the whole list is what clears the previously selected card's outline and check
     * image.
     */
    private void onItemClick(int position, View view) {
        for (int i = 0; i < coverTitles.size(); i++) {
            coverTitles.get(i).setSelect(false);
        }

        coverTitles.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CoverViewHolder holder, int position) {
        CoverTitleBean coverTitleBean = coverTitles.get(position);
        // A selected card gets the outlined background and a visible check image; GONE removes the
        // image from the layout for the other cards.
        if(coverTitleBean.isSelect()) {
            holder.binding.layout.setBackgroundResource(R.drawable.shape_solid_ff_stroke_1_4694ff_corner_6);
            holder.binding.selectImage.setVisibility(View.VISIBLE);
        }else {
            holder.binding.layout.setBackgroundResource(R.drawable.shape_solid_ff_corner_6);
            holder.binding.selectImage.setVisibility(View.GONE);
        }

        holder.binding.coverTitle.setText(coverTitleBean.getName());
        Glide.with(context).load(coverTitleBean.getStyle_img()).into(holder.binding.coverImage);
        holder.binding.layout.setOnClickListener((v) -> onItemClick(position,v));
    }

    @NonNull
    @Override
    public CoverViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        AdapterCoverItemBinding binding = AdapterCoverItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);

        return new CoverViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        return coverTitles.size();
    }

    public class CoverViewHolder extends RecyclerView.ViewHolder{
        AdapterCoverItemBinding binding;
        public CoverViewHolder(AdapterCoverItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
