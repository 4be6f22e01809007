/*
 * Shows a list of HptopData entries in a RecyclerView, with each row's title taken from its entry
 * and a tap opening the entry's link in WebViewActivity through ARouter under the flag
 * "home_release". The list arrives through setItems. onBindViewHolder reads it by position, and
 * getItemCount reports its size, or zero while it is null.
 */
package com.evriro.juzhenmeiti.ui.main.release;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evriro.juzhenmeiti.databinding.AdapterHomeReleaseBinding;
import com.evriro.juzhenmeiti.network.bean.HptopData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeReleaseAdapter extends RecyclerView.Adapter<HomeReleaseAdapter.HomeReleaseViewHolder> {
    private final Context context;
    /**
     * Stays null until setItems is called, and getItemCount then reports zero rows.
     */
    private List<HptopData> items;

    public final class HomeReleaseViewHolder extends RecyclerView.ViewHolder {
        private final AdapterHomeReleaseBinding binding;

        public HomeReleaseViewHolder(AdapterHomeReleaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterHomeReleaseBinding getBinding() {
            return this.binding;
        }
    }

    public HomeReleaseAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    /**
     * A null bean sends a null web_url, so the route still opens but without an address.
     */
    private static final void openLink(HptopData bean, View view) {
        ARouter.getInstance().build("/app/WebViewActivity").withString("flag", "home_release").withString("web_url", bean == null ? null : bean.getLink()).navigation();
    }

    @Override
    public void onBindViewHolder(HomeReleaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<HptopData> list = this.items;
        // Guards the same null list that getItemCount treats as zero rows; with a null bean the
        // title is set to null and a tap still navigates with a null URL.
        HptopData bean = list == null ? null : list.get(position);
        holder.getBinding().tvRecommendTitle.setText(bean == null ? null : bean.getTitle());
        // The lambda captures this bind's bean, so a recycled holder opens the link of the entry
        // it was bound to most recently.
        holder.getBinding().itemLayout.setOnClickListener(view -> openLink(bean, view));
    }

    @Override
    public HomeReleaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params for the inflated root.
        AdapterHomeReleaseBinding inflate = AdapterHomeReleaseBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…mContext), parent, false)");
        return new HomeReleaseViewHolder(inflate);
    }

    /**
     * Only swaps the reference and calls no notify method, so the caller must refresh the adapter
     * after changing the list.
     */
    public final void setItems(List<HptopData> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        List<HptopData> list = this.items;
        return list != null ? list.size() : 0;
    }
}
