/*
 * Fills each row of a read-only list of dictionary options with its label, a check box that
 * mirrors the item's selection, an extra hint shown for one value of the item's other flag, and
 * the related and jump hints that JumpHintHelper draws against the shared relatedList.
 */
package com.evriro.juzhenmeiti.utils.common.table.radio;

import android.view.View;

import app.question.JumpHintHelper;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterTableRadioPreviewItemBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.evriro.juzhenmeiti.network.bean.InputBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only preview of radio options. Related and jump hints take the bean's values in preference to
 * each item's own.
 */
public final class TableRadioItemPreviewAdapter extends BaseQuickAdapter<DictItemData, BaseViewHolder> {
    private final InputBean bean;
    private final List<InputBean> relatedList;

    public TableRadioItemPreviewAdapter(InputBean inputBean, List<InputBean> list) {
        super(R.layout.adapter_table_radio_preview_item);
        this.bean = inputBean;
        this.relatedList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictItemData item) {
        AdapterTableRadioPreviewItemBinding binding = AdapterTableRadioPreviewItemBinding.bind(helper.itemView);
        // A null name shows a fixed placeholder label instead of an empty row.
        binding.tvName.setText(item.getName() == null ? "选项" : item.getName());
        binding.cbSelect.setChecked(item.isSelect());
        Integer other = item.getOther();
        // Only an other value of exactly 0 shows the separator and the hint, while null or any
        // other number hides both. The null test comes first so the Integer is never unboxed when
        // it is absent.
        int visibility = other != null && other == 0 ? View.VISIBLE : View.GONE;
        binding.view.setVisibility(visibility);
        binding.tvHint.setVisibility(visibility);
        // Both hints follow the same rule: the bean's value wins whenever it is non-null, even
        // when it is an empty list. The item's own value is used only when there is no bean or the
        // bean has none.
        ArrayList<String> related = bean != null && bean.getRelated() != null ? bean.getRelated() : item.getRelated();
        JumpHintHelper.showRelatedHint(related, relatedList, binding.tvRelatedHint);
        String jumpTo = bean != null && bean.getJump_to() != null ? bean.getJump_to() : item.getJump_to();
        JumpHintHelper.showJumpHint(jumpTo, relatedList, binding.tvJumpHint);
    }
}
