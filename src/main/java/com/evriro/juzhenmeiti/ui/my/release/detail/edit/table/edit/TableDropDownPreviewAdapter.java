/*
 * Adapter that always shows exactly one row carrying the hint text given at construction; the
 * dictionary items it is handed are never read.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterTableDropDownPreviewBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class TableDropDownPreviewAdapter extends BaseQuickAdapter<DictItemData, BaseViewHolder> {
    private final String text;

    public TableDropDownPreviewAdapter(String text) {
        super(R.layout.adapter_table_drop_down_preview);
        this.text = text;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DictItemData dictItemData) {
        AdapterTableDropDownPreviewBinding binding = AdapterTableDropDownPreviewBinding.bind(baseViewHolder.itemView);
        binding.waitInputHintText.setText(this.text);
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so the preview shows a single placeholder row whether the data list is
        // empty or long.
        return 1;
    }
}
