/*
 * Displays background images loaded with Glide from each DictItemData value, with an overlay shown
 * on items whose select flag is set. The selection lives in the data objects themselves. A tap
 * clears the flag on every item, sets it on the tapped one and redraws all rows, so after any tap
 * exactly one item is selected.
 */
package com.evriro.juzhenmeiti.ui.dialog.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterMediaBgItemBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class MediaBgAdapter extends BaseQuickAdapter<DictItemData, BaseViewHolder> {

    public MediaBgAdapter() {
        super(R.layout.adapter_media_bg_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictItemData item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        AdapterMediaBgItemBinding binding = AdapterMediaBgItemBinding.bind(helper.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(helper.itemView)");
        // Visibility is set both ways so a recycled row never keeps another item's overlay.
        binding.viewSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        Glide.with(mContext).load(item.getValue()).into(binding.ivMediaBg);
        binding.ivMediaBg.setOnClickListener(v -> selectBackground(MediaBgAdapter.this,helper,v));
    }

    private static void selectBackground(MediaBgAdapter adapter, BaseViewHolder helper, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(helper, "$helper");
        // Clearing every flag first keeps a single selection. getLayoutPosition() is read at tap
        // time, so the index matches the row's current place in the layout.
        Iterable mData = adapter.mData;
        Intrinsics.checkNotNullExpressionValue(mData, "mData");
        for (DictItemData dictItemBean : (Iterable<DictItemData>)mData) {
            dictItemBean.setSelect(false);
        }
        adapter.mData.get(helper.getLayoutPosition()).setSelect(true);
        adapter.notifyDataSetChanged();
    }
}
