/*
 * Binds checkbox rows for DictItemData items; an item whose other value is 0 opens a free-text
 * input once it is selected. A click on the checkbox stores the checked state in the item, rebinds
 * the whole list and runs the optional change callback. Typed text reaches the item through a
 * TableCheckBoxItemAdapter$TextChangeWatcher that convert attaches. The watcher is kept in the
 * EditText's tag so a recycled row can drop the previous item's watcher before new text is set.
 */
package com.evriro.juzhenmeiti.utils.common.table.checkbox;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.View;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterTableCheckboxItemBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.Unit;

public final class TableCheckBoxItemAdapter extends BaseQuickAdapter<DictItemData, BaseViewHolder> {
    /**
     * Optional; when null, clicks and edits only update the items.
     */
    private final Function0<Unit> changeCallback;

    public TableCheckBoxItemAdapter() {
        this(null, 1, null);
    }

    public TableCheckBoxItemAdapter(Function0<Unit> changeCallback) {
        super(R.layout.adapter_table_checkbox_item);
        this.changeCallback = changeCallback;
    }

    /**
     * Kotlin default-argument constructor. Bit 1 of mask means the caller omitted the callback, so
     * mask 1 gives null whatever is passed, while mask 0 keeps the argument.
     */
    public TableCheckBoxItemAdapter(Function0 changeCallback, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : changeCallback);
    }

    /**
     * Runs after the CompoundButton has toggled itself, so isChecked already holds the new state.
     * notifyDataSetChanged makes convert run again for every row, which shows or hides the input
     * row to match the new selection.
     */
    private static final void onCheckBoxClick(DictItemData item, AdapterTableCheckboxItemBinding binding, TableCheckBoxItemAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        item.setSelect(binding.selectCheckBox.isChecked());
        Integer other = item.getOther();
        if (other != null && other.intValue() == 0) {
            if (item.isSelect()) {
                binding.input.setHint("请输入");
            } else {
                binding.input.setHint("");
            }
        }
        adapter.notifyDataSetChanged();
        Function0<Unit> changeCallback = adapter.changeCallback;
        if (changeCallback != null) {
            changeCallback.invoke();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final DictItemData item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        final AdapterTableCheckboxItemBinding bind = AdapterTableCheckboxItemBinding.bind(helper.itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(helper.itemView)");
        bind.selectCheckBox.setChecked(item.isSelect());
        bind.hintText.setText(item.getName());
        bind.selectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TableCheckBoxItemAdapter.onCheckBoxClick(item, bind, TableCheckBoxItemAdapter.this, view);
            }
        });
        Integer other = item.getOther();
        if (other != null && other.intValue() == 0 && item.isSelect()) {
            bind.inputLayout.setVisibility(View.VISIBLE);
            // Views are recycled, so the tag may hold a watcher for another item. Removing it
            // first stops the setText below from writing this item's text into that other item and
            // from firing the callback.
            Object oldWatcher = bind.input.getTag();
            if (oldWatcher instanceof TableCheckBoxItemAdapter$TextChangeWatcher) {
                bind.input.removeTextChangedListener((TableCheckBoxItemAdapter$TextChangeWatcher) oldWatcher);
            }
            // Set before the new watcher is attached, so restoring the saved text does not run the
            // change callback.
            bind.input.setText(item.getInputContent());
            // An empty saved value leaves whatever hint the field already had; the checkbox click
            // sets the hint in that case.
            if (!TextUtils.isEmpty(item.getInputContent())) {
                bind.input.setHint("请输入");
            }
            TableCheckBoxItemAdapter$TextChangeWatcher watcher = new TableCheckBoxItemAdapter$TextChangeWatcher(item, this);
            bind.input.setTag(watcher);
            bind.input.addTextChangedListener(watcher);
            return;
        }
        // Any row that is not a selected item with other == 0 hides the input.
        bind.inputLayout.setVisibility(View.GONE);
    }

    /**
     * Static accessor that lets the watcher read the private callback.
     */
    public static final Function0 getChangeCallback(TableCheckBoxItemAdapter adapter) {
        return adapter.changeCallback;
    }
}
