/*
 * Shows a list of options where exactly one can be selected. Two row kinds are used: type 1 is a
 * plain name with a checkbox; type 2 is an "other" option with a text input that appears only
 * while it is selected. Any row or checkbox tap calls selectOption, which clears all flags, marks
 * the tapped option and rebinds every row, so inputs show or hide to match. The typed text flows
 * back through InputContentWatcher into the option and into the shared collection data's button
 * label.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.setting.select_page;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.evriro.juzhenmeiti.utils.KeyboardUtils;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterSubmitHintItemBinding;
import com.evriro.juzhenmeiti.databinding.AdapterSubmitHintOtherItemBinding;
import com.evriro.juzhenmeiti.network.bean.TableCollectionData;
import com.evriro.juzhenmeiti.network.bean.TableSetOption;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectPageAdapter extends BaseMultiItemQuickAdapter<TableSetOption, BaseViewHolder> {
    /**
     * Shared with every InputContentWatcher this adapter creates; its button label follows the
     * typed text.
     */
    private final TableCollectionData collectionData;

    public SelectPageAdapter(ArrayList<TableSetOption> options, TableCollectionData collectionData) {
        super(options);
        this.collectionData = collectionData;
        // Row view type 1 maps to the plain layout and type 2 to the layout with the input. Rows
        // of any other type are left unbound by convert.
        addItemType(1, R.layout.adapter_submit_hint_item);
        addItemType(2, R.layout.adapter_submit_hint_other_item);
    }

    /* Only one option can be selected at a time. */
    private final void selectOption(TableSetOption tableSetOption) {
        // Unlike the rule adapter, this does not check for a null list.
        Iterator it = this.mData.iterator();
        while (it.hasNext()) {
            ((TableSetOption) it.next()).setSelect(false);
        }
        tableSetOption.setSelect(true);
        // The full refresh rebinds every type-2 row, which is what shows or hides its input.
        notifyDataSetChanged();
    }

    /* Gives the input watcher access to the collection data. */
    public static final TableCollectionData getCollectionData(SelectPageAdapter adapter) {
        return adapter.collectionData;
    }

    @Override
    protected void convert(BaseViewHolder helper, TableSetOption item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        int itemViewType = helper.getItemViewType();
        if (itemViewType == 1) {
            final AdapterSubmitHintItemBinding adapterSubmitHintItemBinding = AdapterSubmitHintItemBinding.bind(helper.itemView);
            Intrinsics.checkNotNullExpressionValue(adapterSubmitHintItemBinding, "bind(helper.itemView)");
            adapterSubmitHintItemBinding.nameText.setText(item.getName());
            adapterSubmitHintItemBinding.selectCheckBox.setChecked(item.isSelect());
            adapterSubmitHintItemBinding.layout.setOnClickListener(view -> onHintClick(this, adapterSubmitHintItemBinding, item, view));
            adapterSubmitHintItemBinding.selectCheckBox.setOnClickListener(view -> onSelectClick(this, adapterSubmitHintItemBinding, item, view));
            return;
        }
        if (itemViewType != 2) {
            return;
        }
        final AdapterSubmitHintOtherItemBinding adapterSubmitHintOtherItemBinding = AdapterSubmitHintOtherItemBinding.bind(helper.itemView);
        Intrinsics.checkNotNullExpressionValue(adapterSubmitHintOtherItemBinding, "bind(helper.itemView)");
        TextView textView = adapterSubmitHintOtherItemBinding.otherInput;
        // An unselected "other" row clears the shown text and hint, but the option keeps its
        // stored input content. Selecting it again restores that text.
        String inputText = "";
        if (item.isSelect()) {
            adapterSubmitHintOtherItemBinding.otherInput.setVisibility(View.VISIBLE);
            adapterSubmitHintOtherItemBinding.otherInput.setHint(item.getPlaceholder());
            textView = adapterSubmitHintOtherItemBinding.otherInput;
            inputText = item.getInputContent();
        } else {
            adapterSubmitHintOtherItemBinding.otherInput.setVisibility(View.GONE);
            adapterSubmitHintOtherItemBinding.otherInput.setHint("");
        }
        textView.setText(inputText);
        adapterSubmitHintOtherItemBinding.nameText.setText(item.getName());
        adapterSubmitHintOtherItemBinding.selectCheckBox.setChecked(item.isSelect());
        // The separator shows only when divided is exactly 1; null or any other value hides it.
        Integer divided = item.getDivided();
        if (divided != null && divided.intValue() == 1) {
            adapterSubmitHintOtherItemBinding.separator.setVisibility(View.VISIBLE);
        } else {
            adapterSubmitHintOtherItemBinding.separator.setVisibility(View.GONE);
        }
        // A new watcher is created on each bind, tied to this item and to the shared collection
        // data.
        final InputContentWatcher inputDescTextWatcher = new InputContentWatcher(item, this);
        // Because the watcher is attached only on focus, the setText call above, made before
        // focus, does not write back into the option or the button label.
        adapterSubmitHintOtherItemBinding.otherInput.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(adapterSubmitHintOtherItemBinding, inputDescTextWatcher, view, hasFocus));
        adapterSubmitHintOtherItemBinding.layout.setOnClickListener(view -> onOtherTextClick(this, item, view));
        adapterSubmitHintOtherItemBinding.selectCheckBox.setOnClickListener(view -> onOtherRadioClick(this, item, view));
    }

    /* The watcher is attached only while the input has focus. */
    private static final void onFocusChanged(AdapterSubmitHintOtherItemBinding binding, InputContentWatcher inputDescTextWatcher, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(inputDescTextWatcher, "$inputDescTextWatcher");
        TextView editText = binding.otherInput;
        if (hasFocus) {
            editText.addTextChangedListener(inputDescTextWatcher);
        } else {
            editText.removeTextChangedListener(inputDescTextWatcher);
        }
    }

    private static final void onOtherRadioClick(SelectPageAdapter adapter, TableSetOption item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.selectOption(item);
    }

    private static final void onOtherTextClick(SelectPageAdapter adapter, TableSetOption item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.selectOption(item);
    }

    private static final void onSelectClick(SelectPageAdapter adapter, AdapterSubmitHintItemBinding binding, TableSetOption item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The keyboard is hidden before selecting, so an input that was open in another "other"
        // row does not keep it once that row's input is hidden.
        KeyboardUtils.hideSoftInput(adapter.mContext, binding.layout);
        adapter.selectOption(item);
    }

    private static final void onHintClick(SelectPageAdapter adapter, AdapterSubmitHintItemBinding binding, TableSetOption item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(item, "$item");
        KeyboardUtils.hideSoftInput(adapter.mContext, binding.layout);
        adapter.selectOption(item);
    }
}
