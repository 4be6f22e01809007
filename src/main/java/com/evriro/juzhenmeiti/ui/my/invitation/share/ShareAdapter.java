/*
 * Lays out a row of share targets, each a text label with its icon drawn above it and sized to a
 * fifth of the screen width. A tap passes the item's share name to the listener registered through
 * setOnShareListener; until one is set, taps do nothing. The list is fixed at construction and
 * must not be null.
 */
package com.evriro.juzhenmeiti.ui.my.invitation.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.databinding.AdapterPosterShareItemBinding;
import com.evriro.juzhenmeiti.network.bean.ShareBean;

import java.util.List;

/**
 * 分享适配器
 */
public final class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder>{
    private final Context context;
    private final List<ShareBean> shareBeans;

    public interface OnShareListener {
         void onShare(String shareName);
    }

    /**
     * Both arguments must be non-null. After the unchecked cast the adapter only reads from the
     * list.
     */
    public ShareAdapter(Context context, List<? extends ShareBean> shareBeans) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shareBeans, "shareBeans");
        this.context = context;
        this.shareBeans = (List<ShareBean>) shareBeans;
    }

    /**
     * Null until setOnShareListener is called; a later call replaces it.
     */
    private OnShareListener listener;

    public final class ShareViewHolder extends RecyclerView.ViewHolder {
        private AdapterPosterShareItemBinding binding;

        public ShareViewHolder(AdapterPosterShareItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterPosterShareItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ShareBean shareBean = this.shareBeans.get(position);
        holder.getBinding().tvShareName.setText(shareBean.getShareName());
        // getShareImg supplies a drawable resource id, which is resolved against the adapter's
        // context.
        Drawable drawable = this.context.getResources().getDrawable(shareBean.getShareImg());
        // Placing the drawable in the top slot draws the icon above the label.
        holder.getBinding().tvShareName.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // 每项占屏幕宽度的五分之一
        holder.getBinding().tvShareName.setLayoutParams(new RelativeLayout.LayoutParams((int) (((float) this.context.getResources().getDisplayMetrics().widthPixels) / 5.0f), -1));
        // The lambda captures this row's bean, so a recycled view reports the item it currently
        // shows.
        holder.getBinding().tvShareName.setOnClickListener(view -> onShareClick(this, shareBean, view));
    }

    /**
     * Forwards the tapped item's share name, or does nothing when no listener is registered.
     */
    private static final void onShareClick(ShareAdapter adapter, ShareBean shareBean, View view) {
        OnShareListener onShareListener;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(shareBean, "$shareBean");
        if (adapter.listener != null && (onShareListener = adapter.listener) != null) {
             onShareListener.onShare(shareBean.getShareName());
        }
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterPosterShareItemBinding binding = AdapterPosterShareItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
        return new ShareViewHolder(binding);
    }

    /**
     * Passing null stops taps from being reported.
     */
    public final void setOnShareListener( OnShareListener onShareListener) {
        this.listener = onShareListener;
    }

    @Override
    public int getItemCount() {
        // The list is non-null by construction, so no null check is needed here.
        return this.shareBeans.size();
    }
}
