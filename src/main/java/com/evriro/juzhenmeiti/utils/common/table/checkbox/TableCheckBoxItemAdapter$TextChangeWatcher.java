/*
 * Copies the text of a row's input field into that row's DictItemData after each edit, then runs
 * the owning adapter's change callback when one was supplied. TableCheckBoxItemAdapter.convert
 * creates one watcher per bind and keeps it in the field's tag, so the next bind of that view can
 * detach it before setting new text.
 */
package com.evriro.juzhenmeiti.utils.common.table.checkbox;

import kotlin.jvm.functions.Function0;

import android.text.Editable;
import android.text.TextWatcher;

import com.evriro.juzhenmeiti.network.bean.DictItemData;

public final class TableCheckBoxItemAdapter$TextChangeWatcher implements TextWatcher {
    final DictItemData item;
    final TableCheckBoxItemAdapter adapter;

    TableCheckBoxItemAdapter$TextChangeWatcher(final DictItemData item, final TableCheckBoxItemAdapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        this.item.setInputContent(String.valueOf(editable));
        // The callback field is private to the adapter, so it is read through the adapter's static
        // accessor.
        Function0 changeCallback = TableCheckBoxItemAdapter.getChangeCallback(this.adapter);
        if (changeCallback != null) {
            changeCallback.invoke();
        }
    }
}
