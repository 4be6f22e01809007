/*
 * Renders read-only preview rows for the options of one InputBean. Each row shows the option name.
 * A separator and hint text appear only for options whose other value is 0. Each row passes its
 * related and jump-to targets to JumpHintHelper, together with the related-question list given at
 * construction. Values set on the InputBean take precedence over the same values on the option
 * itself.
 */
package com.evriro.juzhenmeiti.utils.common.table.checkbox;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.question.JumpHintHelper;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterTableCheckboxPreviewItemBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.evriro.juzhenmeiti.network.bean.InputBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class TableCheckBoxItemPreviewAdapter extends BaseQuickAdapter<DictItemData, BaseViewHolder> {
    /**
     * May be null, in which case every hint comes from the row's own item.
     */
    private final InputBean bean;
    private List<InputBean> relatedList;

    public TableCheckBoxItemPreviewAdapter(InputBean inputBean, List<InputBean> list) {
        super(R.layout.adapter_table_checkbox_preview_item);
        this.bean = inputBean;
        this.relatedList = list;
    }

    /**
     * Picks each hint source on its own terms: the bean's value when both the bean and that value
     * are non-null, otherwise the item's value, otherwise null. For example, a bean with related
     * set but jump_to null yields the bean's related list and the item's jump_to.
     */
    @SuppressLint({"SetTextI18n"})
    private final void bindHints(DictItemData dictItemData, TextView relatedHintView, TextView jumpHintView) {
        ArrayList<String> related;
        String jumpTo;
        InputBean inputBean = this.bean;
        if (inputBean == null || (related = inputBean.getRelated()) == null) {
            if (dictItemData != null) {
                related = dictItemData.getRelated();
            } else {
                related = null;
            }
        }
        JumpHintHelper.showRelatedHint(related, this.relatedList, relatedHintView);
        if (inputBean == null || (jumpTo = inputBean.getJump_to()) == null) {
            if (dictItemData != null) {
                jumpTo = dictItemData.getJump_to();
            } else {
                jumpTo = null;
            }
        }
        JumpHintHelper.showJumpHint(jumpTo, this.relatedList, jumpHintView);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictItemData item) {
        int visibility;
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        AdapterTableCheckboxPreviewItemBinding previewItemBinding = AdapterTableCheckboxPreviewItemBinding.bind(helper.itemView);
        Intrinsics.checkNotNullExpressionValue(previewItemBinding, "bind(helper.itemView)");
        TextView textView = previewItemBinding.nameText;
        String name = item.getName();
        // Rows without a name fall back to a fixed label rather than showing an empty line.
        if (name == null) {
            name = "选项";
        }
        textView.setText(name);
        Integer other = item.getOther();
        // Only items with other == 0 show the separator and hint text. All others use GONE.
        if (other != null && other.intValue() == 0) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        previewItemBinding.separator.setVisibility(visibility);
        previewItemBinding.hintText.setVisibility(visibility);
        TextView tvRelatedHint = previewItemBinding.relatedHintText;
        Intrinsics.checkNotNullExpressionValue(tvRelatedHint, "binding.tvRelatedHint");
        TextView tvJumpHint = previewItemBinding.jumpHintText;
        Intrinsics.checkNotNullExpressionValue(tvJumpHint, "binding.tvJumpHint");
        // Both hint views are non-null here, so JumpHintHelper can fill or hide them for every
        // row.
        bindHints(item, tvRelatedHint, tvJumpHint);
    }
}
