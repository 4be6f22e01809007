/*
 * Lays out share targets as cells one fifth of the screen wide, each with a label and an icon, and
 * forwards a tapped cell's id and label to an optional listener. The icon is loaded with Glide
 * from getIcon() when that string is non-empty, and otherwise comes from the resource id in
 * getIcon1(). The constructor keeps the caller's list by reference, and getItemCount reads its
 * current size.
 */
package com.evriro.juzhenmeiti.ui.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.databinding.AdapterShareMenuItemBinding;
import com.evriro.juzhenmeiti.network.bean.ShareMenuListBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * @des 分享面板
 */

public final class ShareMenuListAdapter extends RecyclerView.Adapter<ShareMenuListAdapter.ShareMenuListHolder> {

    private final Context context;

    private final List<ShareMenuListBean> shareBeans;

    /**
     * Null until set; taps are ignored while it is null.
     */
    private OnShareItemClickListener listener;

    public ShareMenuListAdapter(Context context, List<ShareMenuListBean> shareBeans) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shareBeans, "shareBeans");
        this.context = context;
        this.shareBeans = shareBeans;
    }

    public final void setOnShareItemClickListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ShareMenuListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterShareMenuItemBinding binding =
                AdapterShareMenuItemBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
        return new ShareMenuListHolder(binding);
    }

    @Override
    public void onBindViewHolder(ShareMenuListHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ShareMenuListBean shareBean = shareBeans.get(position);
        holder.getBinding().shareName.setText(shareBean.getLable());
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the resource
        // icon.
        if (!TextUtils.isEmpty(shareBean.getIcon())) {
            Glide.with(context).load(shareBean.getIcon()).into(holder.getBinding().icon);
        } else {
            holder.getBinding().icon.setImageResource(shareBean.getIcon1());
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The screen width is split into five: on a 1080 px wide display each cell is (int)(1080 /
        // 5.0) = 216 px, so five cells span one screen width.
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams((int) (metrics.widthPixels / 5.0F), ViewGroup.LayoutParams.MATCH_PARENT);
        holder.getBinding().contentLayout.setLayoutParams(params);
        // The bean is captured at bind time. A recycled holder is rebound with a new bean, so a
        // click reports the row currently shown.
        holder.getBinding().contentLayout.setOnClickListener(v -> handleItemClick(ShareMenuListAdapter.this,shareBean,v));
    }

    private static void handleItemClick(ShareMenuListAdapter owner, ShareMenuListBean shareBean, View v) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(shareBean, "$shareBean");
        OnShareItemClickListener listener;
        // The listener is read at tap time, so one set after binding still receives clicks.
        if ((listener = owner.listener) != null) {
            listener.onShareClick(shareBean.getId(), shareBean.getLable());
        }
    }

    @Override
    public int getItemCount() {
        return shareBeans.size();
    }

    /**
     * The second argument receives the bean's label.
     */
    public interface OnShareItemClickListener {
        void onShareClick(String id, String key);
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the label, icon and cell views
     * directly.
     */
    public final  class ShareMenuListHolder extends RecyclerView.ViewHolder {

        private AdapterShareMenuItemBinding binding;

        public ShareMenuListHolder(AdapterShareMenuItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterShareMenuItemBinding getBinding() {
            return this.binding;
        }
    }
}
