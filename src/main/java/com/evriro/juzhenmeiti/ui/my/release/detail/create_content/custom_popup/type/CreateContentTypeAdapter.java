/*
 * Shows content types as a list of hint text and icon pairs, and reports which type was tapped.
 * Each bind sets the text and image from the ContentTypeBean at that position. It also attaches a
 * click listener that passes the bean's type value to the registered listener. The adapter keeps
 * no selection state, and each tap is passed on as it happens.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.custom_popup.type;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.databinding.AdapterCreateContentTypeItemBinding;
import com.evriro.juzhenmeiti.network.bean.ContentTypeBean;

import java.util.ArrayList;

import kotlin.Unit;

public final class CreateContentTypeAdapter extends RecyclerView.Adapter<CreateContentTypeAdapter.CreateContentTypeViewHolder> {
    private final Context context;
    private final ArrayList<ContentTypeBean> contentTypes;
    /**
     * Receives the type of the tapped entry; while null, taps do nothing.
     */
    private Function1<? super Integer, Unit> listener;

    public CreateContentTypeAdapter(Context mContext, ArrayList<ContentTypeBean> contentTypes) {
        super();
        this.context = mContext;
        this.contentTypes = contentTypes;
    }

    public final void setOnTypeClickListener(Function1<? super Integer, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.contentTypes.size();
    }

    @Override
    public CreateContentTypeAdapter.CreateContentTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterCreateContentTypeItemBinding binding = AdapterCreateContentTypeItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new CreateContentTypeAdapter.CreateContentTypeViewHolder(binding);
    }

    /**
     * Reads the type from the bean captured at bind time rather than looking it up by position, so
     * the reported type belongs to the bean shown in that row.
     */
    private static final void onTypeClick(CreateContentTypeAdapter adapter, ContentTypeBean contentTypeBean, View view) {
        Function1<? super Integer, Unit> typeListener = adapter.listener;
        if (typeListener != null) {
            typeListener.invoke(contentTypeBean.getType());
        }

    }

    @Override
    public void onBindViewHolder(CreateContentTypeAdapter.CreateContentTypeViewHolder holder, int position) {
        final ContentTypeBean contentTypeBean = this.contentTypes.get(position);
        holder.getBinding().typeText.setText(contentTypeBean.getTypeHint());
        // getTypeImg is used as a drawable resource id.
        holder.getBinding().typeImage.setImageResource(contentTypeBean.getTypeImg());
        holder.getBinding().typeLayout.setOnClickListener((view) -> {
            onTypeClick(CreateContentTypeAdapter.this, contentTypeBean, view);
        });
    }

    /**
     * Keeps the inflated binding so each bind can reach the text, image and clickable layout
     * directly.
     */
    public final class CreateContentTypeViewHolder extends RecyclerView.ViewHolder {
        private final AdapterCreateContentTypeItemBinding binding;

        public CreateContentTypeViewHolder(AdapterCreateContentTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AdapterCreateContentTypeItemBinding getBinding() {
            return this.binding;
        }
    }
}
