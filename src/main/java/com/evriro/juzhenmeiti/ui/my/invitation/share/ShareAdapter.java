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
    /**
     * Horizontal row of share targets; a click reports the target's display name, not an id, to
     * the listener.
     */
    private final Context context;
    private final List<ShareBean> shareBeans;

    public interface OnShareListener {
         void onShare(String str);
    }

    /**
     * The list is kept by reference, so later changes to it show only after a notify call.
     */
    public ShareAdapter(Context context2, List<? extends ShareBean> list) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(list, "shareBeans");
        this.context = context2;
        this.shareBeans = (List<ShareBean>) list;
    }

    private OnShareListener listener;

    public final class ShareViewHolder extends RecyclerView.ViewHolder {
        private AdapterPosterShareItemBinding binding;

        public ShareViewHolder(AdapterPosterShareItemBinding adapterPosterShareItemBinding) {
            super(adapterPosterShareItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(adapterPosterShareItemBinding, "binding");
            this.binding = adapterPosterShareItemBinding;
        }

        public final AdapterPosterShareItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public void onBindViewHolder(ShareViewHolder shareViewHolder, int i) {
        Intrinsics.checkNotNullParameter(shareViewHolder, "holder");
        ShareBean shareBean = this.shareBeans.get(i);
        shareViewHolder.getBinding().tvShareName.setText(shareBean.getShareName());
        Drawable drawable = this.context.getResources().getDrawable(shareBean.getShareImg());
        shareViewHolder.getBinding().tvShareName.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // 每项占屏幕宽度的五分之一
        shareViewHolder.getBinding().tvShareName.setLayoutParams(new RelativeLayout.LayoutParams((int) (((float) this.context.getResources().getDisplayMetrics().widthPixels) / 5.0f), -1));
        shareViewHolder.getBinding().tvShareName.setOnClickListener(view -> onShareClick(this, shareBean, view));
    }

    private static final void onShareClick(ShareAdapter shareAdapter, ShareBean shareBean, View view) {
        OnShareListener onShareListener;
        Intrinsics.checkNotNullParameter(shareAdapter, "this$0");
        Intrinsics.checkNotNullParameter(shareBean, "$shareBean");
        // With no listener set, clicks do nothing.
        if (shareAdapter.listener != null && (onShareListener = shareAdapter.listener) != null) {
             onShareListener.onShare(shareBean.getShareName());
        }
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AdapterPosterShareItemBinding inflate = AdapterPosterShareItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…(context), parent, false)");
        return new ShareViewHolder(inflate);
    }

    /**
     * Pass null to stop receiving share clicks.
     */
    public final void setOnShareListener( OnShareListener onShareListener) {
        this.listener = onShareListener;
    }

    @Override
    public int getItemCount() {
        return this.shareBeans.size();
    }
}
