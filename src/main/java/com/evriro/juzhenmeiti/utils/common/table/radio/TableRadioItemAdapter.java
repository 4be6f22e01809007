/*
 * Keeps the selection in the DictItemData objects themselves. onItemClick sets select on the
 * tapped item only, redraws every row and fires the callback. convert draws each row from that
 * state. For the selected item whose other is 0, it shows the input and adds a TextWatcher that
 * copies typed text into inputContent. Rows are recycled, so the watcher is kept in the EditText's
 * tag and removed at the next bind.
 */
package com.evriro.juzhenmeiti.utils.common.table.radio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterTableRadioItemBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Radio rows for dictionary items: a tap selects that item and clears the others. A selected item
 * whose other is 0 also shows a free-text input. The change callback fires on every selection and on
 * every edit of that input.
 */
public final class TableRadioItemAdapter extends BaseQuickAdapter<DictItemData, BaseViewHolder> {
    /**
     * May be null; every call to it is guarded.
     */
    private final Function0<Unit> changeCallback;

    public TableRadioItemAdapter(Function0<Unit> changeCallback) {
        super(R.layout.adapter_table_radio_item);
        this.changeCallback = changeCallback;
    }

    private void onItemClick(DictItemData item) {
        for (DictItemData data : getData()) {
            // Compared by identity, so exactly the tapped object ends up selected even if another
            // item holds equal values.
            data.setSelect(data == item);
        }
        // The whole list is redrawn because the previously selected row, wherever it sits, must
        // lose its check.
        notifyDataSetChanged();
        if (changeCallback != null) {
            changeCallback.invoke();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final DictItemData item) {
        AdapterTableRadioItemBinding bind = AdapterTableRadioItemBinding.bind(helper.itemView);
        bind.cbSelect.setChecked(item.isSelect());
        bind.tvHint.setText(item.getName());
        // Set again on every bind, so a recycled row's listener always refers to the item it now
        // shows.
        bind.cbSelect.setOnClickListener(v -> onItemClick(item));
        Object oldWatcher = bind.etInput.getTag();
        if (oldWatcher instanceof TextWatcher) {
            // Removed before the setText below, so restoring this item's text cannot fire the old
            // watcher and overwrite the previous item's inputContent.
            bind.etInput.removeTextChangedListener((TextWatcher) oldWatcher);
            bind.etInput.setTag(null);
        }
        // other is a nullable Integer; null or any value other than 0 hides the input.
        Integer other = item.getOther();
        if (other != null && other == 0 && item.isSelect()) {
            bind.llInput.setVisibility(View.VISIBLE);
            // setText runs before the new watcher is added, so restoring saved text does not fire
            // the callback.
            bind.etInput.setText(item.getInputContent());
            bind.etInput.setHint(TextUtils.isEmpty(item.getInputContent()) ? "" : "请输入");
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    item.setInputContent(String.valueOf(editable));
                    if (changeCallback != null) {
                        changeCallback.invoke();
                    }
                }
            };
            bind.etInput.addTextChangedListener(watcher);
            // Kept in the tag so the next bind of this row can find and remove it.
            bind.etInput.setTag(watcher);
            return;
        }
        // These rows end up with no watcher attached, since any old one was removed above.
        bind.llInput.setVisibility(View.GONE);
    }
}
